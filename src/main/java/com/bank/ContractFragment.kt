/*
 * Shows a contract PDF downloaded from the "doc_url" argument and lets the user share it.
 * onViewCreated styles the share button from the optional Design argument and keeps it in its
 * status-false state. It creates a temp file under filesDir and asks PdfViewModel to download into
 * it. loadResult then opens that file in pdfView and switches the button to status true, or keeps
 * it at status false. Sharing passes the same file through a FileProvider URI, and onDestroyView
 * deletes it.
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
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import androidx.core.view.updatePadding

class ContractFragment : BaseFragment2(R.layout.fragment_contract), LoadingAware, ErrorAware {

    interface OnCloseListener {
        fun onClose()
    }

    /**
     * Called before the fragment pops itself on either back path, and from the callback passed to
     * each error dialog.
     */
    var listener: OnCloseListener? = null

    /**
     * Set in onViewCreated and cleared in onDestroyView, so rendering and sharing reach it only
     * through null-safe lets.
     */
    private var pdfFile: File? = null

    private val binding by viewBinding(FragmentContractBinding::bind)

    private val viewModel by viewModel<PdfViewModel>()

    /**
     * Re-read from arguments on every access; when the argument is missing, each styling step
     * below is skipped or receives null.
     */
    private val design: Design? get() = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            design?.buttonCornerRadius?.let {
                // The design radius is passed through scaleByDensity and then truncated to whole
                // pixels.
                btnShare.cornerRadius = resources.scaleByDensity(it.toFloat()).toInt()
            }
            BankUtils.parseColorOrNull(design?.buttonColor)?.let {
                btnShare.backgroundTintList = ColorStateList.valueOf(it)
            }
            // The button stays in status false until onLoadingFinished runs after a successful
            // download.
            applyButtonState(
                status = false,
                button = btnShare,
                customTextColor = null,
                color = BankUtils.parseColorOrNull(design?.buttonColor)
            )

            // Temporary file the downloaded contract is written to and shared from
            pdfFile = File.createTempFile(
                "PDF_${SimpleDateFormat("yyyyMMdd_HHmmss").format(
                    Date()
                )}_", ".pdf", requireContext().filesDir
            )

            // Without a "doc_url" argument no download starts, so the button never leaves status
            // false and the progress overlay is never hidden.
            pdfFile?.let { file ->
                arguments?.getString("doc_url")?.let { this@ContractFragment.viewModel.loadDocument(file, it) }
            }

            ivBack.clickWithDebounce {
                listener?.onClose()
                // onClose runs before the pop, while the fragment is still attached.
                requireActivity().supportFragmentManager.popBackStack()
            }

            // The callback is bound to viewLifecycleOwner and removed with the view; enabled=true
            // makes it replace default back handling at once.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    listener?.onClose()
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })

            btnShare.setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/pdf"
                    // FileProvider.getUriForFile throws unless a provider with the authority
                    // "<package>.provider" exposes filesDir; a null pdfFile puts a null
                    // EXTRA_STREAM.
                    val uri = pdfFile?.let { file ->
                        FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file)
                    }
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                try {
                    startActivity(
                        Intent.createChooser(
                            shareIntent, "Share requisites"
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught, and a toast appears only when the
                    // exception has a message.
                    ex.message?.let { showToast(it) }
                }
            }

            // Other LoadState values are ignored, so the progress overlay stays until Success or
            // Fail arrives.
            this@ContractFragment.viewModel.loadResult.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is LoadState.Success -> {
                        // Rendering reads the temp file the document was downloaded into (the
                        // project's PdfView opens files, not bytes).
                        pdfFile?.let { pdfView.openDocument(it) }
                        onLoadingFinished()
                    }

                    is LoadState.Fail -> {
                        onLoadingFailed(state.exception)
                    }

                    else -> {}
                }
            }
        }
    }

    // The file belongs to this view; it is deleted when the view is destroyed.
    override fun onDestroyView() {
        // The file is deleted before super runs; the Boolean result of delete is ignored.
        pdfFile?.delete()
        pdfFile = null
        super.onDestroyView()
    }

    override fun setNextButtonText() = with(binding) {
        tvTitle.text = getString(R.string.deposits_contract)
        btnShare.text = getString(R.string.button_share_text)
    }

    override fun setToolbarTopMargin(topInset: Int) {
        with(binding) {
            val windowInsetController =
                WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            windowInsetController.isAppearanceLightStatusBars = true
            // The toolbar is padded by the inset so its content sits below the status bar, whose
            // icons are set to the light-appearance style.
            clToolBar.updatePadding(top = topInset)
        }
    }

    override fun onLoadingFinished() {
        binding.progress.flProgress.hide()
        applyButtonState(
            status = true,
            button = binding.btnShare,
            customTextColor = null,
            color = BankUtils.parseColorOrNull(design?.buttonColor)
        )
    }

    /**
     * Unlike onLoadingFinished, nothing is rendered; the button only returns to status false.
     */
    override fun onLoadingFailed(error: Exception) {
        applyButtonState(
            status = false,
            button = binding.btnShare,
            customTextColor = null,
            color = BankUtils.parseColorOrNull(design?.buttonColor)
        )
        binding.progress.flProgress.hide()
    }

    /**
     * Each item in errors is handled on its own, so one Result.Error can open several dialogs in a
     * row.
     */
    override fun showErrors(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    val message = it.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = message
                    ) { listener?.onClose() }
                }
                is Error500 -> {
                    // The flag chooses a full server-error screen, which does not call onClose,
                    // over a dialog that does.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = it.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = message
                        ) {
                            listener?.onClose()
                        }
                    }
                }
                // ErrorIo is matched by equality as a single object and always gets the fixed
                // no-connection text.
                ErrorIo -> {
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = getString(R.string.error_no_internet_connection)
                    ) { listener?.onClose() }
                }
                else -> {
                    // The whole Result.Error is passed on, not the single unmatched item, once for
                    // each such item.
                    super.showErrors(error)
                }
            }
        }
    }

    companion object
}
