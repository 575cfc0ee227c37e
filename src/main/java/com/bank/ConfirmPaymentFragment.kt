/*
 * Shows the confirmation step of a transfer from another bank's card: a WebView for a URL handed
 * to loadUrl, then a success dialog and a sheet for naming a template. newInstance packs the
 * payment, three transfer ids and an optional screen design into the arguments. onViewCreated
 * reads them back, sets up the WebView and the background, and, when all three ids are present,
 * asks the view model for the transfer status and then to perform the transfer. The view model's
 * three results and the activity-scoped send result are each forwarded to a separate handler
 * object that receives this fragment. Leaving by the header icon or by back goes through
 * finishFragment, and showError maps each error type to a dialog or the server-error screen.
 */
package com.bank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding

class ConfirmPaymentFragment : BaseFragment2(R.layout.fragment_confirm_payment) {

    /**
     * Scoped to this fragment, unlike paymentViewModel below.
     */
    internal val viewModel: ConfirmPaymentViewModel by viewModel()

    /**
     * Scoped to the activity, so the payment send result is shared with its other screens.
     */
    val paymentViewModel: P2pSelectSenderViewModel by activityViewModel()
    /**
     * Built with ConfirmPaymentBindingFactory, which throws if any required view of the layout is
     * missing.
     */
    private val bindingDelegate: FragmentConfirmPaymentBinding by viewBinding(ConfirmPaymentBindingFactory)
    var isLoading = false
    var isFirstLoad = false
    var pendingAlpha = 0f
    var isDialogShown = false
    /**
     * Optional; finishFragment notifies it, when set, before popping the back stack.
     */
    var finishListener :FinishListener? = null
    /**
     * The three ids start empty and are filled from the arguments in onViewCreated; retryAction
     * reuses them for later status requests.
     */
    var transferId :String= ""
    var transferOrderId :String= ""
    var transferExternalId :String= ""
    var title:String=""

    fun getBinding() = bindingDelegate

    /**
     * Sets the screen title, not a button label, to the confirmation title string.
     */
    override fun setNextButtonText() {
        getBinding().title.text = getString(R.string.confirm_payment_screen_title)
    }

    /**
     * Null when there are no arguments or newInstance got a null design; callers then pass null
     * radius and colour on.
     */
    fun getScreenDesign(): Design? {
        return arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
    }

    companion object {
        /** The confirmation of a transfer from a card of another bank, under the ids its transfer got. */
        fun newInstance(
            payment: P2pItem.Payment,
            transferId: String,
            transferOrderId: String,
            transferExternalId: String,
            design: Design?,
        ) = ConfirmPaymentFragment().apply {
            // These keys must match the ones that onViewCreated and getScreenDesign read back.
            arguments = Bundle().apply {
                putParcelable("p2p_item", payment)
                putString("transfer_id", transferId)
                putString("transfer_order_id", transferOrderId)
                putString("transfer_external_id", transferExternalId)
                putParcelable("EXTRA_SCREEN_DESIGN", design)
            }
        }
    }

    fun interface FinishListener {
        fun onFinish()
    }

    /**
     * Installs ThreeDsWebViewClient, which gets this fragment, the binding and the starting URL,
     * before the request so that it sees the first page load. postUrl with an empty byte array
     * sends a POST with no body, not a GET.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadUrl(url: String) {
        val binding = getBinding()

        with(binding) {
            webView.webViewClient = ThreeDsWebViewClient(this@ConfirmPaymentFragment, binding, url)
            val postData = ByteArray(0)
            binding.webView.postUrl(url, postData)
        }
    }


    /**
     * The sheet can be dragged but not hidden, and setCancelable(false) keeps back presses and
     * outside touches from closing it. The keyboard is requested for the name field before the
     * sheet is shown.
     */
    fun showEnterTemplateNameDialog() {
        val dialogBinding = ActionButtonBinding.inflate(LayoutInflater.from(requireContext()))

        val dialog = BottomSheetDialog(requireContext(), R.style.RoundedBottomSheetDialog)


        val design = getScreenDesign()
        design?.let {
            // Applied only when the design sets a radius; otherwise the button keeps the radius
            // from its style.
            it.buttonCornerRadius?.let { radius ->
                dialogBinding.btnAction.cornerRadius = resources.scaleByDensity(radius).toInt()
            }
        }
        FragmentNavigator.showKeyboard(requireActivity(), dialogBinding.etTemplateName)
        dialogBinding.tvTitle.text = getString(R.string.dialog_enter_template_name_title)
        dialogBinding.btnAction.text = getString(R.string.dialog_enter_template_name_button)

        dialogBinding.etTemplateName.addTextChangedListener(
            ActionButtonTextWatcher3(
                dialogBinding.etTemplateName,
                this,
                dialogBinding
            )
        )
        dialogBinding.ivClose.setOnClickListener(DismissClickListener2(this))
        dialogBinding.btnAction.setOnClickListener(TemplateNameClickListener(dialogBinding, dialog, this))

        dialog.behavior.apply {
            isHideable = false
            isDraggable = true
        }
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        // These listeners are attached after show. Because the dialog is not cancelable, the
        // cancel listener runs only when the dialog is cancelled in code.
        dialog.setOnDismissListener(NoOpDismissListener4())
        dialog.setOnCancelListener(CancelListener())
    }

