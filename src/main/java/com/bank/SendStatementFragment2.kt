/*
 * Shows a statement-sharing screen. Once its view exists, it asks the view model for a PDF
 * statement for an account number and date range read from the arguments. The user can then share
 * the downloaded file through the system chooser. While loading, the share button is disabled and
 * shows a spinner instead of the full-screen overlay, and the pdfUrl observer stores the file and
 * restores the button. View-model errors become dialogs, an error screen or the base handler, and
 * some dialogs retry when closed. An optional design from the arguments tints and rounds the share
 * button.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.rebbix.telviro.R
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class SendStatementFragment2 : BaseFragment(R.layout.fragment_send_statement), LoadingView, ErrorView {

    /**
     * Null until the pdfUrl observer delivers a file; a share tapped before then sends the intent
     * with a null stream extra.
     */
    private var statementFile: File? = null
    /**
     * Set by the caller; both back paths notify it before popping the back stack, and a null
     * listener is simply skipped.
     */
    var listener: OnCloseListener? = null
    private var statusText: String = ""

    companion object {
        /**
         * Attaches the arguments through withArgs before returning; onViewCreated later reads the
         * account number, both dates and the design back from them by key.
         */
        fun newInstance(
            accountNum: String,
            beginDate: String,
            endDate: String,
            bottomSheet: OnCloseListener?,
            design: Design?
        ): SendStatementFragment2 {
            val fragment = SendStatementFragment2()
            fragment.withArgs(
                IbanStatementArguments(
                    fragment, bottomSheet, accountNum, beginDate, endDate, design
                )
            )
            return fragment
        }
    }

    val binding by viewBinding(SendStatementBindingFactory)
    /**
     * Koin resolves the view model lazily on first access, so the request and observers in
     * onViewCreated are what create it.
     */
    private val viewModel: FileDownloadViewModel by viewModel()

    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.send_statement_screen_title)
        binding.btnShare.text = getString(R.string.button_share_text)
    }

    interface OnCloseListener {
        fun onBackRequested()
    }

    /**
     * Read from the arguments on every access rather than cached, and null whenever no design was
     * passed.
     */
    val design: Design?
        get() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")

    /**
     * Hides the full-screen overlay and moves the loading indication onto the share button, which
     * stays disabled meanwhile.
     */
    override fun showLoading() {
        binding.layoutProgress.flProgress.hide()
        showButtonProgress(
            true, binding.btnShare, color = BankUtils.parseColorOrNull(
                design?.buttonColor
            )
        )
    }

    /**
     * The exception itself is ignored; only the loading state is cleared and the button
     * re-enabled.
     */
    override fun showError(e: Exception) {
        showButtonProgress(
            false, binding.btnShare, color = BankUtils.parseColorOrNull(
                design?.buttonColor
            )
        )
        binding.layoutProgress.flProgress.hide()
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        design?.apply {
            // The tint is applied only when a colour could be parsed, so an unparseable value
            // keeps the layout's default background.
            val numb = GraphicsUtils.parseButtonColor(this, BankUtils)
            numb?.let { safeColor ->
                binding.btnShare.backgroundTintList = ColorStateList.valueOf(safeColor.toInt())
            }
            // The radius goes through MiscUtils.scaleByDensity and is truncated to whole pixels; a
            // missing radius keeps the layout's corner radius.
            buttonCornerRadius?.toInt()?.let {
                binding.btnShare.cornerRadius =
                    MiscUtils.scaleByDensity(resources, it).toInt()
            }
            showButtonProgress(
                false, binding.btnShare, color = BankUtils.parseColorOrNull(buttonColor)
            )
        }

        // The PDF request is sent only when the account number and both dates are present; if any
        // is missing, nothing is requested and no file ever arrives for sharing.
        val accountNum = arguments?.getString("iban_for_statement")
        if (accountNum != null) {
            val beginDate = arguments?.getString("begin_date")
            if (beginDate != null) {
                val endDate = arguments?.getString("end_date")
                if (endDate != null) {
                    viewModel.requestPdf(
                        accountNum = accountNum,
                        beginDate = beginDate,
                        endDate = endDate
                    )
                }
            }
        }

        // Calls disable on the tapped view, notifies the listener and pops the activity's back
        // stack, then hides the keyboard 400 ms later through that view.
        binding.ivBack.setOnClickListener { v ->
            v.disable()
            listener?.onBackRequested()
            requireActivity().supportFragmentManager.popBackStack()
            v.postDelayed({ ViewUtils.hideKeyboard(v) }, 400)
        }

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed;
        // unlike the toolbar arrow it neither disables anything nor hides the keyboard.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                listener?.onBackRequested()
                requireActivity().supportFragmentManager.popBackStack()
            }
        })

        binding.btnShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"

                // The authority must match a FileProvider declared under the package name plus
                // .provider, or getUriForFile throws; with no file yet the Uri is null.
                val pdfUri = statementFile?.let { file ->
                    FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.provider",
                        file
                    )
                }

                putExtra(
                    Intent.EXTRA_STREAM,
                    pdfUri
                )

                // A missing date reaches the string format as null, which Java formatting renders
                // as the text null for a string placeholder.
                val begin_date = arguments?.getString("begin_date")
                val end_date = arguments?.getString("end_date")

                val subject = getString(
                    R.string.send_statement_message_subject,
                    begin_date,
                    end_date
                )
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }

            // ActivityNotFoundException means no activity could take the chooser intent; its
            // message is shown in a dialog when present, otherwise the failure stays silent.
            try {
                startActivity(Intent.createChooser(shareIntent, "Share requisites"))
            } catch (e: ActivityNotFoundException) {
                e.message?.let { safeError ->
                    showErrorDialog(message = safeError)
                }
            }
        }
        // The emitted value is the downloaded File; storing it enables sharing, and the button and
        // overlay are reset whether or not loading was shown.
        viewModel.pdfUrl.observe(viewLifecycleOwner) {
            showButtonProgress(
                false, binding.btnShare, color = BankUtils.parseColorOrNull(design?.buttonColor)
            )
            binding.layoutProgress.flProgress.hide()
            statementFile = it
        }

        // Failures reset the same loading state before being routed through showErrors below.
        viewModel.error.observe(viewLifecycleOwner) {
            showButtonProgress(
                false, binding.btnShare, color = BankUtils.parseColorOrNull(design?.buttonColor)
            )
            binding.layoutProgress.flProgress.hide()
            showErrors(it)
        }
    }

    override fun showErrors(error: Result.Error) {
        // Each contained error is handled separately, so several items can open several dialogs;
        // for an item matching no case the base handler receives the whole error again.
        error.errors.forEach { domain ->
            when (domain) {
                is ProtocolError -> {
                    // The button is tinted with the design's button colour.
                    showErrorDialog(
                        message = domain.message ?: getString(R.string.error_message),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        onClose = {
                        })
                }

                is Error500 -> {
                    // The flag chooses between opening the server error screen and a dialog whose
                    // closing retries.
                    if (domain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = domain.message ?: getString(R.string.error_500),
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                        ) {
                            // The retry asks the view model for the statement URL again rather
                            // than repeating requestPdf.
                            viewModel.getStatementPdfUrl()
                        }
                    }
                }

                ErrorIo -> {
                    // Connectivity failures always use the fixed no-internet text and retry the
                    // same way when the dialog is closed.
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        onClose = {
                            viewModel.getStatementPdfUrl()
                        })
                }

                else -> super.showErrors(error)
            }
        }
    }

    /**
     * While [isLoading] the button is disabled and shows a spinner in its text colour as its icon;
     * afterwards it is enabled again without the spinner. A given [color] tints the button.
     */
    private fun showButtonProgress(isLoading: Boolean, button: MaterialButton, color: Int? = null) {
        button.isEnabled = !isLoading
        // A null colour leaves the current tint untouched rather than clearing it.
        color?.let { button.backgroundTintList = ColorStateList.valueOf(it) }
        button.icon = if (isLoading) {
            val spec = CircularProgressIndicatorSpec(button.context, null).apply {
                indicatorColors = intArrayOf(button.currentTextColor)
            }
            IndeterminateDrawable.createCircularDrawable(button.context, spec)
        } else {
            null
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        val windowInsetsController = WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        )
        // Requests dark status-bar icons, then applies the inset as top padding so the toolbar
        // content starts below the status bar.
        windowInsetsController.isAppearanceLightStatusBars = true
        binding.clToolBar.updatePadding(top = topInset)
    }
}
