/*
 * A single Runnable that switches on kind and casts its two untyped arguments to the types that
 * branch expects. Kinds 0, 2 and 3 forward to static helpers. Kind 1 hands a value provider to a
 * pending provider once and notifies its waiting handler. Any other kind binds a camera preview
 * and QR analysis to a QrScannerFragment. Pairing a kind with the wrong arguments fails with
 * ClassCastException at run time.
 */
package com.bank

import android.text.Editable
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanning
import ua.telviro.ui.basket.update.BasketViewUpdated
import ua.telviro.ui.products.filter.updated.view.preview.price.FilterPricePreviewLayoutUpdated

class TaskRunnable2(val kind: Int, val first: Any, val second: Any) : Runnable {
    override fun run() {
        // Assigned inside the lock in kind 1 and used after it, so the handler runs without the
        // lock held.
        var pendingHandler: Any? = null
        when(this.kind){
            0 -> BasketViewUpdated.SignInLister.removeListenerAndCheckout(
                this.first as BasketViewUpdated,
                this.second as BasketViewUpdated.SignInLister
            )
            1 -> {
                val first = this.first as PendingProvider<Any?>
                val second = this.second as ValueProvider<Any?>
                // NOT_SET marks a provider with no delegate yet; any later call throws.
                if (first.delegate !== PendingProvider.NOT_SET) {
                    throw java.lang.IllegalStateException("provide() can be called only once.")
                } else {
                    val lock = first
                    // Taking the old handler and setting the delegate happen together for any code
                    // that also locks on this provider.
                    synchronized(lock) {
                        pendingHandler = first.handler
                        first.handler = null
                        first.delegate = second
                    }
                    (pendingHandler as DeferredValue.Handler<Any?>).handle(second)
                }
            }
            2 -> FilterPricePreviewLayoutUpdated.PriceMinTextWatcher.afterPriceMinChanged(
                this.first as FilterPricePreviewLayoutUpdated,
                this.second as Editable
            )
            3 -> LiveDataObservable.g(
                this.first as LiveDataObservable<*>,
                this.second as CallbackToFutureAdapter.Completer<*>
            )
            else -> {
                // get() blocks until the future completes and rethrows a failure as
                // ExecutionException.
                val cameraProvider: ProcessCameraProvider =
                    (this.first as ListenableFuture<ProcessCameraProvider>).get()
                val fragment = this.second as QrScannerFragment
                fragment.cameraProvider = cameraProvider
                // Preview and analysis both take the preview view's current display rotation and
                // the fragment's aspect ratio.
                val preview = Preview.Builder()
                    .setTargetRotation(fragment.binding.previewView.display.rotation)
                    .setTargetAspectRatio(fragment.aspectRatio)
                    .build()
                preview.setSurfaceProvider(fragment.binding.previewView.surfaceProvider)
                val scanner = BarcodeScanning.getClient()
                val analysis = ImageAnalysis.Builder()
                    .setTargetRotation(fragment.binding.previewView.display.rotation)
                    .setTargetAspectRatio(fragment.aspectRatio)
                    .build()
                // Analysis callbacks run on the main thread and pass frames to QrCodeAnalyzer with
                // the ML Kit barcode client.
                analysis.setAnalyzer(
                    ContextCompat.getMainExecutor(fragment.requireContext()),
                    QrCodeAnalyzer(fragment, scanner)
                )
                // Grouping lets both use cases bind to one camera in a single call.
                val group = UseCaseGroup.Builder().addUseCase(preview).addUseCase(analysis).build()
                val provider = fragment.cameraProvider
                // Binding is skipped when the property read back is null.
                if (provider != null) {
                    val selector = CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()
                    // The fragment is the lifecycle owner, so the camera follows its lifecycle;
                    // the returned camera is kept on the fragment.
                    fragment.camera = provider.bindToLifecycle(fragment, selector, group)
                }
            }

        }
    }
}