    /**
     * Binds the success dialog of a finished transfer: Done finishes with a templates refresh,
     * the template button closes the dialog and asks for a template name.
     */
    fun onConfirmBottomFragmentResult(view: View, viewBinding: ViewBinding) {
        // Throws ClassCastException if any other binding type is passed in.
        val binding = viewBinding as DialogP2pSuccessBinding
        binding.blurView.applyBlur(requireActivity())
        // The Done button is tinted only when the design colour parses; otherwise it keeps its
        // default tint.
        BankUtils.parseColorOrNull(getScreenDesign()?.buttonColor)?.let { binding.btnDone.applyTint(it) }
        binding.title.text = getString(R.string.p2p_success_title)
        binding.btnDone.text = getString(R.string.exchange_success_button_text)
        binding.btnCreateTemplate.text = getString(R.string.p2p_success_create_template)
        binding.btnDone.setOnClickListener(FinishClickListener2(this))
        binding.btnCreateTemplate.setOnClickListener(PopBackClickListener2(this))
    }

    /** Back on the success dialog: the transfer is done, so the payment flow closes. */
    fun onDismissBottomFragmentResult() {
        requireActivity().finish()
    }

    /** Asks for the transfer status again after a status that was neither done nor failed. */
    fun retryAction() {
        viewModel.statusTransfer(transferId, transferOrderId, transferExternalId)
    }

    fun finishFragment() {
        // The WebView is destroyed first, so it stops loading before the listener runs and the
        // fragment leaves; it must not be used after this call.
        getBinding().webView.destroy()
        finishListener?.onFinish()
        // Pops the activity's back stack, so this fragment must have been added there through the
        // activity's fragment manager.
        requireActivity().supportFragmentManager.popBackStack()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // JavaScript and DOM storage are on for the confirmation pages. Wide viewport with
        // overview mode fits the page to the screen width, and pinch zoom works without on-screen
        // controls.
        val webSettings = getBinding().webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        val item: P2pItem.Payment? = arguments?.getParcelable("p2p_item")
        // Only card payments set the background: the item's own image first, then the design's
        // image for this screen, then the bundled default. Other payment kinds leave the image as
        // the layout defines it.
        when (item) {
            is P2pItem.Payment.Card -> {
                val background = item.screenBackground
                if (background != null) {
                    getBinding().image.loadImage(background)
                } else {
                    val background: String? =
                        getScreenDesign()?.screens?.confirmPayOtherCard?.background
                    if (background != null) {
                        getBinding().image.loadImage(background)
                    } else {
                        getBinding().image.setImageResource(R.drawable.background_p2p_full_screen)
                    }
                }
            }
            else -> Unit
        }

        // Missing arguments become empty strings, which the check below treats as absent.
        transferId = arguments?.getString("transfer_id") ?: ""
        transferOrderId = arguments?.getString("transfer_order_id") ?: ""
        transferExternalId = arguments?.getString("transfer_external_id") ?: ""

        // Both requests need all three transfer identifiers
        if (transferId.isNotEmpty() && transferOrderId.isNotEmpty() && transferExternalId.isNotEmpty()) {
            // Status is requested before the transfer is performed; each answer arrives on its own
            // LiveData observed below.
            viewModel.statusTransfer(transferId,transferOrderId,transferExternalId)
            viewModel.performTransfer(transferId,transferOrderId,transferExternalId)
        }

        getBinding().icon.clickSafe { finishFragment() }

        // Tied to the view lifecycle, so the callback goes away with the view; back always runs
        // finishFragment instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishFragment()
                }
            }
        )

        // A new handler object is built for each emission and gets this fragment; the handlers for
        // this result and for the send result also get the binding.
        viewModel.checkResult.observe(
            viewLifecycleOwner,
            { ObserverHandler4(3, getBinding(), this).invoke(it) }
        )

        viewModel.performResult.observe(
            viewLifecycleOwner,
            { DispatchingFunction2(this, 6).invoke(it) }
        )

        viewModel.statusResult.observe(
            viewLifecycleOwner,
            { DispatchLambda3(this, 9).invoke(it) }
        )

        paymentViewModel.sendResult.observe(
            viewLifecycleOwner,
            { CallbackDispatcher6(2, getBinding(), this).invoke(it) }
        )
    }


    override fun showError(error: Result.Error) {
        // Each entry of the error list is handled on its own, so a list with several entries can
        // open several dialogs. An unmatched entry hands the whole Result.Error to the base
        // handler, once for each such entry.
        error.errors.forEach { appError ->
            when (appError) {
                is ProtocolError -> {
                    val message = appError.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        message = message,
                        cornerRadius = getScreenDesign()?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getScreenDesign()?.buttonColor,
                            buttonCornerRadius = getScreenDesign()?.buttonCornerRadius
                        ), onClose = { ConfirmAction(this, 4)() }
                    )
                }

                is Error500 -> {
                    // The flag picks the full server-error screen over a dialog; in the dialog,
                    // the server's message wins over the default text when present.
                    if (appError.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = appError.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            message = message,
                            cornerRadius = getScreenDesign()?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getScreenDesign()?.buttonColor,
                                buttonCornerRadius = getScreenDesign()?.buttonCornerRadius
                            ), onClose = { ConfirmAction(this, 4)() }
                        )
                    }
                }

                // The offline dialog closes through a different action than the protocol and
                // server dialogs.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        cornerRadius = getScreenDesign()?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getScreenDesign()?.buttonColor,
                            buttonCornerRadius = getScreenDesign()?.buttonCornerRadius
                        ), onClose = { ContactBadgeCallback(this, 5)() }
                    )
                }

                else -> {
                    super.showError(error)
                }
            }
        }
    }


    override fun setToolbarTopMargin(topMargin: Int) {
        // The top inset is applied as padding of the container, so the container keeps its place
        // while its content moves down.
        getBinding().container.updatePadding(top = topMargin)
    }
}
