/*
 * Shows the details of one card or account payment, with buttons to go back, send a receipt,
 * repeat the payment, start an installment and mask the balance. onViewCreated sets up click
 * listeners, subscribes to LiveData from the view models, starts loading the profile, design and
 * messengers, and then turns any parcelable events in the fragment arguments into filters on the
 * transaction view model. Observed results are cached in mutable fields such as profile, design,
 * payment and messengers, which the click handlers, error dialogs and tracking suffix read later.
 * Until the matching LiveData emits, those readers see null or empty values. The private inflater
 * object at the end builds the view binding by finding every required child view and throwing when
 * one is absent.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.postDelayed
import androidx.viewbinding.ViewBindings
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.Template
import com.bank.domain.model.utilities.CommunalTransactionRequest
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Besides showing the transaction, the fragment is the listener for the messenger bottom sheet and
 * the statement dialog. onMessengerClick forwards the chosen messenger to messengerViewModel, and
 * onDismiss resets the status bar icon appearance.
 */
class TransactionDetailsFragment :
    BaseFragment2(R.layout.fragment_transaction_details_new_design),
    MessengerBottomSheetDialog.MessengerListener,
    SendStatementFragment.DismissListener
{

    // Starts empty and is never reassigned here. It is passed to setPayment, and the repeat button
    // converts it with toInt only when it is non-empty, so "123" becomes repeat(123).
    var transactionId: String = ""
    var amountText: String = ""
    // First read from the "pay_item" argument, then replaced by every paymentState emission. While
    // it is null, updateBalanceVisibility changes only the eye icon.
    var payment: P2pItem.Payment? = null
    var template: Template? = null
    // Holds the last value emitted by messengerViewModel.url.
    var trackingId: String = ""
    // Replaced wholesale by each messengersLiveData emission and starts as an empty list.
    var messengers: List<Messenger> = emptyList<Messenger>()

    // design stays null until the design LiveData emits. Error dialogs built before then get null
    // button color and corner radius.
    var design: Design? = null
    // profile stays null until loadProfile delivers a value. Until then the re-identification
    // checks evaluate to false, and the phone in the tracking suffix is interpolated as the text
    // "null".
    var profile: Profile? = null

    // Starts false, so the balance is shown. The ivMaskedBalance click flips it and re-renders the
    // balance.
    var balanceHidden: Boolean = false
    var installmentAvailable: Boolean = false
    // These flags are set only in onViewCreated, when the matching argument is present.
    // hasPrimaryEvent picks the branch of buildTrackingSuffix, and hasSecondaryEvent suppresses
    // NavigateToAccountEvent in showPayment.
    var hasPrimaryEvent: Boolean = false
    var hasSecondaryEvent: Boolean = false

    // Built by TransactionDetailsBindingInflater from the fragment's root view, which comes from
    // the layout passed to BaseFragment2.
    val binding by viewBinding(TransactionDetailsBindingInflater)

    // These two view models are scoped to the activity, so their state is shared with other
    // fragments of that activity. The remaining ones are scoped to this fragment.
    val detailsViewModel by viewModel<TransactionViewModel>(ownerProducer = { requireActivity() })
    val messengerViewModel by viewModel<MessengerViewModel>(ownerProducer = { requireActivity() })
    // The view models below are fragment-scoped. profileViewModel supplies the profile and its
    // re-identification flags, balanceViewModel supplies installments, and sharedEventViewModel
    // supplies the design.
    val profileViewModel by viewModel<CategoriesViewModel>()
    val accountViewModel by viewModel<AccountViewModel>()
    val balanceViewModel by viewModel<InstallmentViewModel>()
    val sharedEventViewModel by viewModel<DesignViewModel>()

    // Registered as a property initializer because registerForActivityResult must be called before
    // the fragment is created. Whatever result code comes back, the callback reloads the profile
    // so the re-identification flags are read again.
    val reIdentificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { profileViewModel.loadProfile() }

    // Both events are read once, lazily, from the arguments TransactionServiceActivity passes on
    // (the transaction payload and the template item).
    val primaryEvent: Parcelable? by lazy { arguments?.getParcelable<Parcelable>("EXTRA_TRANSACTION_PAYLOAD") }
    // While primaryEvent is non-null, neither showPayment nor updateBalanceVisibility writes
    // tvCardBalance, so the balance text is left as the layout provides it.
    val secondaryEvent: Parcelable? by lazy { arguments?.getParcelable<Parcelable>("EXTRA_TEMPLATE_ITEM") }

    // Fills the static labels. tvCardTitle gets the balance label here, but showPayment later
    // overwrites it with the IBAN for account payments.
    override fun setNextButtonText() {
        val bindingTemp = binding
        bindingTemp.tvCardTitle.text = getString(R.string.transaction_details_balance)
        bindingTemp.tvAccountBalanceTitle.text = getString(R.string.transaction_details_balance)
        bindingTemp.tvRePay.text = getString(R.string.transaction_details_button_text_repeat_payment)
        bindingTemp.tvSendReceipt.text = getString(R.string.transaction_details_button_text_send_receipt)
        bindingTemp.tvSupport.text = getString(R.string.transaction_details_button_text_ask_question)
        bindingTemp.tvStartInstallment.text = getString(R.string.start_installment_button_text)
    }

    // Applies the system top inset as the top margin of llContainer, so the content starts below
    // the status bar.
    override fun setToolbarTopMargin(topInset: Int) {
        val binding = this.binding
        binding.llContainer.applyMargins(top = topInset)
    }

    // The order matters: listeners and observers are registered first, then the loads are started,
    // and only then are argument events forwarded as filters.
    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)
        // May be null when the argument is missing; the paymentState observer can fill it later.
        payment = arguments?.getParcelable<P2pItem.Payment>("pay_item")
        val binding = this.binding

        // Each click handler here disables its view and re-enables it after 400 ms, which absorbs
        // rapid repeated taps.
        binding.ivBack.setOnClickListener { view: View ->
            view.disable()
            requireActivity().onBackPressed()
            view.postDelayed(400 ) { view.enable() }
        }

        binding.llButtonSendReceipt.setOnClickListener { view: View ->
            view.disable()
            detailsViewModel.sendReceipt()
            view.postDelayed(400 ) { view.enable() }
        }

        // Re-identification is launched only when the profile says it is needed and lists a button
        // named "paymentRetry". For example, isNeed true with only "changeCreditLimitUp" listed
        // falls through to the repeat request. With no profile loaded, the repeat request is
        // always attempted.
        binding.llButtonRePay.setOnClickListener { view: View ->
            view.disable()
                val profile = this@TransactionDetailsFragment.profile
                // Re-identification takes precedence when the profile requires it for a payment retry
                val shouldIdentify = profile?.reIdentification?.isNeed == true &&
                    this@TransactionDetailsFragment.profile?.reIdentification?.buttons
                        ?.firstOrNull { it.name == "paymentRetry" } != null
                if ( shouldIdentify ) {
                    val intent = ReIdentificationActivity.newIntent( requireContext(),
                        this@TransactionDetailsFragment.profile?.reIdentification?.warningScreen)
                    reIdentificationLauncher.launch(intent)
                }
                else if ( transactionId.length > 0 ) {
                    // Reached only when re-identification is not required and transactionId is
                    // non-empty.
                    detailsViewModel.repeat(transactionId.toInt())
                }
            view.postDelayed(400 ) { view.enable() }
        }

        binding.llButtonStartInstallment.setOnClickListener { view: View ->
            view.disable()

            val profile = this@TransactionDetailsFragment.profile
            // True when re-identification is needed and the buttons list contains either
            // "changeCreditLimitDown" or "changeCreditLimitUp". For example, isNeed false with
            // both names listed is still false.
            val shouldIdentify = profile?.reIdentification?.isNeed == true && (
                this@TransactionDetailsFragment.profile?.reIdentification?.buttons
                    ?.firstOrNull { it.name == "changeCreditLimitDown" } != null ||
                this@TransactionDetailsFragment.profile?.reIdentification?.buttons
                    ?.firstOrNull { it.name == "changeCreditLimitUp" } != null
            )
            if ( shouldIdentify ) {
                val intent = ReIdentificationActivity.newIntent(requireContext(),
                    this@TransactionDetailsFragment.profile?.reIdentification?.warningScreen
                )
                reIdentificationLauncher.launch(intent)
            }
            else {
                // Without re-identification this asks the installment plans for an amount of 0.0.
                balanceViewModel.loadInstallmentModules(0.0)
            }

            view.postDelayed(400 ) { view.enable() }

        }

        // Flips the mask flag and redraws both the icon and the balance text from the cached
        // payment.
        binding.ivMaskedBalance.setOnClickListener { view: View ->
            view.disable()
            balanceHidden = !balanceHidden
            updateBalanceVisibility(balanceHidden)
            view.postDelayed(400 ) { view.enable() }
        }

        // These observers only cache values, which later handlers read: design for dialogs,
        // profile for re-identification and the suffix, and the messenger data.
        sharedEventViewModel.design.observe(viewLifecycleOwner) { design = it }

        // Observers with empty bodies still count as active LiveData observers while the view
        // lives; their emitted values are simply discarded.
        detailsViewModel.statementState.observe(viewLifecycleOwner) { }

        // Redraws the balance because showCoinsValue is one of the inputs to setAmountText.
        detailsViewModel.showCoins.observe(viewLifecycleOwner) { updateBalanceVisibility(balanceHidden) }

        profileViewModel.profile.observe(viewLifecycleOwner) { profile = it }

        messengerViewModel.messengerLiveData.observe(viewLifecycleOwner) { }
        messengerViewModel.messengersLiveData.observe(viewLifecycleOwner) { messengers = it }
        messengerViewModel.url.observe(viewLifecycleOwner) { trackingId = it }
        // Each emitted link goes to openUrl, which appends the tracking suffix before starting the
        // view intent.
        messengerViewModel.openMessenger.observe(viewLifecycleOwner) { openUrl(it) }

        // The cached payment is replaced before rendering, so later mask toggles use the newest
        // item.
        detailsViewModel.paymentState.observe(viewLifecycleOwner) { item ->
            payment = item
            showPayment(item)
        }

        // The view model alone decides whether the repeat button can be tapped.
        detailsViewModel.isRepeatState.observe(viewLifecycleOwner) { binding.llButtonRePay.isEnabled = it }

        detailsViewModel.errorState.observe(viewLifecycleOwner) { showErrors(it) }

        // Becomes null whenever the emitted result carries no data.
        detailsViewModel.templateState.observe(viewLifecycleOwner) { template = it.data?.toTemplate() }

        detailsViewModel.bankInfoLive.observe(viewLifecycleOwner) { }

        balanceViewModel.installments.observe(viewLifecycleOwner) { }

        // Loads start after the observers exist, so their results reach the handlers above.
        sharedEventViewModel.subscribeDesignRoom()
        profileViewModel.loadProfile()
        messengerViewModel.getMessengers()

        // Both events may be present. Each one calls applyFilters, so the secondary event's
        // filters are applied after the primary's.
        val primary = primaryEvent
        if (primary != null) {
            hasPrimaryEvent = true
            handleIncomingEvent(primary)
        }
        val secondary = secondaryEvent
        if (secondary != null) {
            hasSecondaryEvent = true
            handleIncomingEvent(secondary)
        }
    }

    // Only two event types are handled, and any other Parcelable is ignored. For a bank move, a
    // non-null plasticId selects the card filter; otherwise the account number is used. A communal
    // request passes no transactionId.
    fun handleIncomingEvent(event: Parcelable) {
        when (event) {
            is SharedEvent.BankMoveEvent -> {
                if (event.plasticId != null) {
                    detailsViewModel.applyFilters(plasticId = event.plasticId, operId = event.operId, transactionId = event.transactionId)
                } else {
                    detailsViewModel.applyFilters(accountNum = event.accountNum, operId = event.operId, transactionId = event.transactionId)
                }
            }
            is CommunalTransactionRequest -> {
                detailsViewModel.applyFilters(accountNum = event.accountNum, operId = event.operID)
            }
        }
    }

    // Hands the item to the view model along with transactionId, then switches between the card
    // layout and the account layout. A card gets its background image and equal side margins. An
    // account gets a zero left margin and its IBAN as the title.
    fun showPayment(item: P2pItem.Payment) {
        val binding = this.binding
        detailsViewModel.setPayment(item, transactionId, false)
        if (item is P2pItem.Payment.Card) {
            binding.tvAccountBalanceTitle.hide()
            binding.ivCardBackground.show()
            binding.llCardOrAccountInfoBlock.setMargins(
                left = requireActivity().resources.getDimension(R.dimen.text_margin_top).toInt(),
                right = requireActivity().resources.getDimension(R.dimen.text_margin_top).toInt()
            )
            binding.ivCardBackground.loadImage(item.backgroundImageSmall)
            updateBalanceVisibility(balanceHidden)
            // Sent on every paymentState emission that carries a card, with no flag check, unlike
            // the account branch.
            detailsViewModel.sendSharedEvent(SharedEvent.NavigateToCardEvent(item.id))
        } else if (item is P2pItem.Payment.Account) {
            binding.ivCardBackground.hide()
            binding.tvAccountBalanceTitle.show()
            binding.llCardOrAccountInfoBlock.setMargins(
                left = 0,
                right = requireActivity().resources.getDimension(R.dimen.text_margin_top).toInt()
            )
            binding.tvCardTitle.text = item.iban
            // The account balance is written directly here, while the card branch delegates to
            // updateBalanceVisibility. Both apply the same primaryEvent check.
            if (primaryEvent == null) {
                binding.tvCardBalance.setAmountText(item.balance, item.currencySymbol, detailsViewModel.showCoinsValue, false, balanceHidden)
            }
            if (!hasSecondaryEvent) {
                detailsViewModel.sendSharedEvent(SharedEvent.NavigateToAccountEvent(item.id))
            }
        }
    }

    // The eye icon always follows hide. The balance text is written only when a payment is cached
    // and no primary event exists, and card and account make the same setAmountText call.
    fun updateBalanceVisibility(hide: Boolean) {
        val binding = this.binding
        binding.ivMaskedBalance.setImageResource(if (hide) R.drawable.ic_eye_close else R.drawable.ic_eye_open)
        val item = payment
        if (item != null) {
            if (item is P2pItem.Payment.Card) {
                if (primaryEvent == null) {
                    binding.tvCardBalance.setAmountText(item.balance, item.currencySymbol, detailsViewModel.showCoinsValue, false, hide)
                }
            } else if (item is P2pItem.Payment.Account && primaryEvent == null) {
                binding.tvCardBalance.setAmountText(item.balance, item.currencySymbol, detailsViewModel.showCoinsValue, false, hide)
            }
        }
    }

    // Any exception, for example ActivityNotFoundException when no app can open the link, is
    // caught and shown as a generic error dialog with the cached design colors.
    fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The suffix variant depends on whether a primary event arrived through
            // the transaction payload argument, not on the payment type. Both branches append the suffix
            // directly to the url without a separator.
            intent.data = if (hasPrimaryEvent) {
                Uri.parse(url + buildTrackingSuffix(true))
            } else {
                Uri.parse(url + buildTrackingSuffix(false))
            }
            startActivity(intent)
        } catch (e: Exception) {
            val errorMsg = getString(R.string.error_message)
            // Uses whatever design is cached, so both values are null if the design has not
            // arrived.
            val info = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)
            showErrorDialog(
                designInfo = info,
                cornerRadius = design?.buttonCornerRadius,
                message = errorMsg,
                onClose = { }
            )
        }
    }

    // Builds the suffix appended to the messenger link
    fun buildTrackingSuffix(isAccount: Boolean): String {
        // Each filter adds its part only when non-null, in the order query, start date, category,
        // end date. For example, phone 123, searchQueryFilter x and the other filters null give
        // "mobile__p-123_t-x".
        return if (isAccount) {
            val phoneNumber = profile?.contactData?.phone
            val query = if (detailsViewModel.searchQueryFilter != null) {
                "_t-${detailsViewModel.searchQueryFilter}"
            } else ""
            val date = if (detailsViewModel.startDateFilter != null) {
                "_pl-${detailsViewModel.startDateFilter}"
            } else ""
            val cat = if (detailsViewModel.categoryFilter != null) {
                "_op-${detailsViewModel.categoryFilter}"
            } else ""
            val toCard = if (detailsViewModel.endDateFilter != null) {
                "_ac-${detailsViewModel.endDateFilter}"
            } else ""
            "mobile__p-$phoneNumber$query$date$cat$toCard"
        } else {
            // Exactly one of these two is non-empty. isDelayedPayment puts the view model's
            // transactionId under "_t-"; otherwise it goes under "_op-", which is placed after the
            // card part.
            val transIdParam: String
            val operationParam: String
            if (detailsViewModel.isDelayedPayment) {
                transIdParam = "_t-${detailsViewModel.transactionId}"
                operationParam = ""
            } else {
                operationParam = "_op-${detailsViewModel.transactionId}"
                transIdParam = ""
            }
            val phoneNumber = profile?.contactData?.phone
            // The card and account parts are added only for non-empty values. The IBAN is first
            // cut to its last 14 characters (takeLast), so the "_ac-" part may differ from the
            // full IBAN.
            val fromCard = if (detailsViewModel.selectedCardId.length > 0) {
                "_pl-${detailsViewModel.selectedCardId}"
            } else ""
            // Example: phone 123, isDelayedPayment false, transactionId 42, an empty
            // selectedCardId and the 21-character IBAN ABCDEFGHIJKLMNOPQRSTU give
            // "mobile__p-123_op-42_ac-HIJKLMNOPQRSTU".
            val fromAcc = if (detailsViewModel.selectedAccountIban.length > 0) {
                "_ac-${detailsViewModel.selectedAccountIban.takeLast(14)}"
            } else ""
            "mobile__p-$phoneNumber$transIdParam$fromCard$operationParam$fromAcc"
        }
    }

    // Called from the messenger bottom sheet. The chosen id is only handed to the view model for
    // saving.
    override fun onMessengerClick(mainMessengerId: String) {
        messengerViewModel.saveMainMessenger(mainMessengerId)
    }

    // Called when SendStatementFragment is dismissed. Setting the flag to false switches the
    // status bar icons to their light-colored variant.
    override fun onDismiss() {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars = false
    }

    // Each entry in error.errors is handled separately, so several protocol or IO errors open
    // several dialogs. Every unmatched entry calls super.showErrors with the whole error, so two
    // unknown entries make two such calls.
    override fun showErrors(error: Result.Error) {
        for (domain in error.errors) {
            when (domain) {
                is ProtocolError -> {
                    val msg = domain.message ?: getString(R.string.error_message)
                    val info = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)
                    showErrorDialog(
                        designInfo = info,
                        cornerRadius = design?.buttonCornerRadius,
                        message = msg,
                        onClose = { }
                    )
                }
                is Error500 -> {
                    // When the server error asks for an error screen, the full server error screen
                    // is opened. Otherwise a dialog opens, and closing it starts a new instance of
                    // the current activity class.
                    if (domain.isShowErrorScreen) {
                        val activity = requireActivity()
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, activity)
                    } else {
                        val defaultMsg = domain.message ?: getString(R.string.error_500)
                        val info = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)
                        showErrorDialog(
                            designInfo = info,
                            cornerRadius = design?.buttonCornerRadius,
                            message = defaultMsg,
                            onClose = { startActivity(Intent(requireContext(), requireActivity().javaClass)) }
                        )
                    }
                }
                // ErrorIo is matched by equality. Closing its dialog performs a back press, which
                // leaves this screen.
                ErrorIo -> {
                    val msg = getString(R.string.error_no_internet_connection)
                    val info = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)
                    showErrorDialog(
                        designInfo = info,
                        cornerRadius = design?.buttonCornerRadius,
                        message = msg,
                        onClose = { requireActivity().onBackPressed() }
                    )
                }
                else -> super.showErrors(error)
            }
        }
    }

    companion object
}




