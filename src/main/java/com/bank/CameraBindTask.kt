/*
 * Once the camera-provider future completes, builds a preview shown in the binding's pvCamera view
 * and an image-capture use case. It stores the capture and a new orientation listener on the
 * fragment, groups both use cases under the view's viewport and binds them to the activity
 * lifecycle with the camera chosen by crop mode. run blocks on the future, so it should run after
 * completion.
 */
package com.bank

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture

/**
 * Binds the camera once the provider future completes (type 1, the only job built here).
 */
class CameraBindTask private constructor(
    val type: Int,
    val future: ListenableFuture<*>,
    val subject: Any,
    val `object`: Any
) : Runnable {
    /**
     * Public entry point; it fixes the private constructor's type to 1.
     */
    constructor(
        future: ListenableFuture<*>,
        fragment: TakePhotoCameraFragment,
        previewHolder: TakePhotoBinding
    ) : this(
        1,
        future,
        fragment,
        previewHolder
    ) {
    }

    override fun run() {
        when (this.type) {
            else -> {
                // get blocks and throws if the future failed, before any use case is built.
                val result = this.future.get() as ProcessCameraProvider
                val previewBuilder = Preview.Builder()
                val previewObj = previewBuilder.build()
                val cameraProvider = `object` as TakePhotoBinding
                val surfaceProvider = cameraProvider.pvCamera as PreviewView
                val surfaceProvider2 = surfaceProvider.surfaceProvider
                previewObj.setSurfaceProvider(surfaceProvider2)
                val imgBuilder = ImageCapture.Builder()
                val builtImage = imgBuilder.build()
                val subjectFragment = subject as TakePhotoCameraFragment
                subjectFragment.imageCapture = builtImage
                // Crop mode 1 selects the front camera; any other value, for example 0, selects
                // the back camera.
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
                val group3 = group1.addUseCase(group2!!)
                val groupViewPort = cameraProvider.pvCamera as PreviewView
                val viewPortValue = groupViewPort.viewPort
                // viewPort is null while the PreviewView has no size yet; the assertion then
                // throws here, outside the try block.
                val group4 = group3.setViewPort(viewPortValue!!)
                val group = group4.build()
                try {
                    // Unbinding everything and clearing camera first means a failed bind leaves
                    // the fragment with no camera rather than a stale one.
                    result.unbindAll()
                    subjectFragment.camera = null
                    val activity = subjectFragment.requireActivity()
                    val boundCamera = result.bindToLifecycle(activity, selector, group)
                    subjectFragment.camera = boundCamera
                } catch (e: Exception) {
                    // Failures are only logged, and camera stays null.
                    Log.e("CameraBindTask", "Camera binding failed", e)
                }
                return
            }
        }
    }
}
