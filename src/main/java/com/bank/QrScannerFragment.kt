/*
 * Full-screen QR scanner. Once the CameraX provider is ready, it binds a back-camera preview and
 * an image analyzer to the view lifecycle. The analyzer passes each decoded code to the
 * ScanResultListener that newInstance sets. Analysis runs on a per-view executor, which
 * onDestroyView shuts down. The back arrow pops the back stack; when isBackHandled is true, the
 * system back press instead reports an empty string to the listener.
 */
package com.bank

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.rebbix.telviro.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.core.view.updatePadding

/**
 * Camera is bound to this fragment's view lifecycle, so preview and analysis stop with it without
 * explicit unbinding.
 */
class QrScannerFragment : BaseFragment2(R.layout.fragment_scanner_qr_code) {

    /**
     * Created from the view by ViewBindingFactory, which throws if any of the four expected child
     * views is missing.
     */
    val binding: FragmentScannerQrCodeBinding by viewBinding(ViewBindingFactory)

    internal var listener: ScanResultListener? = null

    var cameraProvider: ProcessCameraProvider? = null
    internal var camera: Camera? = null

    private var analysisExecutor: ExecutorService? = null

    /**
     * Read only in onViewCreated; changing it later neither adds nor removes the back callback.
     */
    var isBackHandled: Boolean = false

    private val toolbarBottomDrawable: ColorDrawable by lazy {
        ColorDrawable(Color.TRANSPARENT)
    }

    companion object Factory {
        /**
         * Sets isBackHandled to false, so a fragment made here adds no back callback and leaves
         * the system back press to its default handling.
         */
        fun newInstance(listener: ScanResultListener): QrScannerFragment {
            val fragment = QrScannerFragment()
            fragment.listener = listener
            fragment.isBackHandled = false
            return fragment
        }
    }

    override fun setNextButtonText() {
        binding.tvQrScanner.text = getString(R.string.scan_qr_code_screen_text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider arrives asynchronously; the listener runs on the main executor, so the
        // binding and bindToLifecycle are used on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                // get() returns at once because the listener runs only after the future has
                // completed; if obtaining the provider failed, it rethrows.
                val provider = cameraProviderFuture.get()
                cameraProvider = provider
                val preview = Preview.Builder()
                    .build()
                    .apply { setSurfaceProvider(binding.pwCamera.surfaceProvider) }
                val selector = CameraSelector.DEFAULT_BACK_CAMERA
                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so a slow
                // decode never builds a queue of stale frames.
                val analyzer = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                // A new single thread executor is created on each view creation and runs the
                // analyzer off the main thread; it is shut down when the view is destroyed.
                val executor = Executors.newSingleThreadExecutor()
                analysisExecutor = executor
                analyzer.setAnalyzer(
                    executor,
                    MLKitScannerAnalyzer(this) { listener?.onCodeScanned(it) }
                )
                // Binding to viewLifecycleOwner rather than to the fragment stops the camera when
                // the view is destroyed, even if the fragment stays on the back stack.
                camera = provider.bindToLifecycle(viewLifecycleOwner, selector, analyzer, preview)
            },
            ContextCompat.getMainExecutor(requireContext())
        )
        binding.ivBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

        if (isBackHandled) {
            // Once added, this callback consumes back presses and reports an empty code to the
            // listener instead of popping the fragment.
            requireActivity().onBackPressedDispatcher
                .addCallback { listener?.onCodeScanned("") }
        }
    }

    override fun onDestroyView() {
        // shutdown lets analysis tasks already submitted finish but accepts no new ones, so the
        // analysis thread ends.
        analysisExecutor?.shutdown()
        analysisExecutor = null
        super.onDestroyView()
    }

    /**
     * Receives each decoded code, and an empty string on a back press when isBackHandled was true.
     */
    interface ScanResultListener {
        fun onCodeScanned(code: String)
    }

    /**
     * The inset becomes top padding of clToolBar, which keeps the toolbar's contents below it.
     */
    override fun setToolbarTopMargin(inset: Int) {
        binding.clToolBar.updatePadding(top = inset)
    }

}
