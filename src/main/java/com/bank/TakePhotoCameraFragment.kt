/*
 * Runs a CameraX document-photo screen. When the shutter is pressed it captures one frame, crops
 * it, compresses it to JPEG under a size limit and writes it to a temp file in app storage. The
 * file's path goes to the subclass through onFilePathReady. The shutter listener locks the button,
 * shows progress and calls takePicture with the shared PhotoCaptureCallback on the main executor.
 * That callback runs cropBitmap and then either onPhotoSaved or a restore of the controls. Nested
 * listeners share state through fragment fields (imageCapture, camera, photoCaptureCallback,
 * bottomSheetBehavior, infoShown), and onViewCreated creates the callback and sheet behavior
 * before wiring the buttons that read them.
 */
package com.bank

import android.widget.Toast
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.OptIn
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.camera.view.TransformExperimental
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rebbix.telviro.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Subclasses define a capture variant only through the abstract getters and onFilePathReady.
 * onViewCreated, onResume, onPause and setNextButtonText are final, so layout wiring and the
 * capture pipeline are the same for every variant.
 */
abstract class TakePhotoCameraFragment :
    BaseFragment2(R.layout.fragment_take_photo_camera_x) {

    /**
     * Built by ViewBinder, which throws NullPointerException naming the first required view id
     * missing from the layout.
     */
    val binding by viewBinding<TakePhotoBinding>(ViewBinder)

    /**
     * Crop mode 1 makes cropBitmap stop after the rotated sensor crop rect. Any other value also
     * cuts the bitmap down to the region under clPhotoMask.
     */
    abstract fun getCropMode(): Int

    abstract fun getTitleResId(): Int
    abstract fun getDescriptionResId(): Int
    abstract fun getBorderResId(): Int
    /**
     * Null hides ivMask. Otherwise the resource becomes ivMask's image.
     */
    abstract fun getMaskResId(): Int?
    abstract fun getDesignInfo(): DesignInfo?

    abstract fun onFilePathReady(filePath: String)

    // CameraX
    var imageCapture: ImageCapture? = null
    /**
     * Read by the flash button and onPhotoSaved. While it is null, a flash click shows the
     * not-available toast and disables the flash view, and onPhotoSaved skips the torch reset.
     */
    var camera: Camera? = null

    /**
     * True while the info sheet is expanded. MoreInfoClickListener reads it to pick the direction
     * of the toggle and then flips it, so it has to stay in step with bottomSheetBehavior's state.
     */
    var infoShown = false
    /**
     * Enabled in onResume and disabled in onPause, so it is active only while the fragment is
     * resumed. When it is null, both calls are skipped.
     */
    var orientationListener: OrientationListener? = null
    /**
     * Created from mcvInfo in onViewCreated. Its peek height comes from mcvInfo's measured height
     * after the first layout pass.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Created in onViewCreated and reused for every shot. If it is null, a shutter click still
     * shows progress but starts no capture.
     */
    var photoCaptureCallback: PhotoCaptureCallback? = null

    /**
     * Receives one capture result on the executor passed to takePicture. The shutter listener uses
     * the main executor, so the view and Toast calls here run on the UI thread.
     */
    class PhotoCaptureCallback(
        private val fragment: TakePhotoCameraFragment
    ) : ImageCapture.OnImageCapturedCallback() {

        /**
         * Makes a temp file, crops the frame, lowers JPEG quality until the output fits the limit,
         * then writes it. Success hands off to onPhotoSaved. Any exception inside the try deletes
         * the file and restores the progress and shutter views.
         */
        override fun onCaptureSuccess(image: ImageProxy) {
            super.onCaptureSuccess(image)

            // The second-resolution timestamp only forms the name prefix. createTempFile adds its
            // own unique part, so two shots in the same second still get distinct files.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val filePrefix = "JPEG_" + timeStamp + "_"

            // Files go to the app's internal filesDir. In this class only the failure path deletes
            // one.
            val photo = File.createTempFile(
                filePrefix,
                ".jpg",
                fragment.requireContext().filesDir
            )

            if (photo != null) {
                try {
                    val binding = fragment.binding
                    // pvCamera's size and clPhotoMask's bounds drive the mapping from screen area
                    // to bitmap pixels in cropBitmap.
                    val cropView = binding.pvCamera as PreviewView
                    val container = binding.clPhotoMask

                    // cropBitmap closes the ImageProxy on both of its return paths, so image must
                    // not be used after this call.
                    val bitmap = fragment.cropBitmap(image, cropView, container)

                    // Quality starts at 100 and drops by 5 or 10, so every value tried is a
                    // multiple of 5. Because the loop requires quality above 5, the lowest value
                    // tried is 10.
                    var quality = 100
                    ByteArrayOutputStream().use { outputStream ->

                        // Максимальный размер файла в байтах (1.2 МБ)
                        val maxSizeBytes = 1_200_000

                        // Example: 3,000,000 bytes at quality 100 is more than twice the limit, so
                        // quality drops by 10 to 90. 2,000,000 bytes there is within 2,400,000, so
                        // it drops by 5 to 85. 1,100,000 bytes at 85 breaks the loop. If quality
                        // 10 still exceeds the limit, the loop ends anyway and that last output is
                        // written.
                        while (quality > 5) {
                            outputStream.reset() // Очищаем поток перед каждым сжатием
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

                            if (outputStream.size() <= maxSizeBytes) break

                            val step =
                                when {
                                    outputStream.size() <= maxSizeBytes * 2 -> 5
                                    else -> 10
                                }

                            quality -= step
                        }

                        // Writes whatever the stream holds when the loop ends, which is the output
                        // of the last compression attempt.
                        FileOutputStream(photo).use { out ->
                            out.write(outputStream.toByteArray())
                        }
                    }

                    val filePath = photo.absolutePath

                    // onPhotoSaved hides the progress and passes the path on. The shutter button
                    // is re-enabled by PhotoButtonRunnable, not on this path.
                    fragment.onPhotoSaved(filePath)
                } catch (e: Exception) {
                    // Failures from cropping, compressing or writing land here. The file is
                    // removed and the progress and shutter are restored so the user can take
                    // another shot.
                    Log.e("TakePhotoCamera", "Failed to save photo", e)
                    photo.delete()
                    Toast.makeText(fragment.requireContext(), "Failed to save photo", Toast.LENGTH_SHORT).show()
                    val progressBar = fragment.binding.progress.flProgress
                    progressBar.hide()

                    val takePhoto = fragment.binding.ivTakePhoto
                    takePhoto.enable()
                }
            }
        }

        /**
         * Capture failures only restore the progress and shutter views. No file exists yet and no
         * toast is shown, unlike the save-failure path.
         */
        override fun onError(exception: ImageCaptureException) {
            super.onError(exception)

            val progressBar = fragment.binding.progress.flProgress
            progressBar.hide()

            val takePhoto = fragment.binding.ivTakePhoto
            takePhoto.enable()
        }
    }

    /**
     * Turns the captured frame into an upright bitmap of the ImageProxy crop rect. Unless crop
     * mode is 1, it then cuts that bitmap to the area under the container view by scaling the
     * container's position and size from preview pixels to bitmap pixels. The ImageProxy is closed
     * before either return, so the caller owns only the returned bitmap.
     */
    fun cropBitmap(
        image: ImageProxy,
        cropView: PreviewView,
        container: ConstraintLayout
    ): Bitmap {
        val cropRect = image.cropRect
        val rotationDegree = image.imageInfo.rotationDegrees

        // The full frame in sensor orientation. Cropping and rotation are both applied in the
        // single createBitmap call below.
        var bitmap = image.toBitmap()

        // 1. Корректируем crop rect
        val left = cropRect.left
        val top = cropRect.top
        val width = cropRect.width()
        val height = cropRect.height()

        // Rotating by rotationDegrees gives an upright result. At 90 or 270 degrees, width and
        // height swap, which is why the scale below uses the rotated bitmap's size.
        val matrix = Matrix().also {
            it.postRotate(rotationDegree.toFloat())
        }

        // cropRect is applied in source coordinates before the matrix rotates the cut-out region.
        bitmap = Bitmap.createBitmap(bitmap, left, top, width, height, matrix, true)

        val cropModeRaw = getCropMode()

        if (cropModeRaw == 1) {
            image.close()
            return bitmap
        }

        // 2. Рассчитываем коэффициенты сжатия после ротации
        val rotatedWidth = bitmap.width.toFloat()
        val rotatedHeight = bitmap.height.toFloat()

        // The preview is treated as showing the whole bitmap stretched to its size on each axis
        // independently. Example: a 1080x1920 preview over a 3000x4000 bitmap gives scaleX 0.36
        // and scaleY 0.48.
        val scaleX = cropView.width / rotatedWidth
        val scaleY = cropView.height / rotatedHeight

        val scale = Pair(scaleX, scaleY)

        // 3. Применяем scale
        val scaledX = (container.left / scale.first).toInt()
        val scaledY = (container.top / scale.second).toInt()

        val scaledWidth = (container.width / scale.first).toInt()
        val scaledHeight = (container.height / scale.second).toInt()

        image.close()

        // createBitmap throws IllegalArgumentException if the mapped rectangle extends past the
        // bitmap. In onCaptureSuccess that exception ends in the catch block.
        return Bitmap.createBitmap(bitmap, scaledX, scaledY, scaledWidth, scaledHeight)
    }

    /**
     * Fills the info sheet texts and sets the toggle label to its show-more text, which is the
     * label MoreInfoClickListener expects while infoShown is false.
     */
    final override fun setNextButtonText() {
        val binding = binding

        binding.tvShowMoreInfo.text = getString(R.string.take_photo_camera_x_screen_show_more_info)

        val infoDocTitle = getString(R.string.take_photo_camera_x_screen_doc_title)
        binding.tvInfoDocTitle.text = infoDocTitle

        val infoDocDescription1 = getString(R.string.take_photo_camera_x_screen_doc_description_1)
        binding.tvInfoDocDescription1.text = infoDocDescription1

        val infoDocDescription2 = getString(R.string.take_photo_camera_x_screen_doc_description_2)
        binding.tvInfoDocDescription2.text = infoDocDescription2

        val infoDocDescription3 = getString(R.string.take_photo_camera_x_screen_doc_description_3)
        binding.tvInfoDocDescription3.text = infoDocDescription3

        val infoDocErrorTitle = getString(R.string.take_photo_camera_x_screen_doc_error_title)
        binding.tvInfoDocErrorTitle.text = infoDocErrorTitle

        val infoDocDescriptionError1 =
            getString(R.string.take_photo_camera_x_screen_doc_description_error_1)
        binding.tvInfoDocDescriptionError1.text = infoDocDescriptionError1

        val infoDocDescriptionError2 =
            getString(R.string.take_photo_camera_x_screen_doc_description_error_2)
        binding.tvInfoDocDescriptionError2.text = infoDocDescriptionError2

        val infoDocDescriptionError3 =
            getString(R.string.take_photo_camera_x_screen_doc_description_error_3)
        binding.tvInfoDocDescriptionError3.text = infoDocDescriptionError3
    }

    /**
     * Called by PhotoCaptureCallback after the file is written. It hides progress and hands the
     * path to the subclass. Then, if a camera with a flash unit is present, it turns the torch off
     * and shows the off icon so the flash button's icon matches the torch.
     */
    fun onPhotoSaved(filePath: String) {
        val binding = binding

        val progressBar = binding.progress.flProgress
        progressBar.hide()

        onFilePathReady(filePath)

        val camera = camera
        if (camera != null) {
            val camInfo = camera.cameraInfo
            if (camInfo != null && camInfo.hasFlashUnit()) {
                val cameraControl = camera.cameraControl
                cameraControl?.enableTorch(false)
                binding.ivFlash.setImageResource(R.drawable.ic_flash_off)
            }
        }
    }

    /**
     * Shutter handler: locks the button, shows progress and starts a capture only if both
     * imageCapture and photoCaptureCallback exist. If either is missing, the progress stays
     * visible.
     */
    class TakePhotoClickListener(
        private val binding: TakePhotoBinding,
        private val fragment: TakePhotoCameraFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            view.disable()

            val takePhoto = binding.ivTakePhoto
            takePhoto.disable()

            val progressBar = binding.progress.flProgress
            progressBar.show()

            val imageCapture = fragment.imageCapture
            if (imageCapture != null) {
                val callback = fragment.photoCaptureCallback

                if (callback != null) {
                    // The main executor delivers onCaptureSuccess and onError on the UI thread,
                    // which those callbacks need for their view updates.
                    val executor = ContextCompat.getMainExecutor(fragment.requireContext())
                    imageCapture.takePicture(executor, callback)
                }
            }

            // Re-enables the clicked view 400 ms later, whether or not the capture has finished.
            // This limits repeated taps without waiting for the result.
            view.postDelayed(PhotoButtonRunnable(view), 400L)
        }
    }

    /**
     * Re-enables the view it was posted from, 400 ms after a flash click.
     */
    class FlashButtonRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }

    /**
     * Re-enables the view it was posted from, 400 ms after a shutter click.
     */
    class PhotoButtonRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }

    /**
     * Toggles the info sheet. Showing it expands the bottom sheet, reveals llMoreInfoBlock and
     * disables the shutter and flash so no capture or torch change starts behind the sheet. Hiding
     * it reverses all three and restores the show-more label.
     */
    class MoreInfoClickListener(
        private val binding: TakePhotoBinding,
        private val fragment: TakePhotoCameraFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val infoShown = fragment.infoShown

            val tvShowMoreInfo = binding.tvShowMoreInfo
            val llInfo = binding.llMoreInfoBlock
            val flash = binding.ivFlash
            val takePhoto = binding.ivTakePhoto

            if (infoShown) {
                takePhoto.enable()
                flash.enable()

                llInfo.hide()

                val behavior = fragment.bottomSheetBehavior
                // STATE_COLLAPSED leaves the card at the peek height set in onViewCreated rather
                // than hiding it.
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED

                tvShowMoreInfo.text =
                    fragment.getString(R.string.take_photo_camera_x_screen_show_more_info)

                fragment.infoShown = false
            } else {
                llInfo.show()

                val behavior = fragment.bottomSheetBehavior
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                takePhoto.disable()
                flash.disable()

                tvShowMoreInfo.text =
                    fragment.getString(R.string.take_photo_camera_x_screen_hide_info)

                fragment.infoShown = true
            }
        }
    }

    /**
     * Wires the screen in order: capture callback, asynchronous camera bind, border, mask and
     * texts, button listeners, optional tint, then the bottom sheet, whose peek height waits for
     * layout.
     */
    @OptIn(TransformExperimental::class)
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        photoCaptureCallback = PhotoCaptureCallback(this)

        val binding = binding

        // getInstance returns a future. CameraBindTask receives the future, this fragment and the
        // binding, and runs on the main executor once the future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        val listener = CameraBindTask(cameraProviderFuture, this, binding)

        cameraProviderFuture.addListener(
            listener,
            ContextCompat.getMainExecutor(requireContext())
        )

        val border = binding.ivBorder
        border.setImageResource(getBorderResId())

        val maskResId = getMaskResId()
        val mask = binding.ivMask

        // With a null mask resource the mask view is hidden rather than left with its layout
        // image.
        if (maskResId != null) {
            getMaskResId()?.let { maskRes -> mask.setImageResource(maskRes) }
        } else {
            mask.hide()
        }

        val title = getString(getTitleResId())
        binding.tvTitle.setText(title)

        val description = getString(getDescriptionResId())
        binding.tvDescription.setText(description)

        val takePhoto = binding.ivTakePhoto
        takePhoto.setOnClickListener(TakePhotoClickListener(binding, this))

        val flash = binding.ivFlash
        flash.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The click locks the flash button for 400 ms. A null torchState value is not
                    // equal to TorchState.OFF, so it counts as on and the click turns the torch
                    // off.
                    view.disable()

                    val camera = camera
                    val binding = binding

                    if (camera != null && camera.cameraInfo.hasFlashUnit()) {
                        val state = camera.cameraInfo.torchState.value
                        val isTorchOn = state != TorchState.OFF

                        if (isTorchOn) {
                            camera.cameraControl.enableTorch(false)
                            binding.ivFlash.setImageResource(R.drawable.ic_flash_off)
                        } else {
                            camera.cameraControl.enableTorch(true)
                            binding.ivFlash.setImageResource(R.drawable.ic_flash)
                        }
                    } else {
                        // Reached when no camera is set or the camera has no flash unit.
                        Toast.makeText(requireContext(), "Flash is Not Available", Toast.LENGTH_SHORT).show()
                        binding.ivFlash.isEnabled = false
                    }

                    view.postDelayed(FlashButtonRunnable(view), 400L)
                }
            }
        )

        val btnMoreInfo = binding.llShowInfo
        btnMoreInfo.setOnClickListener(MoreInfoClickListener(binding, this@TakePhotoCameraFragment))

        val designInfo = getDesignInfo()

        if (designInfo != null) {
            val baseColor = designInfo.baseColor

            // Falls back to the default brand color when the design color cannot be parsed
            val parsedColor = BankUtils.parseColorOrNull(baseColor)
            val defaultColor =
                parsedColor ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)

            // The same color tints the border, the more-info icon and the toggle label. Without
            // designInfo, these views keep their layout appearance.
            ImageViewCompat.setImageTintList(border, ColorStateList.valueOf(defaultColor))

            ImageViewCompat.setImageTintList(binding.ivMoreInfo, ColorStateList.valueOf(defaultColor))

            binding.tvShowMoreInfo.setTextColor(defaultColor)
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.mcvInfo)
        bottomSheetBehavior?.addBottomSheetCallback(SheetStateCallback(this))

        val observer = binding.mcvInfo.viewTreeObserver

        // The listener removes itself on its first call, so peekHeight is set once from the card's
        // height at that layout. Later size changes, such as showing the info block, do not update
        // it.
        observer.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.mcvInfo.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    bottomSheetBehavior?.peekHeight = binding.mcvInfo.height
                }
            }
        )
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding
    }

    final override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    final override fun onPause() {
        super.onPause()
        orientationListener?.disable()
    }

    // Binds the layout, failing with the id of the first required view that is missing
    private object ViewBinder : (View) -> TakePhotoBinding {
        /**
         * id always holds the view being looked up, so when a lookup returns null, the early
         * return from run leaves id on the missing view for the error message. Some views are only
         * checked for presence and not kept, yet removing any of them still makes binding fail.
         */
        override fun invoke(view: View): TakePhotoBinding {
            var id = R.id.clContainer

            run {
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
                // The root is cast only after clContainer is found. A root that is not a
                // CoordinatorLayout throws ClassCastException instead of the missing-view error.
                val root = view as CoordinatorLayout

                id = R.id.clMoreInfo
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run

                id = R.id.clPhotoMask
                val clPhotoMask =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run

                id = R.id.ivBorder
                val border =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivFlash
                val flash =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivInfoDocDescription1
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivInfoDocDescription2
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivInfoDocDescription3
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivInfoDocDescriptionError1
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivInfoDocDescriptionError2
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivInfoDocDescriptionError3
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivInfoDocError
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivMask
                val mask =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivMoreInfo
                val showMoreInfo =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivSuccess
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.ivTakePhoto
                val takePhoto =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run

                id = R.id.llInfo
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.llInfoDocDescription1
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.llInfoDocDescription2
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.llInfoDocDescription3
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.llInfoDocDescriptionError1
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.llInfoDocDescriptionError2
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.llInfoDocDescriptionError3
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.llInfoDocError
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.llMoreInfo
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.llMoreInfoBlock
                val shareContainer =
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.llShowInfo
                val sharedInfoList =
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.mcvInfo
                val infoCard =
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.photoButtons
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run

                id = R.id.progress
                val progressView =
                    ViewBindings.findChildViewById<View>(view, id) ?: return@run
                // The progress view must be a FrameLayout. The same layout is passed as both
                // ProgressBinding arguments.
                val progressLayout = progressView as FrameLayout
                val progress = ProgressBinding(
                    progressLayout,
                    progressLayout
                )

                id = R.id.pvCamera
                val cameraPreview =
                    ViewBindings.findChildViewById<PreviewView>(view, id) ?: return@run

                id = R.id.tvDescription
                val description =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvInfoDocDescription1
                val infoDocDescription1 =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvInfoDocDescription2
                val infoDocDescription2 =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvInfoDocDescription3
                val infoDocDescription3 =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvInfoDocDescriptionError1
                val infoDocDescriptionError1 =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvInfoDocDescriptionError2
                val infoDocDescriptionError2 =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvInfoDocDescriptionError3
                val infoDocDescriptionError3 =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvInfoDocErrorTitle
                val infoDocErrorTitle =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvInfoDocTitle
                val infoDocTitle =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvShowMoreInfo
                val showMoreInfoText =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvTitle
                val titleText =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                id = R.id.tvUbkiSelfieAlert
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                // Arguments are positional. Swapping two views of the same type here would compile
                // and bind the wrong views.
                return TakePhotoBinding(
                    root,
                    clPhotoMask,
                    border,
                    flash,
                    mask,
                    showMoreInfo,
                    takePhoto,
                    shareContainer,
                    sharedInfoList,
                    infoCard,
                    progress,
                    cameraPreview,
                    description,
                    infoDocDescription1,
                    infoDocDescription2,
                    infoDocDescription3,
                    infoDocDescriptionError1,
                    infoDocDescriptionError2,
                    infoDocDescriptionError3,
                    infoDocErrorTitle,
                    infoDocTitle,
                    showMoreInfoText,
                    titleText
                )
            }

            // Reached only after a failed lookup. getResourceName turns the id into its resource
            // name for the exception message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
