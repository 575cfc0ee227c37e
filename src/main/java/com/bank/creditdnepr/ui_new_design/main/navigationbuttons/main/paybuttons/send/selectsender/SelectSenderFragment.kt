@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bank.AccountsViewModel
import com.bank.ActionButtonBinding
import com.bank.BottomSheetCardsBinding
import com.bank.FragmentNavigator
import com.bank.SaveTemplateClickListener
import com.bank.SelectCardItem
import com.bank.SelectSenderCardListener
import com.bank.SendButtonClickListener
import com.bank.TopUpSenderAdapter
import com.bank.updateSenders
import com.bank.scaleByDensity
import com.bank.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bank.AddTransferFromCardViewModel
import com.bank.BankUtils
import com.bank.BaseFragment2
import com.bank.DesignViewModel
import com.bank.LambdaDispatcher3
import com.bank.LambdaFunction
import com.bank.LifecycleListener
import com.bank.P2pSelectSenderViewModel
import com.bank.PaymentViewModel
import com.bank.ResultDispatcher3
import com.bank.ResultObserver
import com.bank.SelectSenderBinding
import com.bank.SwitchLambda
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.P2pSuccess
import com.bank.domain.model.templates.Template
import com.bank.domain.model.transferfromanycard.CardOtherBank
import com.bank.domain.model.transferfromanycard.RsaKeyValue
import com.bank.hide
import com.rebbix.telviro.R
import java.util.UUID
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Sender step of a transfer: the user picks the card or account the money leaves from, enters the
 * amount and sends. The screen's view work is done by the shared dispatchers (ResultObserver,
 * LambdaFunction, SwitchLambda, LambdaDispatcher3, ResultDispatcher3), which read and write the
 * state kept here.
 */
// LifecycleListener: the OTP / PIN confirmation steps (ConfirmPaymentOtpFragment, ConfirmPaymentPinFragment) hold this
// screen as their listener; onStart/onStop/onDestroy are BaseFragment2's own (final) lifecycle members.
class SelectSenderFragment : BaseFragment2(R.layout.select_sender), LifecycleListener {

    /**
     * ONCE sends to the chosen receiver, SENDER opens the chosen sender's details, P2PItem only keeps
     * the amount on the screen.
     */
    enum class SenderMode { ONCE, SENDER, P2PItem }

    private val scope = getKoinScope()

    // Shared with the other screens of the hosting activity
    val viewModel: P2pSelectSenderViewModel by lazy(SenderViewModelLazy(ActivityProvider(this), scope))
    val accountsViewModel: AccountsViewModel by lazy(PaymentViewModelLazy(FragmentOwnerProvider(this), scope))
    val addTransferViewModel: AddTransferFromCardViewModel by lazy(TransferViewModelLazy(FragmentOwnerProviderB(this), scope))
    val designViewModel: DesignViewModel by lazy(ContactViewModelLazy(FragmentOwnerProviderC(this), scope))
    // The confirmation screens' result (activity-scoped, as they hold it)
    private val paymentViewModel: PaymentViewModel by activityViewModel()

    val binding by viewBinding(SelectSenderBinding::bind)

    var design: Design? = null
    var senderMode: SenderMode? = null
    var p2pItem: P2pItem? = null
    var cardOtherBank: CardOtherBank? = null

    var amountValue: Double = 0.0
    var amountMinorUnits: Int = 0

    // Senders offered for selection, refilled in place on every load
    val senderItems: ArrayList<Parcelable> = arrayListOf()
    var selectedSender: Parcelable? = null
    var selectedSenderId: String? = null

    // Filled from the transfer calls for a card of another bank
    var transferId: String = ""
    var externalId: String = ""
    var orderId: String = ""
    var rsaKeyValue: RsaKeyValue? = null
    val transferOrderId: String get() = orderId
    val transferExternalId: String get() = externalId

    var p2pSuccess: P2pSuccess? = null
    var templateName: String = ""
    var saveFailed: Boolean = false
    var lastClickTime: Long = 0L

