package com.bank

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCvvSettingsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.transactions.TransactionServiceActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.CashbackInfoBottomSheet
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitsFragment
import com.bank.creditdnepr.view.PinView
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.bankinfo.BankInfo
import com.bank.domain.model.card.SetCardCvvSettingsResult
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.deposits.CheckActionInfo
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.TemplateParams
import com.rebbix.telviro.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import ua.telviro.ui.compose.createLinkedTextView
import ua.telviro.utils.SpannableUtils

/**
 * One [Function1] whose behaviour is chosen by [caseIndex]; [receiver] and [argument] hold the
 * values the selected case works on.
 */
class CallbackDispatcher6(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : (Any?) -> Any? {

    /**
     * Handles the bank lookup for a saved P2P template and opens sender selection with the
     * receiver's card prefilled.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleP2pSenderResult(o: Any?): Any {
        val result = o as Result<List<BankInfo>>
        val binding = receiver as FragmentTransactionDetailsBinding
        // LOADING shows the progress overlay. SUCCESS and ERROR both hide it before acting.
        if (result.status == Result.Status.LOADING) {
            binding.layoutProgress.flProgress.visible()
        }
        val fragment = argument as TransactionDetailsFragment
        if (result.status == Result.Status.SUCCESS) {
            val banks = result.data!!
            binding.layoutProgress.flProgress.gone()
            val context: Context = fragment.requireContext()
            // first() throws if the list of banks is empty.
            val logoPath = banks.first().logoPath
            val cardBank = banks.first().cardBank
            // The template must carry P2P params. A null template or a different params type makes
            // this cast throw.
            val params = fragment.template?.params as TemplateParams.P2PParams
            val cardNumber = BankUtils.formatCardNumber(params.receiverId.replace(" ", ""))
            val profile = fragment.profile
            val logoURL: String? = if (profile != null) {
                // The payment system logo is picked by the first digit of the receiver's card number
                profile.mpsLogos.firstOrNull { logo ->
                    val receiverParams = fragment.template?.params as TemplateParams.P2PParams
                    // The first digit of the receiver's number is matched against a logo's
                    // startNumber. toInt() throws if that character is not a digit.
                    logo.startNumber == BankUtils.formatCardNumber(receiverParams.receiverId.replace(" ", "")).take(1).toInt()
                }?.logoURL
            } else {
                null
            }
            fragment.startActivity(
                P2pSelectSenderActivity.newIntentWithBundle(
                    context,
                    P2pItem.Payment.CardNumber(cardBank, logoPath, cardNumber, logoURL),
                    fragment.template
                )
            )
        }
        if (result.status == Result.Status.ERROR) {
            val error = result.error!!
            binding.layoutProgress.flProgress.gone()
            fragment.showError(error)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "LongMethod")
    override fun invoke(o: Any?): Any? {
        // Each case casts receiver, argument and o to its own types. A caseIndex paired with
        // values of other types throws ClassCastException.
        when (caseIndex) {
            0 -> {
                val result = o as Result<SetCardCvvSettingsResult>
                val binding = receiver as FragmentChangeCvvSettingsBinding
                if (result.status == Result.Status.LOADING) {
                    binding.layoutProgress.flProgress.visible()
                }
                val fragment = argument as ChangeCvvSettingsFragment
                if (result.status == Result.Status.SUCCESS) {
                    // The result data is only required to be present; a null value throws here.
                    result.data!!
                    binding.layoutProgress.flProgress.gone()
                    val message = fragment.getString(R.string.control_cvv_set_settings_success_message)
                    fragment.showMessage(message)
                    // On success, a message is shown and the whole activity is closed, not just
                    // this fragment.
                    fragment.requireActivity().finish()
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.layoutProgress.flProgress.gone()
                    fragment.showError(error)
                }
                return Unit
            }
            2 -> {
                val result = o as Result<Unit>
                val progress = (receiver as FragmentConfirmPaymentBinding).progress
                if (result.status == Result.Status.LOADING) {
                    progress.flProgress.visible()
                }
                val fragment = argument as ConfirmPaymentFragment
                if (result.status == Result.Status.SUCCESS) {
                    result.data!!
                    progress.flProgress.gone()
                    val dialogBinding = DialogBinding2.inflate(LayoutInflater.from(fragment.requireContext()))
                    val onConfirm = ResultScreenBinder(fragment, 0)
                    val onDismiss = ConfirmAction(fragment, 4)
                    fragment.replaceWithTopAnimation(
                        BindingDialogFragment(dialogBinding, R.layout.dialog_save_template_success, onConfirm, onDismiss)
                    )
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    progress.flProgress.gone()
                    fragment.showError(error)
                }
                return Unit
            }
            3 -> {
                val result = o as Result<AuthScreen>
                val binding = receiver as FragmentPinAuthBinding
                val fragment = argument as PinAuthFragment
                if (result.status == Result.Status.SUCCESS) {
                    val screen = result.data!!
                    binding.layoutProgress.flProgress.gone()
                    val listener = fragment.authListener
                    // Without a listener, a successful result only hides the progress view.
                    if (listener != null) {
                        listener.host.openScreen(screen)
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.layoutProgress.flProgress.gone()
                    val pinView: PinView = binding.pinView
                    // After a failed check, the entered PIN is cleared and the dots are redrawn so
                    // the user starts over.
                    pinView.pinCode = ""
                    pinView.updateDots()
                    fragment.showError(error)
                }
                if (result.status == Result.Status.LOADING) {
                    binding.layoutProgress.flProgress.visible()
                }
                return Unit
            }
            5 -> {
                val faces = o as List<DetectedFace>
                val capture = receiver as FaceCaptureFragment
                if (faces.isEmpty()) {
                    // No face was found. This posts to the main looper because the analysis does
                    // not run on it, and the fragment's views are only touched there.
                    Handler(Looper.getMainLooper()).post(com.appsflyer.internal.P(capture, 6))
                } else if (faces.size > 1 && !capture.withDocument) {
                    Handler(Looper.getMainLooper()).post(com.appsflyer.internal.n(capture, 11))
                } else if (faces.size == 1 && !capture.withDocument || faces.size == 2) {
                    val box = faces[0].boundingBox
                    val bitmap = argument as Bitmap
                    val width = bitmap.width
                    val height = bitmap.height
                    // Share of the frame covered by the face, in percent
                    val faceArea = (box.width() * box.height()).toFloat() / (width * height) * 100
                    val frameCenterX = width / 2
                    val frameCenterY = height / 2
                    val centerX = box.centerX()
                    val centerY = box.centerY()
                    val dx = Math.pow((centerX - frameCenterX).toDouble(), 2.0)
                    val offset = Math.sqrt(Math.pow((centerY - frameCenterY).toDouble(), 2.0) + dx)
                    // The face centre may sit at most a quarter of the frame diagonal from the
                    // frame centre. For 1080x1920 the diagonal is about 2202.9, so the limit is
                    // about 550.7 px.
                    val maxOffset = Math.sqrt((height * height + width * width).toDouble()) * 0.25
                    // Integer division, so a 1080-wide portrait frame gives a 54 px margin that
                    // the box must keep from every edge.
                    val margin = Math.min(width, height) / 20
                    val awayFromEdges = box.left >= margin && box.top >= margin &&
                        box.right <= width - margin && box.bottom <= height - margin
                    val aspect = box.width().toFloat() / box.height()
                    // A width-to-height ratio between 0.7 and 1.3 counts as facing the camera. For
                    // example, 300/400 = 0.75 passes and 200/400 = 0.5 fails.
                    val facingStraight = aspect >= 0.7f && aspect <= 1.3f
                    val frame = capture.faceFrame
                    // If no face frame has been set, the face is treated as outside it, so the
                    // capture cannot pass this check.
                    val insideFrame = if (frame != null) capture.isInsideFrame(box, frame) else false
                    // The minimum face share depends on the mode. Landscape with a document needs
                    // 4.5. Portrait without a document needs 8.0. The other two combinations keep
                    // 6.0.
                    var minFaceArea = 6.0f
                    if (width > height) {
                        if (capture.withDocument) {
                            minFaceArea = 4.5f
                        }
                    } else if (!capture.withDocument) {
                        minFaceArea = 8.0f
                    }
                    if (faceArea >= minFaceArea && offset <= maxOffset && awayFromEdges && facingStraight && insideFrame) {
                        val frameAgain = capture.faceFrame
                        // The face frame is read again here, so a frame cleared or moved since the
                        // first check still blocks the capture.
                        if (if (frameAgain != null) capture.isInsideFrame(box, frameAgain) else false) {
                            val calibrator = capture.cameraCalibrator
                            val prefs = calibrator.prefs
                            // The thresholds come from the calibrator prefs. The second argument
                            // of each call is the value used when no calibration has been stored.
                            val minLaplacianVariance = prefs.getFloat("sharpness_laplacian", 120.0f).toDouble()
                            val minSobelGradient = prefs.getFloat("sharpness_sobel", 22.0f).toDouble()
                            val minExposure = prefs.getFloat("exposure_min", 0.15f).toDouble()
                            val maxExposure = prefs.getFloat("exposure_max", 0.8f).toDouble()
                            val maxDarkClipping = prefs.getFloat("dark_clipping_max", 0.2f).toDouble()
                            val maxBrightClipping = prefs.getFloat("bright_clipping_max", 0.03f).toDouble()
                            prefs.getFloat("noise_threshold", 0.1f)
                            prefs.getFloat("blur_threshold", 0.15f)
                            val qualityTier = prefs.getString("quality_tier", "Medium") ?: "Medium"

                            // Sharpness is measured on a copy scaled down to at most 800 px on the long side
                            val scale = 800.0 / Math.max(bitmap.width, bitmap.height)
                            var scaledWidth = bitmap.width
                            if (scale < 1.0) {
                                scaledWidth = (scaledWidth * scale).toInt()
                            }
                            val scaledHeight = if (scale < 1.0) {
                                (bitmap.height * scale).toInt()
                            } else {
                                bitmap.height
                            }
                            val scaled = if (scaledWidth == bitmap.width && scaledHeight == bitmap.height) {
                                bitmap
                            } else {
                                Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
                            }
                            val pixelCount = scaledWidth * scaledHeight
                            val pixels = IntArray(pixelCount)
                            scaled.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight)
                            val luma = DoubleArray(pixelCount)
                            for (i in 0 until pixelCount) {
                                val pixel = pixels[i]
                                // The pixel is packed ARGB. The low byte is blue, the next is
                                // green and the next is red, weighted 0.0722, 0.7152 and 0.2126
                                // (the Rec. 709 luma weights).
                                luma[i] = (pixel and 0xff) * 0.0722 +
                                    ((pixel shr 8 and 0xff) * 0.7152 + (pixel shr 16 and 0xff) * 0.2126)
                            }
                            // Only interior pixels get a value. The one-pixel border stays 0 but
                            // is still included in the mean and in the pixelCount divisor below.
                            val laplacian = DoubleArray(pixelCount)
                            for (y in 1 until scaledHeight - 1) {
                                for (x in 1 until scaledWidth - 1) {
                                    val row = y * scaledWidth
                                    val index = row + x
                                    // 4-neighbour Laplacian: the centre times -4 plus the left,
                                    // right, upper and lower neighbours. Flat areas give 0 and
                                    // edges give large values, so a higher variance means a
                                    // sharper image.
                                    laplacian[index] = -4 * luma[index] + luma[x - 1 + row] + luma[row + x + 1] +
                                        luma[(y - 1) * scaledWidth + x] + luma[(y + 1) * scaledWidth + x]
                                }
                            }
                            val mean = laplacian.average()
                            var squares = 0.0
                            for (value in laplacian) {
                                val diff = value - mean
                                squares = diff * diff + squares
                            }
                            val laplacianVariance = squares / pixelCount
                            val sobelX = arrayOf(intArrayOf(-1, 0, 1), intArrayOf(-2, 0, 2), intArrayOf(-1, 0, 1))
                            val sobelY = arrayOf(intArrayOf(-1, -2, -1), intArrayOf(0, 0, 0), intArrayOf(1, 2, 1))
                            var gradientCount = 0
                            var gradientSum = 0.0
                            // The Sobel magnitude is averaged over interior pixels only. With a
                            // scaled side under 3 px, gradientCount stays 0 and the mean is NaN.
                            // Every NaN comparison is false, so the gradient alone cannot mark
                            // such a frame blurry.
                            for (y in 1 until scaledHeight - 1) {
                                for (x in 1 until scaledWidth - 1) {
                                    var gradientY = 0.0
                                    var gradientX = 0.0
                                    for (dy in -1..1) {
                                        for (dxOffset in -1..1) {
                                            val value = luma[(y + dy) * scaledWidth + (x + dxOffset)]
                                            gradientX += sobelX[dy + 1][dxOffset + 1] * value
                                            gradientY = value * sobelY[dy + 1][dxOffset + 1] + gradientY
                                        }
                                    }
                                    gradientSum = Math.hypot(gradientX, gradientY) + gradientSum
                                    gradientCount++
                                }
                            }
                            val meanGradient = gradientSum / gradientCount
                            // The frame counts as blurry if either sharpness measure falls below
                            // its calibrated minimum. With the defaults, that is a Laplacian
                            // variance below 120 or a mean gradient below 22.
                            val isBlurry = laplacianVariance < minLaplacianVariance || meanGradient < minSobelGradient

                            // Exposure is measured on the full-size frame
                            val fullWidth = bitmap.width
                            val fullHeight = bitmap.height
                            val fullCount = fullWidth * fullHeight
                            val fullPixels = IntArray(fullCount)
                            bitmap.getPixels(fullPixels, 0, fullWidth, 0, 0, fullWidth, fullHeight)
                            // Luma is truncated and clamped into 0..255, so each pixel lands in
                            // exactly one of the 256 bins.
                            val histogram = IntArray(256)
                            var lumaSum = 0.0
                            for (i in 0 until fullCount) {
                                val pixel = fullPixels[i]
                                val value = (pixel and 0xff) * 0.0722 +
                                    ((pixel shr 8 and 0xff) * 0.7152 + (pixel shr 16 and 0xff) * 0.2126)
                                lumaSum += value
                                histogram[value.toInt().coerceIn(0, 255)]++
                            }
                            val total = fullCount.toDouble()
                            val meanBrightness = lumaSum / total / 255.0
                            var darkPixels = 0
                            // Levels 0..3 count as dark clipping, and levels 252..255 below count
                            // as bright clipping. Each share is taken over all pixels of the
                            // full-size frame.
                            for (level in 0..3) {
                                darkPixels += histogram[level]
                            }
                            val darkShare = darkPixels / total
                            var brightPixels = 0
                            for (level in 252..255) {
                                brightPixels += histogram[level]
                            }
                            val brightShare = brightPixels / total
                            val isUnderexposed = meanBrightness < 0.18 || darkShare > 0.25
                            val isOverexposed = meanBrightness > 0.85 || brightShare > 0.05
                            // All four bounds must hold. With the defaults, mean brightness must
                            // be in 0.15..0.8 of full scale, with at most 20 percent dark-clipped
                            // and 3 percent bright-clipped pixels.
                            val exposureOk = minExposure <= meanBrightness && meanBrightness <= maxExposure &&
                                darkShare <= maxDarkClipping && brightShare <= maxBrightClipping
                            // Motion blur is reported only when both sharpness measures are below
                            // 30 percent of their minimums and the frame is also heavily clipped
                            // (over 40 percent dark or over 10 percent bright). Because of this,
                            // it always comes together with isBlurry.
                            val motionBlur = laplacianVariance < minLaplacianVariance * 0.3 &&
                                meanGradient < 0.3 * minSobelGradient &&
                                (darkShare > 0.4 || brightShare > 0.1)

                            val context = calibrator.context
                            val sharpnessMessage: String? = if (isBlurry) {
                                // The message picks the worse measure. A Laplacian variance under
                                // half its minimum reads as "too blurry", then a gradient under
                                // half its minimum reads as "unclear", and anything else reads as
                                // "not sharp enough".
                                if (laplacianVariance < minLaplacianVariance * 0.5) {
                                    context.getString(R.string.image_too_blurry)
                                } else if (meanGradient < 0.5 * minSobelGradient) {
                                    context.getString(R.string.image_unclear)
                                } else {
                                    context.getString(R.string.image_not_sharp_enough)
                                }
                            } else {
                                null
                            }
                            val exposureMessage: String? = if (!exposureOk) {
                                // The exposure checks follow the same order as exposureOk, so the
                                // first failing bound decides the message. The last branch is a
                                // fallback wording.
                                if (meanBrightness < minExposure) {
                                    context.getString(R.string.image_too_dark)
                                } else if (meanBrightness > maxExposure) {
                                    context.getString(R.string.image_too_bright)
                                } else if (darkShare > maxDarkClipping) {
                                    context.getString(R.string.too_many_dark_areas)
                                } else if (brightShare > maxBrightClipping) {
                                    context.getString(R.string.too_many_bright_areas)
                                } else {
                                    context.getString(R.string.lighting_problems)
                                }
                            } else {
                                null
                            }
                            val motionMessage: String? = if (motionBlur) {
                                context.getString(R.string.motion_blur_detected)
                            } else {
                                null
                            }

                            if (!isBlurry && exposureOk && !motionBlur) {
                                // Good frame: keep it in a ring buffer of five frames
                                val slot = capture.frameCount % 5
                                val frames = capture.frames
                                frames[slot] = bitmap
                                capture.frameCount++
                                capture.lastFrameTime = System.currentTimeMillis()
                                Handler(Looper.getMainLooper()).post(com.appsflyer.internal.Q(capture, 5))
                                // Processing starts only once all five slots hold a frame, and the
                                // progress view is shown first.
                                if (frames.filterNotNull().size >= 5) {
                                    capture.binding.layoutProgress.flProgress.visible()
                                    capture.isProcessing = true
                                    // The fragment may have been detached while frames were
                                    // analysed. Without a view, nothing is written and frameCount
                                    // is not reset.
                                    if (capture.isAdded && capture.view != null) {
                                        val collected = ArrayList<Bitmap>()
                                        // Frames are collected in array order, which is not
                                        // necessarily the order they were captured in.
                                        if (frames.filterNotNull().size <= 5) {
                                            for (frameBitmap in frames) {
                                                if (frameBitmap != null) {
                                                    collected.add(frameBitmap)
                                                }
                                            }
                                        } else {
                                            val start = capture.frameCount % 5
                                            for (i in 0 until 5) {
                                                val frameBitmap = frames[(start + i) % 5]
                                                if (frameBitmap != null) {
                                                    collected.add(frameBitmap)
                                                }
                                            }
                                        }
                                        // Each frame gets its own temp file in the app's files
                                        // directory. The timestamp prefix is shared by all frames
                                        // of a second, and createTempFile adds a unique suffix.
                                        collected.forEachIndexed { index, frameBitmap ->
                                            val file = File.createTempFile(
                                                "JPEG_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_",
                                                ".jpg",
                                                capture.requireContext().filesDir
                                            )
                                            ByteArrayOutputStream().use { stream ->
                                                // Lower the JPEG quality until the photo fits the size limit
                                                var quality = 100
                                                // Quality drops by 10 while the JPEG is over
                                                // 2,400,000 bytes and by 5 while it is over
                                                // 1,200,000. For example, 3 MB at 100 goes to 90.
                                                // The loop never compresses at 5 or below, so if the
                                                // image is still too large at the last step tried,
                                                // that oversized attempt is what gets written.
                                                while (quality > 5) {
                                                    stream.reset()
                                                    frameBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                                                    if (stream.size() <= 1200000) {
                                                        break
                                                    }
                                                    quality -= if (stream.size() > 2400000) 10 else 5
                                                }
                                                FileOutputStream(file).use { output ->
                                                    output.write(stream.toByteArray())
                                                }
                                                // The index matches the position in collected
                                                // (0..4), so each photo path replaces the entry from
                                                // the previous batch at the same position.
                                                capture.photoPaths[index] = file.absolutePath
                                            }
                                        }
                                        // Resetting the counter makes the next accepted frame
                                        // write slot 0 again.
                                        capture.frameCount = 0
                                        val photoPaths = capture.photoPaths.toList()
                                        // This is checked again because writing five files takes
                                        // time and the fragment may have gone in the meantime.
                                        if (capture.isAdded && capture.view != null) {
                                            capture.binding.layoutProgress.flProgress.gone()
                                            val listener = capture.listener
                                            if (listener != null) {
                                                listener.onPhotosReady(ArrayList(photoPaths))
                                            }
                                        }
                                    }
                                }
                            } else {
                                val fragment: Fragment = capture
                                // The sharpness, exposure and motion messages are joined with
                                // commas in that order. Since motion blur implies blur, the
                                // combination of exposure and motion without blur cannot occur
                                // here.
                                val message: String =
                                    if (isBlurry && !exposureOk && motionBlur) {
                                        "$sharpnessMessage, $exposureMessage, $motionMessage"
                                    } else if (isBlurry && !exposureOk) {
                                        "$sharpnessMessage, $exposureMessage"
                                    } else if (isBlurry && motionBlur) {
                                        "$sharpnessMessage, $motionMessage"
                                    } else if (!exposureOk && motionBlur) {
                                        "$exposureMessage, $motionMessage"
                                    } else if (isBlurry) {
                                        sharpnessMessage ?: fragment.getString(R.string.image_not_sharp_enough)
                                    } else if (!exposureOk) {
                                        exposureMessage ?: fragment.getString(R.string.lighting_problems)
                                    } else if (motionBlur) {
                                        motionMessage ?: fragment.getString(R.string.motion_blur_detected)
                                    } else {
                                        ""
                                    }
                                Handler(Looper.getMainLooper()).post(com.appsflyer.internal.S(3, fragment, message))
                            }
                        } else {
                            Handler(Looper.getMainLooper()).post(FaceCaptureTask(capture, 3))
                        }
                    } else {
                        // Only the first failing face check is reported, in the order size,
                        // centring, edges, angle, frame. A face under half the required share asks
                        // the user to move closer rather than to enlarge the face.
                        val hint: String =
                            if (faceArea < minFaceArea) {
                                if (faceArea < minFaceArea * 0.5f) {
                                    capture.getString(R.string.move_camera_closer)
                                } else {
                                    capture.getString(R.string.increase_face_size)
                                }
                            } else if (offset > maxOffset) {
                                capture.getString(R.string.center_face)
                            } else if (!awayFromEdges) {
                                capture.getString(R.string.face_too_close_to_edge)
                            } else if (!facingStraight) {
                                capture.getString(R.string.face_camera_straight)
                            } else if (!insideFrame) {
                                capture.getString(R.string.place_face_in_frame)
                            } else {
                                // Every face check passed here, so this point is reached only when
                                // the first frame check failed.
                                capture.getString(R.string.foucsing_recognition_wait)
                            }
                        Handler(Looper.getMainLooper()).post(MessageTask(7, capture, hint))
                    }
                }
                return Unit
            }
            6 -> {
                val result = o as Result<CashbackInfoScreen>
                val binding = receiver as FragmentNbuLimitsBinding
                if (result.status == Result.Status.LOADING) {
                    binding.layoutProgress.flProgress.visible()
                }
                val fragment = argument as NbuLimitsFragment
                if (result.status == Result.Status.SUCCESS) {
                    val screen = result.data!!
                    binding.layoutProgress.flProgress.gone()
                    val design = fragment.getDesign()
                    fragment.showDialogFragment(CashbackInfoBottomSheet.newInstance(screen, design))
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.layoutProgress.flProgress.gone()
                    fragment.showError(error)
                }
                return Unit
            }
            7 -> {
                val isLoading = o as Boolean
                val binding = receiver as FragmentFormBinding
                // The overlay also stays hidden when the fragment asks for no progress. The
                // buttons are disabled during loading either way.
                binding.layoutProgress.flProgress.setVisible(isLoading && !(argument as FormFragment).hideProgress)
                binding.btnPrimary.isEnabled = !isLoading
                binding.btnSecondary.isEnabled = !isLoading
                return Unit
            }
            10 -> {
                val stringRes = o as Int
                val btnSend = (argument as FragmentSelectSenderBinding).btnSend
                val fragment = receiver as SelectSenderFragment
                val buttonColor = fragment.design?.buttonColor
                fragment.applyButtonState(false, btnSend, color = BankUtils.parseColorOrNull(buttonColor))
                val text = fragment.getString(stringRes)
                val cornerRadius = fragment.design?.buttonCornerRadius
                val designColor = fragment.design?.buttonColor
                val designCornerRadius = fragment.design?.buttonCornerRadius
                fragment.showErrorDialog(
                    designInfo = DesignInfo(buttonBackgroundColor = designColor, buttonCornerRadius = designCornerRadius),
                    cornerRadius = cornerRadius,
                    message = text,
                    onClose = fragment::navigateBack
                )
                return Unit
            }
            12 -> {
                val result = o as Result<CheckActionInfo>
                val binding = receiver as FragmentDepositPromoBinding
                if (result.status == Result.Status.LOADING) {
                    binding.layoutProgress.flProgress.visible()
                }
                if (result.status == Result.Status.SUCCESS) {
                    val info = result.data!!
                    binding.layoutProgress.flProgress.gone()
                    // A zero or negative rate leaves the promo block hidden and the fragment's
                    // promo fields untouched.
                    if (info.bonusRate > 0.0) {
                        val bonusRate = info.bonusRate
                        val fragment = argument as DepositPromoFragment
                        fragment.bonusRate = bonusRate
                        fragment.promoCode = info.promoCodeCode
                        val promoTitle = fragment.promoTitle
                        if (promoTitle != null) {
                            binding.tvPromo.text = promoTitle
                        }
                        binding.mcvAction.visible()
                        binding.ivInfo.visible()
                    }
                }
                return Unit
            }
            13 -> {
                val context = o as Context
                return createLinkedTextView(receiver as String, argument as SpannableUtils.LinksListener, context)
            }
            14 -> {
                return this.handleP2pSenderResult(o)
            }
            else -> {
                val bundle = argument as Bundle
                val fragment: Fragment = TransactionDetailsFragment()
                fragment.arguments = bundle
                val activity = receiver as TransactionServiceActivity
                activity.showFragment(fragment)
                return Unit
            }
        }
    }
}
