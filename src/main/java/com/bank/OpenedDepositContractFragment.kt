/*
 * Downloads a contract PDF from the "doc_url" argument into a temporary file in the app's files
 * directory and lets the user share it through a chooser. The view model's fileResult drives the
 * screen: loading shows progress, success enables sharing through release, and an error disables
 * sharing and routes to onResultError. The optional Design argument styles the share button and
 * every error dialog. The temporary file is created in onViewCreated and deleted in onDestroyView.
 * Toolbar back and system back both notify closeListener before popping the back stack.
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
import com.rebbix.telviro.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenedDepositContractFragment : BaseFragment(R.layout.fragment_opened_deposit_contract),
    ErrorHandler2, ContinueButtonListener {

    private val viewModel: DocumentViewModel by viewModel()
    /**
     * Non-null only between onViewCreated and onDestroyView; while it is null, the share intent
     * carries a null stream.
     */
    private var pdfFile: File? = null

    private val binding by viewBinding(FragmentOpenedDepositContractBinding::bind)

    override fun setNextButtonText() {
        binding.tvScreenTitle.text = getString(R.string.deposits_contract)
        binding.btnShare.text = getString(R.string.button_share_text)
    }

    /**
     * Called on a successful download: hides progress and enables sharing.
     */
    override fun release() {
        with(binding) {
            progress.flProgress.hide()
            btnShare.enable()
        }
    }

    /**
     * Disables sharing and hides progress but, unlike the ERROR branch below, opens no dialog.
     */
    override fun onError(exception: Exception) {
        with(binding) {
            btnShare.disable()
            progress.flProgress.hide()
        }
    }

    /**
     * Read again from the arguments on each access. When it is null, the button keeps its layout
     * styling and dialogs get null design values.
     */
    private val design: Design? get() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        design?.buttonCornerRadius?.let {
            binding.btnShare.cornerRadius = dpToPx(resources, it).toInt()
        }
        // An unparsable or missing color gives null, which leaves the tint untouched.
        BankUtils.parseColorOrNull(design?.buttonColor)?.let {
            binding.btnShare.backgroundTintList = ColorStateList.valueOf(it.toInt())
        }


        // The timestamp forms the file name prefix. createTempFile appends a unique part and
        // ".pdf", and throws IOException if the file cannot be created.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
        val currentDateTime = simpleDateFormat.format(Date())

        pdfFile = File.createTempFile(
            "PDF_${currentDateTime}_",
            ".pdf",
            requireContext().filesDir
        )

        // The download starts only when the "doc_url" argument exists. Without it the file stays
        // empty and no result arrives.
        pdfFile?.let { file ->
            arguments?.getString("doc_url")?.let { documentUrl ->
                viewModel.downloadFile(
                    createTempFile = file,
                    url = documentUrl
                )

            }
        }

        // The button stays disabled for 400 ms, so repeated taps in that window are ignored. The
        // listener is notified before the pop.
        binding.ivBack.setOnClickListener {
            it.disable()
            closeListener?.onClose()
            requireActivity().supportFragmentManager.popBackStack()
            it.postDelayed({ it.enable() }, 400L)
        }

        // Registering with viewLifecycleOwner removes this callback when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeListener?.onClose()
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        )

        with(binding) {
            btnShare.setOnClickListener { btn ->
                btn.disable()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "application/pdf"
                // The authority is the package name plus ".provider". getUriForFile throws
                // IllegalArgumentException if no matching provider covers this file.
                val uri = pdfFile?.let {
                    FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.provider",
                        it
                    )
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                try {
                    startActivity(Intent.createChooser(intent, SHARE_REQUISITES_ACTION_TITLE))
                } catch (ex: ActivityNotFoundException) {
                    // An ActivityNotFoundException with a null message shows no dialog.
                    ex.message?.let { message ->
                        showErrorDialog(
                            message = message,
                            onClose = {
                                requireActivity().supportFragmentManager.popBackStack()
                            },
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius
                        )
                    }
                }
                btn.postDelayed({ btn.enable() }, 400L)
            }

            // A downloaded contract makes sharing possible; a failed download keeps it disabled.
            this@OpenedDepositContractFragment.viewModel.fileResult.observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    // LOADING shows progress until SUCCESS or ERROR arrives.
                    Result.Status.LOADING -> progress.flProgress.show()
                    Result.Status.SUCCESS -> release()
                    Result.Status.ERROR -> {
                        btnShare.disable()
                        progress.flProgress.hide()
                        // ERROR results are expected to carry a non-null error; the !! throws
                        // otherwise.
                        onResultError(result.error!!)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the downloaded PDF with the view, so a recreated view downloads into a fresh
        // file.
        pdfFile?.delete()
        pdfFile = null
        super.onDestroyView()
    }

    /**
     * Each error in the list is handled in turn, so several errors can open several dialogs. Types
     * not matched here fall back to the base handler.
     */
    override fun onResultError(error: Result.Error) {
        error.errors.forEach { errorType ->
            when (errorType) {
                is ProtocolError -> {
                    // Uses the server's message when present, otherwise the generic error text.
                    showErrorDialog(
                        message = errorType.message ?: getString(R.string.error_message),
                        onClose = { requireActivity().supportFragmentManager.popBackStack() },
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius
                    )
                }

                is Error500 -> {
                    // Either opens the full server error screen or shows a dialog, depending on
                    // the flag.
                    if (errorType.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = errorType.message ?: getString(R.string.error_500),
                            onClose = { requireActivity().supportFragmentManager.popBackStack() },
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius
                        )
                    }
                }

                // ErrorIo is matched by equality, not by type.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        onClose = { requireActivity().supportFragmentManager.popBackStack() },
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius
                    )
                }

                else -> super.onResultError(error)
            }
        }
    }

    /**
     * Switches to dark status bar icons and pushes the toolbar below the status bar.
     */
    override fun setToolbarTopMargin(statusBarHeight: Int) {
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = true
        binding.clToolBar.setMargins(top = statusBarHeight)
    }

    interface OnCloseListener {
        fun onClose()
    }

    companion object {
        /**
         * A fixed chooser title that is not taken from string resources.
         */
        private const val SHARE_REQUISITES_ACTION_TITLE = "Share requisites"
    }

    /**
     * Set by the host. When it is null, closing just pops the back stack.
     */
    var closeListener: OnCloseListener? = null
}
