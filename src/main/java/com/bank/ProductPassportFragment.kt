/*
 * Shows a product passport PDF that the user must agree to before continuing. When the view is
 * created it downloads the document from the URL argument into a timestamped temp file in the
 * app's files directory, then shows it once the view model reports the file. The next button is
 * usable only while the agreement switch is on. Tapping it sends device info through the
 * listener's auth fragment. release and onError settle the button state after a request ends, and
 * the temp file is deleted along with the view.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.pdf.PdfView
import com.rebbix.telviro.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductPassportFragment :
    BaseFragment(R.layout.fragment_product_passport),
    ErrorHandler2,
    ContinueButtonListener {
    private val binding by viewBinding(FragmentProductPassportBinding::bind)
    @JvmField
    var authListener: PassportListener? = null

    /**
     * Must be set before the next button is tapped for device info to be sent; without it a tap
     * only disables the button and later re-enables it.
     */
    fun setListener(listener: PassportListener) {
        authListener = listener
    }

    private val pdfViewModel by viewModel<PdfViewModel>()

    /** The downloaded passport's file; deleted with the view. */
    private var pdfFile: File? = null

    override fun setNextButtonText() {
        with(binding) {
            tbBack.title = getString(R.string.passport_product_screen_title)
            btnNext.text = getString(R.string.button_text_next)

            switchAgree.setOnCheckedChangeListener { _, isChecked ->
                btnNext.setEnabled(isChecked)
            }
        }
    }

    override fun release() {
        binding.progress.flProgress.hide()
        // Re-enables next only while the user still agrees, so hiding the progress never unlocks
        // the button on an unagreed screen.
        if (binding.switchAgree.isChecked) {
            binding.btnNext.enable()
        }
    }

    override fun onError(e: Exception) {
        if (!binding.switchAgree.isChecked) {
            binding.btnNext.disable()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Disabled at once to block repeated taps; re-enabled 400 ms later by
                // DelayedClickRunnable while the agreement switch is still on.
                view.disable()
                val ah = authListener
                if (ah != null) {
                    // The cast to AuthFragment throws ClassCastException if the listener's
                    // fragment is of any other type.
                    val info: DeviceInfo =
                        DeviceInfoProvider.collectDeviceInfo(requireActivity())

                    (ah.fragment as AuthFragment).viewModel.sendDeviceInfo(info)
                }
                val agree = binding.switchAgree
                view.postDelayed({ if (agree.isChecked) DelayedClickRunnable(view).run() }, 400)
            }
        })
        arguments?.let { args ->
            args.getString(KEY_URL)?.let { url ->
                pdfViewModel.loadDocument(
                    File.createTempFile(
                        "passportProduct_" +
                            SimpleDateFormat("yyyyMMdd_HHmmss").format(
                                Date()
                            ), ".pdf", requireContext().filesDir
                    ).also { pdfFile = it }, url
                )
                // Observed with the view's lifecycle, so updates stop when the view is destroyed;
                // a null file is passed on as a null path.
                pdfViewModel.documentLiveData
                    .observe(viewLifecycleOwner, { file: File? ->
                        val path: String? = if (file == null) null else file.getPath()

                        (binding.pdfView as PdfView).loadFromPath(path)
                    })
            }
        }
    }

    override fun onDestroyView() {
        // Nulled so a repeated onDestroyView does not delete again; the next onViewCreated creates
        // a new file.
        pdfFile?.delete()
        pdfFile = null
        super.onDestroyView()
    }

    fun onItemSelected(position: Int) {}

    // The screen has no toolbar to move below the status bar.
    override fun setToolbarTopMargin(topMargin: Int) {}

    class DelayedClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }

    companion object {
        /**
         * Argument key for the document URL; without it nothing is downloaded or observed.
         */
        const val KEY_URL = "docUrl"
    }
}
