package com.bank

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs one of two jobs chosen by type: 0 hands a work future to the Processor, 1 binds the camera.
 */
class CameraBindTask private constructor(
    val type: Int,
    val future: ListenableFuture<*>,
    val subject: Any,
    val `object`: Any
) : Runnable {
    constructor(
        future: ListenableFuture<*>,
        fragment: CameraFragment,
        previewHolder: PreviewHolder
    ) : this(
        1,
        future,
        fragment,
        previewHolder
    ) {
    }

    constructor(
        processor: androidx.work.impl.Processor,
        future: ListenableFuture<*>,
        wrapper: androidx.work.impl.WorkerWrapper
    ) : this(
        0,
        future,
        processor,
        wrapper
    ) {
    }

    override fun run() {
        when (this.type) {
            0 -> {
                androidx.work.impl.Processor.c(
                    subject as androidx.work.impl.Processor,
                    future,
                    `object` as androidx.work.impl.WorkerWrapper
                )
                return
            }

            else -> {
                // Blocks on the future, so run should only execute once the provider future has
                // completed.
                val result = this.future.get() as ProcessCameraProvider
                val previewBuilder = Preview.Builder()
                val previewObj = previewBuilder.build()
                val cameraProvider = `object` as PreviewHolder
                val surfaceProvider = cameraProvider.previewView
                val surfaceProvider2 = surfaceProvider.surfaceProvider
                previewObj.setSurfaceProvider(surfaceProvider2)
                val imgBuilder = ImageCapture.Builder()
                val builtImage = imgBuilder.build()
                val subjectFragment = subject as CameraFragment
                subjectFragment.imageCapture = builtImage
                // Crop mode 1 selects the front camera; every other value falls back to the back
                // camera.
                val selector = if (subjectFragment.getCropMode() == 1) {
                    val raw1 = CameraSelector.DEFAULT_FRONT_CAMERA
                    raw1
                } else {
                    val raw2 = CameraSelector.DEFAULT_BACK_CAMERA
                    raw2
                }
                val context = subjectFragment.requireContext()
                val orientationListener = OrientationListener(subjectFragment, context)
                subjectFragment.orientationListener = orientationListener
                val groupBuilder = UseCaseGroup.Builder()
                val group1 = groupBuilder.addUseCase(previewObj)
                val group2 = subjectFragment.imageCapture
                // Assumes imageCapture was set just above; a null here throws before anything is
                // bound.
                val group3 = group1.addUseCase(group2!!)
                val groupViewPort = cameraProvider.previewView
                val viewPortValue = groupViewPort.viewPort
                // The preview view's viewport must already exist, which needs the view laid out,
                // or this throws.
                val group4 = group3.setViewPort(viewPortValue!!)
                val group = group4.build()
                try {
                    // Unbinding first and clearing camera keeps the fragment from holding a camera
                    // from a previous binding.
                    result.unbindAll()
                    subjectFragment.camera = null
                    val activity = subjectFragment.requireActivity()
                    // Binding to the activity ties the camera to the activity lifecycle rather
                    // than the fragment view.
                    val boundCamera = result.bindToLifecycle(activity, selector, group)
                    subjectFragment.camera = boundCamera
                } catch (e: Exception) {

                }
                return
            }
        }
    }
}
