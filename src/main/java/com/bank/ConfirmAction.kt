package com.bank

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import androidx.room.InvalidationTracker
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.AtmsListFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitsFragment
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCheckProduct
import kotlin.NoWhenBranchMatchedException
import kotlin.math.max
import kotlin.math.min
import okio.buffer

/**
 * Runs one fixed action chosen by type; each branch casts target to its own class, so a target of
 * any other class throws ClassCastException.
 */
class ConfirmAction(
    val target: Any,
    val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val delegate = target
                delegate as BitmapStreamDecoder

                val options = BitmapFactory.Options()
                val imageSource = delegate.source
                // BitmapFactory returns null instead of throwing on a read failure, so the wrapper
                // keeps the exception and it is rethrown after every pass.
                val safeSource = BitmapStreamDecoder.ExceptionCatchingSource(imageSource.source())
                val bufferedSource = safeSource.buffer()

                // First pass: read only the image bounds and mime type.
                options.inJustDecodeBounds = true
                // peek() leaves the buffered bytes unread, so the EXIF read and the full decode
                // still start at byte 0.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                safeSource.exception?.let { throw it }
                // Must be reset before the final decode, or it would return bounds only and no
                // pixels.
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                val policyOrdinal = delegate.exifPolicy.ordinal
                val exifData = when (policyOrdinal) {
                    0 -> ExifData.NONE
                    // Ordinal 1 reads EXIF only for supported mime types, and a null mime type is
                    // skipped; ordinal 2 reads it for every image.
                    1, 2 -> if (policyOrdinal == 1 &&
                        (mimeType == null || mimeType !in ExifUtils.supportedMimeTypes)
                    ) {
                        ExifData.NONE
                    } else {
                        val exif = ExifInterface(ExifInputStream(bufferedSource.peek().inputStream()))
                        ExifData(exif.isFlipped, exif.rotationDegrees)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                safeSource.exception?.let { throw it }

                options.inMutable = false
                val decodeOptions = delegate.options
                if (Build.VERSION.SDK_INT >= 26) {
                    val colorSpace = decodeOptions.colorSpace
                    if (colorSpace != null) {
                        BitmapOptionsCompat.setPreferredColorSpace(options, colorSpace)
                    }
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha

                val isFlipped = exifData.isFlipped
                val rotationDegrees = exifData.rotationDegrees
                var config = decodeOptions.config
                // Transformed bitmaps must be drawable on a canvas, so hardware configs are replaced.
                if ((isFlipped || rotationDegrees > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 drops alpha, so it is used only for JPEG, which carries none.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // A wide-gamut RGBA_F16 source keeps F16 unless a hardware bitmap was requested.
                options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 &&
                    options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val metadata = imageSource.metadata()
                val context = decodeOptions.context
                val size = decodeOptions.size
                // Resources at original size are scaled by BitmapFactory from their density to the
                // display density, e.g. 160 to 480 gives 3x.
                if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For 90 or 270 degrees the stored width and height swap, so the target is
                        // compared with the size as displayed.
                        val isRotated = rotationDegrees == 90 || rotationDegrees == 270
                        val srcWidth = if (isRotated) outHeight else outWidth
                        val srcHeight = if (isRotated) outWidth else outHeight
                        val scale = decodeOptions.scale
                        val dstWidth = if (size == Size.ORIGINAL) srcWidth else Sizes.toPx(size.width, scale)
                        val dstHeight = if (size == Size.ORIGINAL) srcHeight else Sizes.toPx(size.height, scale)

                        // Example 4000x3000 into 1000x1000: highestOneBit(4)=4 and
                        // highestOneBit(3)=2, so ordinal 0 samples by 2 and ordinal 1 by 4. A
                        // target larger than the source gives 0, raised to 1 below.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> min(widthSample, heightSample)
                            1 -> max(widthSample, heightSample)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize

                        // Remaining scale after sampling, applied through the density fields.
                        val sample = sampleSize.toDouble()
                        // Continuing the example: sample 2 leaves 2000x1500, scales 0.5 and 0.667,
                        // and ordinal 0 takes 0.667; sample 4 leaves 1000x750, scales 1.0 and
                        // 1.333, and ordinal 1 takes 1.0, which is exact.
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        var scaleFactor = when (scale.ordinal) {
                            0 -> max(widthScale, heightScale)
                            1 -> min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With inexact sizes allowed the image is never enlarged past its sampled
                        // size.
                        if (decodeOptions.allowInexactSize && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        val isExact = scaleFactor == 1.0
                        options.inScaled = !isExact
                        if (!isExact) {
                            if (scaleFactor > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity.
                                // Int.MAX_VALUE sits on the larger side so both fit in an Int with
                                // fine precision, e.g. 0.5 gives a target of about half of
                                // Int.MAX_VALUE.
                                options.inDensity = MathUtils.roundToInt(Int.MAX_VALUE / scaleFactor)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = MathUtils.roundToInt(Int.MAX_VALUE * scaleFactor)
                            }
                        }
                    } else {
                        // Unknown bounds are decoded at full size with no scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // This pass consumes the stream, and use closes it afterwards.
                var bitmap: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                safeSource.exception?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Matching the display density makes BitmapDrawable draw the bitmap at its pixel
                // size without rescaling it again.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        // The flip is added before the rotation, so the mirror is applied first;
                        // swapping them changes the result for flipped orientations.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    // Rotating a non-square image about its center moves its bounds. For 400x200
                    // at 90 degrees they become (100, -100, 300, 300), so the matrix shifts by
                    // (-100, 100).
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // 90 and 270 degrees need the width and height swapped.
                    val outBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, DecodeUtils.paint)
                    // The decoded bitmap is no longer used once drawn into outBitmap.
                    bitmap.recycle()
                    bitmap = outBitmap
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when sampling or density scaling was applied. The resource path
                // always sets inScaled, so it is always true there.
                DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            1 -> {
                val delegate = target
                delegate as DiskCacheEntry

                DiskCache.parse(delegate.varyHeaders)
            }
            2 -> {
                val delegate = target
                delegate as ChangeLimitsFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            3 -> {
                val delegate = target
                delegate as CashBackFragment2
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            4 -> {
                val delegate = target
                delegate as ConfirmPaymentFragment
                
                // The extra tells the calling activity to refresh its templates.
                val resultIntent = Intent().putExtra("NEED_UP_DATE_TEMPLATES", true)
                delegate.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                delegate.requireActivity().finish()
            }
            5 -> {
                val delegate = target
                delegate as DocumentViewerFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            6 -> {
                val delegate = target
                delegate as CreatePasswordFragment2
                
                // After the pop, the repeat-password value and its view are cleared and the view
                // is redrawn.
                delegate.requireActivity().supportFragmentManager.popBackStack()
                
                val binding = delegate.binding
                delegate.repeatPassword = ""
                
                val repeatPasswordView = binding.repeatPasswordView
                repeatPasswordView.value = ""
                repeatPasswordView.refresh()
            }
            7 -> {
                val delegate = target
                delegate as CreditDetailsFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            8 -> {
                val delegate = target
                delegate as NbuLimitDetailsFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            9 -> {
                val delegate = target
                delegate as EnterCardPinFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            10 -> {
                val delegate = target
                delegate as EnterIpnFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            11 -> {
                val delegate = target
                delegate as InvalidationTracker
                
                InvalidationTracker.a(delegate)
            }
            12 -> {
                val delegate = target
                delegate as AtmsListFragment
                
                val resultIntent = Intent().putExtra("NEED_REFRESH", true)
                delegate.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                delegate.requireActivity().finish()
            }
            13 -> {
                val delegate = target
                delegate as MetersInputFragment
                
                // Never returns null: missing arguments or a missing extra give an empty
                // FieldSetItem.
                val args = delegate.arguments
                if (args != null) {
                    val extraFieldSet = args.getParcelable("EXTRA_FIELD_SET") as FieldSetItem?
                    
                    extraFieldSet
                        ?: FieldSetItem()
                } else {
                    FieldSetItem()
                }
            }
            14 -> {
                val delegate = target
                delegate as NbuLimitsFragment
                
                delegate.requireActivity().finish()
            }
            15 -> {
                val delegate = target
                delegate as DepositReplenishFragment
                
                delegate.requireActivity().finish()
            }
            16 -> {
                val delegate = target
                delegate as CardDetailsActivity2
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            17 -> {
                val delegate = target
                delegate as LoadingFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            18 -> {
                val delegate = target
                delegate as UtilityPayFragment
                
                // Returns null when there are no arguments or no product extra.
                val args = delegate.arguments
                if (args != null) {
                    args.getParcelable("EXTRA_PRODUCT") as UtilityCheckProduct?
                } else {
                    null
                }
            }
            else -> {
                // Any type not matched above lands here.
                val delegate = target
                delegate as CashbackWithdrawFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
                delegate.requireActivity().finish()
            }
        }
    }
}