    // Opens a new currency account when the user has no sender yet; the result needs no handling
    val newAccountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun setToolbarTopMargin(topMargin: Int) {
        val params = binding.toolbar.root.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
        params.topMargin = topMargin
        binding.toolbar.root.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: return
        p2pItem = args.getParcelable(ARG_ITEM)
        cardOtherBank = args.getParcelable(ARG_CARD_OTHER_BANK)
        design = args.getParcelable(ARG_DESIGN)
        args.getParcelable<Template>(ARG_TEMPLATE)?.let { viewModel.template = it }
        cardOtherBank?.let { viewModel.cardOtherBank = it }
        // With a receiver the screen sends to it once; without one it only picks a sender.
        senderMode = if (p2pItem != null) SenderMode.ONCE else SenderMode.SENDER
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etAmount.addTextChangedListener(AmountTextWatcher(binding, this, binding.etAmount))
        binding.btnSend.setOnClickListener(SendButtonClickListener(this, binding))

        viewModel.cardsAndAccountsResult.observe(viewLifecycleOwner, Observer { SwitchLambda(this, 17).invoke(it) })
        // The senders offered for this receiver come from transfer/prepare; the main screen's sender, or else the first, is selected.
        viewModel.sendersResult.observe(viewLifecycleOwner, Observer { ResultDispatcher3(6, binding, this).invoke(it) })
        viewModel.setReceiver(
            when (val item = p2pItem) {
                is P2pItem.Payment.Card -> item.id
                is P2pItem.Payment.Account -> item.iban
                is P2pItem.Payment.CardNumber -> item.cardNumber.replace(" ", "")
                is P2pItem.Payment.Phone -> item.phone
                else -> ""
            }
        )
        viewLifecycleOwner.lifecycleScope.launch { viewModel.updateSenders() }
        viewModel.p2pResult.observe(viewLifecycleOwner, Observer { LambdaDispatcher3(11, binding, this).invoke(it) })
        addTransferViewModel.transferResult.observe(viewLifecycleOwner, Observer { ResultObserver(7, this, binding).invoke(it) })
        addTransferViewModel.addTransferResult.observe(viewLifecycleOwner, Observer { LambdaFunction(8, this, binding).invoke(it) })
        // A transfer confirmed by code (ConfirmPaymentOtpFragment) goes on to its result, as a
        // direct success does. It is taken once: a later screen of this activity does not replay it.
        paymentViewModel.result.observe(viewLifecycleOwner) {
            it ?: return@observe
            paymentViewModel.result.value = null
            viewModel.refreshBeforeSuccess(p2pSuccess = null, onFinished = { goToResult(binding) })
        }
    }

    /**
     * Stores the chosen sender and hands it to the shared view model; null clears the choice.
     */
    fun selectSender(sender: Parcelable?) {
        selectedSender = sender
        selectedSenderId = when (sender) {
            is Card -> sender.id
            is Account -> sender.id
            is P2pItem.Payment.Card -> sender.id
            else -> null
        }
        // The senders come as the user's cards and accounts; the transfer sends their P2P form.
        when (sender) {
            is P2pItem.Payment -> viewModel.selectSender(sender)
            is Card -> viewModel.selectSender(sender.mapToP2pCard())
            is Account -> viewModel.selectSender(sender.mapToP2pAccount())
        }
        viewModel.selectedSenderId = selectedSenderId
    }

    fun selectCard(card: Card) = selectSender(card)

    /**
     * A phone picked from the contacts becomes the receiver; the send button is enabled at once only
     * when asked.
     */
    fun selectPhone(phone: P2pItem.Payment.Phone, enableSend: Boolean) {
        p2pItem = phone
        viewModel.selectedP2pItem = phone
        if (enableSend) {
            applyButtonState(true, binding.btnSend, color = BankUtils.parseColorOrNull(design?.buttonColor))
        }
    }

    /**
     * True when the receiver is one of the user's own cards or accounts.
     */
    fun isOwnTransfer(): Boolean = when (val item = p2pItem) {
        is P2pItem.Payment.Card -> senderItems.any { it is Card && it.id == item.id }
        is P2pItem.Payment.Account -> senderItems.any { it is Account && it.iban == item.iban }
        else -> false
    }

    fun isIbanPayment(): Boolean = p2pItem is P2pItem.Payment.Account

    fun selectedPayment(): P2pItem? = p2pItem

    /** The receiver that the confirmation of a transfer from a card of another bank shows. */
    fun buildPayment(): P2pItem.Payment = p2pItem as P2pItem.Payment

    fun requirePaymentViewModel(): P2pSelectSenderViewModel = viewModel

    fun isSelectionAvailable(): Boolean = senderItems.isNotEmpty()

