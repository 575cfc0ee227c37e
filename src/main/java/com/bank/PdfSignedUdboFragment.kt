/*
 * Shows a document fetched from the "udb_url" argument and lets the user accept it. onViewCreated
 * makes a temp PDF file, has DocumentViewModel download into it and observes fileResult to show
 * progress, open the document in a PdfView or report an error. The next button asks the
 * presenter's authFragment view model to accept the document. release hides the progress overlay
 * for both the observer and onError, and onDestroyView deletes the temp file.
 */
package com.bank

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.bank.creditdnepr.ui_new_design.pdf.PdfView
import com.bank.domain.model.Result
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class PdfSignedUdboFragment :
    BaseFragment2(R.layout.fragment_pdf_signed_udbo_new_design),
    ErrorHandler2,
    ContinueButtonListener {

    private val viewModel: DocumentViewModel by viewModel()

    private val binding: PdfSignedUdboBinding by viewBinding(PdfSignedUdboBinding::bind)

    var presenter: ParentPresenter? = null

    /** The downloaded document's file; deleted with the view. */
    private var udboFile: File? = null

    init {
        val paint = Paint()
        paint.color = Color.BLACK
        paint.strokeWidth = 1f
    }

    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.pdf_signed_odbo_screen_title)
        binding.btnNext.text = getString(R.string.pdf_signed_odbo_screen_button_text)
    }

    override fun onDestroyView() {
        // Clearing the reference after deleting keeps a later onDestroyView from deleting the file
        // a second time.
        udboFile?.delete()
        udboFile = null
        super.onDestroyView()
    }

    /**
     * Also reached as the PdfView's errorListener, so a rendering failure only hides the progress
     * overlay.
     */
    override fun onError(ex: Exception) {
        release()
    }

    override fun setToolbarTopMargin(marginTop: Int) {
        binding.tvTitle.updateMargins(top = marginTop)
    }

    override fun release() {
        binding.progress.flProgress.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener {
            it.disable()
            // With no presenter set, a tap only runs the 400 ms disable and re-enable cycle.
            presenter?.run {
                authFragment.viewModel.acceptPdfUdbo()
            }
            it.postDelayed({ it.enable() }, 400)
        }

        // Without this argument nothing is downloaded or observed, and the screen keeps its empty
        // layout.
        arguments?.getString("udb_url")?.let { udbUrl ->
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // createTempFile adds a unique part between the timestamped prefix and ".pdf", so two
            // opens within the same second get different files.
            val udboFile = File.createTempFile(
                CompositeUtils.concatThree("PDF_", sdf, "_"), ".pdf", requireContext().filesDir
            )
            // Kept in the field so onDestroyView can delete the file when the view goes away.
            this.udboFile = udboFile
            viewModel.downloadFile(udboFile, udbUrl)

            // The observer is tied to the view lifecycle, so it stops when the view is destroyed
            // and is registered again on recreation. The downloaded document opens at its first
            // page; rendering errors come back through onError.
            viewModel.fileResult.observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Result.Status.LOADING -> binding.progress.flProgress.show()
                    Result.Status.SUCCESS -> {
                        release()
                        // The layout's pdfView is a PdfView; the binding still types it as View.
                        val pdfView = binding.pdfView as PdfView
                        pdfView.errorListener = this@PdfSignedUdboFragment
                        // SUCCESS is assumed to always carry data; a null here throws.
                        pdfView.openDocument(result.data!!)
                        pdfView.scrollToTop()
                    }
                    Result.Status.ERROR -> {
                        release()
                        // ERROR is assumed to carry an exception, which showError displays.
                        showError(result.error!!)
                    }
                }
            }
        }
    }

    companion object
}