/**
 * Builds the binding by looking up each child id under the root. A missing id throws
 * NullPointerException naming the resource. llContainment, mcvAmountBlock and mcvCommentBlock are
 * only checked for presence and are not stored.
 */
private object TransactionDetailsBindingInflater : (View) -> TransactionDetailsBinding {
    override fun invoke(view: View): TransactionDetailsBinding {
        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivBack))
        val ivCardBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivCardBackground)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivCardBackground))
        val ivInstallment = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivInstallment)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivInstallment))
        val ivMaskedBalance = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivMaskedBalance)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivMaskedBalance))
        val ivTransactionLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivTransactionLogo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivTransactionLogo))
        val ivUnSuccess = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivUnSuccess)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivUnSuccess))
        val llButtonRePay = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llButtonRePay)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llButtonRePay))
        val llButtonSendReceipt = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llButtonSendReceipt)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llButtonSendReceipt))
        val llButtonStartInstallment = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llButtonStartInstallment)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llButtonStartInstallment))
        val llButtonSupport = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llButtonSupport)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llButtonSupport))
        val llCardOrAccountInfoBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llCardOrAccountInfoBlock)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llCardOrAccountInfoBlock))
        val llCashbackInfo = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llCashbackInfo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llCashbackInfo))
        val llContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llContainer))

        ViewBindings.findChildViewById<LinearLayout>(view, R.id.llContainment)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llContainment))

        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvAmountBlock)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mcvAmountBlock))
        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvCommentBlock)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mcvCommentBlock))

        val progressView = ViewBindings.findChildViewById<View>(view, R.id.progress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress))
        // The progress view must be a FrameLayout, and it serves as both the root and the content
        // view of ProgressBinding.
        val progress = progressView as FrameLayout
        val progressBinding = ProgressBinding(progress, progress)

        val tvAccountBalanceTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvAccountBalanceTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAccountBalanceTitle))
        val tvCardBalance = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCardBalance)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvCardBalance))
        val tvCardTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCardTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvCardTitle))
        val tvCashbackAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCashbackAmount)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvCashbackAmount))
        val tvRePay = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvRePay)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRePay))
        val tvSendReceipt = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSendReceipt)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSendReceipt))
        val tvStartInstallment = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvStartInstallment)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvStartInstallment))
        val tvSupport = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSupport)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSupport))
        val tvTransactionAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTransactionAmount)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTransactionAmount))
        val tvTransactionCategory = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTransactionCategory)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTransactionCategory))
        val tvTransactionDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTransactionDate)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTransactionDate))
        val tvTransactionDetails = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTransactionDetails)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTransactionDetails))
        val tvTransactionFee = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTransactionFee)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTransactionFee))
        val tvTransactionInfoTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTransactionInfoTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTransactionInfoTitle))

        // The arguments are positional, so their order must match the TransactionDetailsBinding
        // constructor. The root cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        return TransactionDetailsBinding(
            view as ConstraintLayout,
            ivBack,
            ivCardBackground,
            ivInstallment,
            ivMaskedBalance,
            ivTransactionLogo,
            ivUnSuccess,
            llButtonRePay,
            llButtonSendReceipt,
            llButtonStartInstallment,
            llButtonSupport,
            llCardOrAccountInfoBlock,
            llCashbackInfo,
            llContainer,
            progressBinding,
            tvAccountBalanceTitle,
            tvCardBalance,
            tvCardTitle,
            tvCashbackAmount,
            tvRePay,
            tvSendReceipt,
            tvStartInstallment,
            tvSupport,
            tvTransactionAmount,
            tvTransactionCategory,
            tvTransactionDate,
            tvTransactionDetails,
            tvTransactionFee,
            tvTransactionInfoTitle
        )
    }
}
