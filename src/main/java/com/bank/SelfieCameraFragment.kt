package com.bank

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bank.domain.model.Result
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Selfie camera of the multi-selfie step (AuthFragment's MultiSelfieScreen). The front camera is
 * bound with CameraX as TakePhotoCameraFragment/CameraBindTask do; each tap on btnStart takes one
 * photo, saves it as a JPEG and hands its path to the ImagesListener.
 */
class SelfieCameraFragment : BaseFragment2(R.layout.selfie) {

    val binding by viewBinding(SelfieBinding::bind)

    private val designViewModel: DesignViewModel by viewModel()

    private var imagesListener: ImagesListener? = null

    var imageCapture: ImageCapture? = null

    /** The design's base colour; set from the design info argument or from the loaded design. */
    var baseColor: Int? = null

    /** The colour the arrows and the title are tinted with (the base colour). */
    val tintColor: Int?
        get() = baseColor

    interface ImagesListener {
        fun onImagesReady(pathToFile: ArrayList<String>)
    }

    fun setListener(listener: ImagesListener) {
        imagesListener = listener
    }

    override fun setToolbarTopMargin(topMargin: Int) = Unit

    /**
     * Shows a status text (e.g. the face analysis error) in the title. The flag tells a positive
     * status from an error; the callers' code shows nothing more that depends on it.
     */
    fun showMessage(message: String, isPositive: Boolean) {
        binding.tvTitle.text = message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A design passed in arguments is used directly; otherwise the loaded design is applied
        // when it arrives (the same body as ResultDispatcher kind 5).
        val designInfo = arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)
        if (designInfo != null) {
            baseColor = BankUtils.parseColorOrNull(designInfo.baseColor)
                ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)
            applyTint()
        } else {
            designViewModel.designState.observe(viewLifecycleOwner) { result ->
                if (result.status == Result.Status.SUCCESS) {
                    baseColor = BankUtils.parseColorOrNull(result.data!!.baseColor)
                        ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)
                    applyTint()
                }
            }
            designViewModel.subscribeDesignRoom()
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.pvCamera.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            imageCapture = capture
            try {
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    viewLifecycleOwner, CameraSelector.DEFAULT_FRONT_CAMERA, preview, capture
                )
            } catch (e: Exception) {
                Log.e("SelfieCameraFragment", "Camera binding failed", e)
                imageCapture = null
                showMessage(e.localizedMessage ?: e.toString(), false)
            }
        }, ContextCompat.getMainExecutor(requireContext()))

        binding.btnStart.setOnClickListener { button ->
            // Until the camera is bound a tap does nothing.
            val capture = imageCapture ?: return@setOnClickListener
            // The shutter stays disabled until the capture ends, so taps cannot start
            // overlapping captures.
            button.disable()
            binding.layoutProgress.flProgress.show()
            capture.takePicture(
                ContextCompat.getMainExecutor(requireContext()),
                PhotoCaptureCallback(this)
            )
        }
    }

    private fun applyTint() {
        val color = tintColor ?: return
        ImageViewCompat.setImageTintList(binding.ivLeft, ColorStateList.valueOf(color))
        ImageViewCompat.setImageTintList(binding.ivRight, ColorStateList.valueOf(color))
        binding.tvTitle.setTextColor(color)
    }

    fun onPhotoSaved(filePath: String) {
        binding.layoutProgress.flProgress.hide()
        binding.btnStart.enable()
        imagesListener?.onImagesReady(arrayListOf(filePath))
    }

    fun onCaptureFailed() {
        binding.layoutProgress.flProgress.hide()
        binding.btnStart.enable()
    }

    /**
     * Saves the captured frame upright as a JPEG of at most about 1.2 MB, the same way
     * TakePhotoCameraFragment.PhotoCaptureCallback does.
     */
    class PhotoCaptureCallback(
        private val fragment: SelfieCameraFragment
    ) : ImageCapture.OnImageCapturedCallback() {

        override fun onCaptureSuccess(image: ImageProxy) {
            super.onCaptureSuccess(image)
            try {
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val photo = File.createTempFile(
                    "JPEG_" + timeStamp + "_",
                    ".jpg",
                    fragment.requireContext().filesDir
                )
                val cropRect = image.cropRect
                val matrix = Matrix().also {
                    it.postRotate(image.imageInfo.rotationDegrees.toFloat())
                }
                // The ImageProxy is closed once its pixels are copied, so the next capture can
                // reuse the buffer.
                val bitmap = try {
                    Bitmap.createBitmap(
                        image.toBitmap(),
                        cropRect.left,
                        cropRect.top,
                        cropRect.width(),
                        cropRect.height(),
                        matrix,
                        true
                    )
                } finally {
                    image.close()
                }

                var quality = 100
                ByteArrayOutputStream().use { outputStream ->
                    val maxSizeBytes = 1_200_000
                    while (quality > 5) {
                        outputStream.reset()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                        if (outputStream.size() <= maxSizeBytes) break
                        quality -= if (outputStream.size() <= maxSizeBytes * 2) 5 else 10
                    }
                    FileOutputStream(photo).use { out ->
                        out.write(outputStream.toByteArray())
                    }
                }
                fragment.onPhotoSaved(photo.absolutePath)
            } catch (e: Exception) {
                fragment.onCaptureFailed()
            }
        }

        override fun onError(exception: ImageCaptureException) {
            super.onError(exception)
            fragment.onCaptureFailed()
        }
    }

    companion object {
        fun newInstance(designInfo: DesignInfo?, isBKIIdentification: Boolean) =
            SelfieCameraFragment().withArgs {
                putParcelable(EXTRA_DESIGN_INFO, designInfo)
                putBoolean(EXTRA_IS_BKI, isBKIIdentification)
            }

        private const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        private const val EXTRA_IS_BKI = "EXTRA_IS_BKI"
    }
}
