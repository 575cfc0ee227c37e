/*
 * Downloads a receipt PDF into app-private storage, shows it in a PdfView and lets the user share
 * the file through the system chooser. onViewCreated styles the share button from the Design
 * argument, starts the download through the activity-shared TransactionViewModel and observes
 * statementPdfState: LOADING shows progress, SUCCESS opens the file and calls onLoadingFinished,
 * and ERROR ends in onLoadingFailed. Only onLoadingFinished enables sharing, and showErrors maps
 * each error type to a dialog or an error screen.
 */
package com.bank

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.creditdnepr.ui_new_design.pdf.PdfView
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import androidx.core.view.updatePadding

class SendStatementFragment :
    BaseFragment2(R.layout.fragment_send_statement),
    LoadingAware,
    ErrorAware {

    private val binding by viewBinding2(FragmentSendStatementBinding::bind)

    /**
     * Koin's sharedViewModel scopes the model to the host activity, so statementPdfState and
     * selectedCardId are shared with other fragments of that activity.
     */
    val viewModel by sharedViewModel<TransactionViewModel>()
    /**
     * Target of the download; it is set once in onViewCreated and later read by the share button
     * and the ERROR branch.
     */
    private var tempFile: File? = null

    /**
     * Set by the caller and invoked before popping the back stack from both the toolbar button and
     * system back; nothing is called when it is null.
     */
    var dismissListener: DismissListener? = null

    /**
     * Null when there are no arguments or no design under EXTRA_SCREEN_DESIGN; every caller below
     * tolerates null and keeps the default styling.
     */
    fun getDesign(): Design? = arguments?.getParcelable(EXTRA_SCREEN_DESIGN)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val design = getDesign()
        val b = binding

        BankUtils.parseColorOrNull(design?.buttonColor)?.let { bgColor ->
            b.btnShare.backgroundTintList = ColorStateList.valueOf(bgColor)
        }
        // The radius is scaled by screen density, then truncated to whole pixels for cornerRadius.
        design?.buttonCornerRadius?.let { radius ->
            b.btnShare.cornerRadius = resources.scaleByDensity(radius).toInt()
        }

        // Sharing is blocked until onLoadingFinished confirms the document rendered.
        applyButtonState(
            status = false,
            button = b.btnShare,
            customTextColor = BankUtils.parseColorOrNull(design?.buttonColor),
        )

        // Minute precision: two downloads started in the same minute resolve to the same File in
        // filesDir.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmm").format(Date())
        val fileName = "Квитанція_по_операції_$timestamp.pdf"
        val file = File(requireContext().filesDir, fileName)
        tempFile = file

        // Without a doc_url argument nothing is downloaded, so the progress view never shows and
        // sharing stays disabled.
        val url = arguments?.getString(EXTRA_RECEIPT_URL)
        if (url != null) {
            viewModel.getStatementPdf(url, file)
        }

        (b.pdfView as PdfView).apply {
            this.minZoom = 0.9f
        }

        b.ivBack.setOnClickListener { clickedView ->
            clickedView.disable()
            dismissListener?.onDismiss()
            requireActivity().supportFragmentManager.popBackStack()
            // Re-enable the button after a short delay to ignore repeated taps
            clickedView.postDelayed({ clickedView.enable() }, 400L)
        }
        // Enabled from the start and bound to the view lifecycle, so while the view exists system
        // back always notifies dismissListener and pops this fragment instead of using the default
        // behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismissListener?.onDismiss()
                    requireActivity().supportFragmentManager.popBackStack()
                }
            },
        )

        b.btnShare.setOnClickListener {
            val shareIntent =
                Intent(Intent.ACTION_SEND).apply {
                    type = "application/pdf"
                    // getUriForFile throws unless a FileProvider with authority packageName plus
                    // .provider is declared and its paths cover filesDir; only
                    // ActivityNotFoundException is caught below.
                    val fileUri =
                        tempFile?.let { fileRef ->
                            FileProvider.getUriForFile(
                                requireContext(),
                                "${requireContext().packageName}.provider",
                                fileRef,
                            )
                        }
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(
                            R.string.send_payment_receipt_message_subject,
                            viewModel.selectedCardId,
                        ),
                    )
                }
            try {
                startActivity(Intent.createChooser(shareIntent, "Share requisites"))
            } catch (e: ActivityNotFoundException) {
                // When no app can take the intent, the exception message is shown as a toast, but
                // only if it is non-null.
                e.message?.let { message ->
                    showToast(message)
                }
            }
        }

        viewModel.statementPdfState.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.ERROR -> {
                    // A file already on disk is opened for viewing, yet onLoadingFailed runs
                    // afterwards in every case, so after an error the share button stays disabled
                    // and progress is hidden.
                    if (tempFile?.exists() == true) {
                        try {
                            (b.pdfView as PdfView).openDocument(tempFile!!)
                        } catch (e: Exception) {
                            onLoadingFailed(e)
                        }
                    }
                    onLoadingFailed(Exception())
                }
                // Sharing is disabled again for every new download, even after an earlier success.
                Result.Status.LOADING -> {
                    b.layoutProgress.flProgress.show()
                    applyButtonState(
                        status = false,
                        button = b.btnShare,
                        customTextColor = BankUtils.parseColorOrNull(getDesign()?.buttonColor),
                    )
                }
                Result.Status.SUCCESS -> {
                    try {
                        (b.pdfView as PdfView).openDocument(result.data!!)
                        // openDocument reads the pages synchronously; its failures go to the view's
                        // error listener instead of throwing.
                        onLoadingFinished()
                    } catch (e: Exception) {
                        onLoadingFailed(e)
                    }
                }
            }
        }
    }

    override fun setNextButtonText() {
        val b = binding
        b.sendReceiptButton.text =
            getString(R.string.transaction_details_button_text_send_receipt)
        b.btnShare.text = getString(R.string.button_share_text)
    }

    override fun onLoadingFinished() {
        val b = binding
        (b.pdfView as PdfView).apply {
            // coerceIn needs baseZoom <= maxZoom. With baseZoom 1.0, 0.9 is raised to 1.0, which
            // equals baseZoom, so horizontalOffset resets to 0; with baseZoom 0.8 the zoom stays
            // 0.9 and the offset is kept.
            val newZoom = 0.9f.coerceIn(baseZoom, maxZoom)
            zoom = newZoom
            if (zoom <= baseZoom) {
                horizontalOffset = 0f
            }
            computeContentHeight()
            invalidate()
        }

        b.layoutProgress.flProgress.hide()
        applyButtonState(
            status = true,
            button = b.btnShare,
            customTextColor = BankUtils.parseColorOrNull(getDesign()?.buttonColor),
        )
    }

    /**
     * The exception is not inspected: the share button is disabled and progress hidden, while the
     * PdfView keeps whatever it already shows.
     */
    override fun onLoadingFailed(e: Exception) {
        val b = binding
        applyButtonState(
            status = false,
            button = b.btnShare,
            customTextColor = BankUtils.parseColorOrNull(getDesign()?.buttonColor),
        )
        b.layoutProgress.flProgress.hide()
    }

    override fun setToolbarTopMargin(top: Int) {
        // Requests dark status-bar icons and applies the inset top as padding, not margin, on the
        // toolbar.
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = true
        binding.clToolBar.updatePadding(top = top)
    }

    override fun showErrors(error: Result.Error) {
        // Each entry in error.errors is handled separately, so several entries can show several
        // dialogs, and every unmatched entry hands the whole Result.Error to super.
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    val message = it.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        message = message,
                        designInfo = DesignInfo(buttonBackgroundColor = getDesign()?.buttonColor, buttonCornerRadius = getDesign()?.buttonCornerRadius),
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        onClose = { CloseErrorAction(this, 19)() },
                    )
                }
                is Error500 -> {
                    // isShowErrorScreen picks a full server-error screen over a dialog; otherwise
                    // the server message or the generic 500 text is shown.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = it.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            message = message,
                            designInfo = DesignInfo(buttonBackgroundColor = getDesign()?.buttonColor, buttonCornerRadius = getDesign()?.buttonCornerRadius),
                            cornerRadius = getDesign()?.buttonCornerRadius,
                            onClose = { ActionInvoker(this, 12)() },
                        )
                    }
                }
                // Matched by equality rather than by type; a fixed no-connection text is shown.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        designInfo = DesignInfo(buttonBackgroundColor = getDesign()?.buttonColor, buttonCornerRadius = getDesign()?.buttonCornerRadius),
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        onClose = { CloseErrorAction(this, 19)() },
                    )
                }
                else -> {
                    super.showErrors(error)
                }
            }
        }
    }

    /**
     * A fun interface, so callers may assign a lambda to dismissListener.
     */
    fun interface DismissListener {
        fun onDismiss()
    }

    companion object {
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
        private const val EXTRA_RECEIPT_URL = "doc_url"
    }
}