    /**
     * "Create template" on the success sheet: asks for the template's name; SaveTemplateClickListener
     * stores it and saves the template through the view model.
     */
    fun continueToNext() {
        val dialogBinding = ActionButtonBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = BottomSheetDialog(requireContext(), R.style.RoundedBottomSheetDialog)
        design?.buttonCornerRadius?.let { radius ->
            dialogBinding.btnAction.cornerRadius = resources.scaleByDensity(radius).toInt()
        }
        FragmentNavigator.showKeyboard(requireActivity(), dialogBinding.etTemplateName)
        dialogBinding.tvTitle.text = getString(R.string.dialog_enter_template_name_title)
        dialogBinding.btnAction.text = getString(R.string.dialog_enter_template_name_button)
        dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnAction.setOnClickListener(SaveTemplateClickListener(dialogBinding, dialog, this))
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    /**
     * "Done" on the success sheet: the transfer is complete, so its screens close.
     */
    fun submitPayment() {
        requireActivity().finish()
    }

    fun navigateBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * The transfer went through (LambdaDispatcher3 kind 11, after the senders were refreshed): the
     * progress overlay goes and the transfer's screens close, as "Done" on the success sheet does.
     */
    fun goToResult(binding: SelectSenderBinding) {
        binding.layoutProgress.flProgress.hide()
        showCustomToast(getString(R.string.toast_payment_success))
        submitPayment()
    }

    /**
     * An answer the screen cannot handle: the error sheet in the screen's design; closing it runs
     * [onActionCallback] (the retry). [primaryButtonColor] is what the caller passes beside the
     * design, which already carries the button colour and radius.
     */
    fun showRequestFailed(
        description: String,
        primaryButtonColor: Int?,
        design: DesignInfo,
        onActionCallback: () -> Unit,
    ) {
        showErrorDialog(designInfo = design, message = description, onClose = onActionCallback)
    }

    /** Sends the same transfer again; its results arrive on viewModel.p2pResult as the first time. */
    fun onRetryEnqueue() {
        viewModel.startFeeFlow(UUID.randomUUID().toString())
    }

    companion object {
        private const val ARG_ITEM = "item"
        private const val ARG_TEMPLATE = "TEMPLATE"
        private const val ARG_DESIGN = "DESIGN"
        private const val ARG_CARD_OTHER_BANK = "CARD_OTHER_BANK"
        private const val ARG_IS_TEMPLATE = "IS_TEMPLATE"
        private const val ARG_FACT_RECEIVER_FIELDS = "FACT_RECEIVER_FIELDS"
        private const val ARG_GOVERNMENT_FIELDS = "GOVERNMENT_FIELDS"

        /**
         * For an IBAN payment the document fields of the actual receiver and the fields the IBAN is
         * checked against travel in the arguments, where the screen's handlers read them back.
         */
        fun newInstance(
            item: P2pItem,
            isTemplate: Boolean = false,
            template: Template? = null,
            design: Design? = null,
            receiverFields: Map<String, String>? = null,
            ibanValidationFields: Map<String, String>? = null,
        ): SelectSenderFragment {
            return SelectSenderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ITEM, item)
                    putBoolean(ARG_IS_TEMPLATE, isTemplate)
                    template?.let { putParcelable(ARG_TEMPLATE, it) }
                    design?.let { putParcelable(ARG_DESIGN, it) }
                    receiverFields?.let { putSerializable(ARG_FACT_RECEIVER_FIELDS, HashMap(it)) }
                    ibanValidationFields?.let { putSerializable(ARG_GOVERNMENT_FIELDS, HashMap(it)) }
                }
            }
        }

        /**
         * Opened after a card of another bank was entered: the transfer then goes from that card.
         */
        fun create(
            nextScreen: P2pItem.Payment,
            isGooglePay: Boolean,
            isOtherCard: Boolean,
            template: Template?,
            cardOtherBank: CardOtherBank?,
        ): SelectSenderFragment {
            return SelectSenderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ITEM, nextScreen)
                    template?.let { putParcelable(ARG_TEMPLATE, it) }
                    if (isOtherCard) cardOtherBank?.let { putParcelable(ARG_CARD_OTHER_BANK, it) }
                    putBoolean("IS_GOOGLE_PAY", isGooglePay)
                }
            }
        }

        /**
         * Shows the user's cards and accounts in a bottom sheet; a pick becomes the sender.
         */
        fun openSenderSelection(fragment: SelectSenderFragment) {
            val binding = BottomSheetCardsBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            val dialog = BottomSheetDialog(fragment.requireContext(), R.style.AppBottomSheetDialogThemeWhite)
            binding.tvTitle.text = fragment.getString(R.string.utilities_send_from)
            binding.ivClose.setOnClickListener { dialog.dismiss() }
            val adapter = TopUpSenderAdapter(
                onClickCard = SelectSenderCardListener(fragment, dialog),
                onClickAccount = { account ->
                    fragment.selectSender(account)
                    dialog.dismiss()
                },
            )
            binding.rvCards.adapter = adapter
            val items: MutableList<SelectCardItem> = mutableListOf()
            val cards = fragment.senderItems.filterIsInstance<Card>()
            if (cards.isNotEmpty()) {
                items.add(SelectCardItem.HeaderItem(fragment.getString(R.string.p2p_my_cards)))
                cards.forEach { items.add(SelectCardItem.CardItem2(it)) }
            }
            val accounts = fragment.senderItems.filterIsInstance<Account>()
            if (accounts.isNotEmpty()) {
                items.add(SelectCardItem.HeaderItem(fragment.getString(R.string.p2p_my_accounts)))
                accounts.forEach { items.add(SelectCardItem.AccountItem(it)) }
            }
            adapter.submitList(items)
            dialog.setContentView(binding.root)
            dialog.show()
        }
    }
}
