/*
 * Drives the cashback withdrawal screen: it styles its views from an optional Design in the
 * arguments, lets the user choose a card or account to receive the cashback, and sends the
 * withdrawal through WithDrawCashbackViewModel. showRecipient fills the destination block and
 * writes the chosen item into the view model's savedState and its stateFlow request. Success on
 * withdrawState, which carries the fee of the current request, is what enables Agree. Agree
 * launches the withdrawal in the view model's scope, and unitState answers with progress and a
 * success sheet. All observers and collectors are registered in onViewCreated against the view's
 * lifecycle, so they are set up again whenever the view is recreated.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R
import java.util.UUID
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

/**
 * Reads its design from the arguments under the companion's keys. With no arguments, design is
 * null and every styling step falls back to the layout's own drawables and colors.
 */
class CashbackWithdrawFragment : BaseFragment2(R.layout.fragment_cashback_withdaw) {
    /**
     * The delegate is given CashbackWithdrawBindingFactory to turn the fragment's view into the
     * binding. If the layout lacks any required ID, building the binding throws.
     */
    val binding: CashbackWithdrawBinding by viewBinding(CashbackWithdrawBindingFactory)
    /**
     * Set by showRecipient for every non-null item. Passing null leaves it holding the previous
     * choice, because the null branch does not clear it.
     */
    var selectedRecipient: Parcelable? = null
    var cardSelectAdapter: TopUpSenderAdapter? = null
    /**
     * Typed Any so that Cards and Accounts fit in one list. The destination click reads it: when
     * empty, it launches the new-account activity; otherwise it splits the list into Card and
     * Account sections of the sheet.
     */
    val recipients = arrayListOf<Any>()
    /**
     * Read by showRecipient: when true, the balance is replaced by asterisks followed by the
     * currency symbol.
     */
    var isBalanceHidden: Boolean = false
    /**
     * Read from the arguments on every access rather than cached. It is null when there are no
     * arguments or no design under EXTRA_SCREEN_DESIGN, which is why every use goes through a safe
     * call.
     */
    val design  :Design?
        get() = arguments?.getParcelable(EXTRA_SCREEN_DESIGN)
    val viewModel: WithDrawCashbackViewModel by viewModel()
    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment starts. The callback is empty, so returning from NewCurrencyAccountActivity
     * triggers nothing here.
     */
    val newCardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The inset is applied as padding rather than a margin, so the toolbar's background reaches
     * the top edge while its contents move down.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val design = design
        with(binding){
            // Uses the design's screen background only when every link of this chain is non-null;
            // otherwise it falls back to the bundled full-screen payments background.
            design?.screens?.cashBackWithdraw?.background?.let {
                ivBackground.load(it)
            } ?: run {
                ivBackground.setImageResource(R.drawable.background_payments_phone_full)
            }
            // toInt() drops any fraction, so design radii count in whole dp; the dpToPx result is
            // then truncated again to whole pixels for the button.
            design?.buttonCornerRadius?.toInt()?.let {
                btnAgree.cornerRadius =  resources.dpToPx(it.toFloat()).toInt()
            }
            // A null color leaves the layout's own tint on the alert card untouched.
            val backgroundColor = BankUtils.parseColorOrNull(design?.backgroundInfoBlockColor)
            backgroundColor?.let {
                mcvAlert.backgroundTintList = ColorStateList.valueOf(it)
            }
            design?.screens?.cashBackWithdraw?.cashBackWithdrawInfoIcon?.let {
                ivInfo.load(it)
            }?: run {
                ivInfo.setImageResource(R.drawable.ic_danger)
            }
            // One radius styles both cards; here the dpToPx result stays a Float, unlike the
            // button's.
            design?.cardInfoBlockCornerRadius?.toInt()?.let {
                mcvFeeRow.radius =  resources.dpToPx(it.toFloat())
                mcvAlert.radius =  resources.dpToPx(it.toFloat())
            }
            BankUtils.parseColorOrNull(design?.buttonColor)?.let {
                btnAgree.backgroundTintList = ColorStateList.valueOf(it)
            }
            // Agree starts disabled, and only a SUCCESS on withdrawState enables it. The design
            // color is passed together with the state.
            applyButtonState(
                false,
                btnAgree,
                color = BankUtils.parseColorOrNull(design?.buttonColor),
            )
        }
        val minAmount = arguments?.getDouble(EXTRA_MIN_AMOUNT)
        val maxAmount = arguments?.getDouble(EXTRA_MAX_AMOUNT)
        with(binding) {
            // Disabling the view for 400 ms swallows a double tap, so back is not pressed twice.
            ivBack.setOnClickListener { v ->
                v.disable()
                requireActivity().onBackPressed()
                v.postDelayed({
                    v.enable()
                }, 400)
            }
            // Launched in the view model's scope rather than the view's, so the withdrawal keeps
            // running if the view is destroyed mid-request. The 400 ms disable here only guards
            // against a double tap.
            btnAgree.setOnClickListener { v ->
                v.disable()
                viewModel.viewModelScope.launch(block = WithDrawCashbackCoroutine(viewModel))
                v.postDelayed({
                    v.enable()
                }, 400)
            }
        }
        // The view model's errors, its senders state and its boolean state go to ErrorsHandler,
        // RecipientsHandler and BalanceHiddenHandler respectively. Each handler is bound to this
        // fragment and adapted into an Observer by FunctionObserver.
        this@CashbackWithdrawFragment.viewModel.errors.observe(viewLifecycleOwner, FunctionObserver(ErrorsHandler(this, 26)))
        this@CashbackWithdrawFragment.viewModel.sendersState.observe(viewLifecycleOwner, FunctionObserver(RecipientsHandler(this, 24)))
        this@CashbackWithdrawFragment.viewModel.booleanState.observe(viewLifecycleOwner, FunctionObserver(BalanceHiddenHandler(this, 3)))
        // The withdrawal's answer: progress while it is sent, then its success sheet
        // (ResultScreenBinder's last arm); its errors come on errors.
        this@CashbackWithdrawFragment.viewModel.unitState.observe(viewLifecycleOwner) {
            binding.layoutProgress.flProgress.setVisible(it.status == Result.Status.LOADING)
            if (it.status == Result.Status.SUCCESS) {
                replaceWithTopAnimation(
                    BindingDialogFragment(
                        DialogErrorPasswordBinding.inflate(LayoutInflater.from(requireContext())),
                        R.layout.dialog_error_password,
                        ResultScreenBinder(this, SUCCESS_SHEET_KIND),
                        null
                    )
                )
            }
        }
        // The fee of the current request (SubscribeFeeLambda): Agree is enabled once it is known,
        // as the top-up screen's fee observer does; nothing else enables it.
        this@CashbackWithdrawFragment.viewModel.withdrawState.observe(viewLifecycleOwner) {
            applyButtonState(it.status == Result.Status.SUCCESS, binding.btnAgree, color = BankUtils.parseColorOrNull(design?.buttonColor))
            // Only an ERROR status that carries a non-null error reaches showError; an ERROR
            // without one only leaves Agree disabled.
            if (it.status == Result.Status.ERROR) it.error?.let(::showError)
        }
        // These coroutines run in the view's lifecycle scope, so they stop with the view and start
        // again when it is recreated.
        viewLifecycleOwner.lifecycleScope.launch(block = SubscribeFeeLambda(viewModel))
        // Disabled at once and re-enabled 400 ms later on both branches, so a double tap neither
        // launches the activity twice nor stacks two sheets.
        binding.mcvCashbackDestination.setOnClickListener {
            it.disable()
            if (recipients.isEmpty()) {
                val intent = NewCurrencyAccountActivity.createIntent(requireContext())
                    newCardLauncher.launch(intent)
            } else {
                val context = requireContext()
                val bottomSheetCardsBinding =
                    BottomSheetCardsBinding.inflate(LayoutInflater.from(requireContext()))
                // A new dialog, binding and adapter are built on every tap. cardSelectAdapter is
                // overwritten each time, so it points at the latest sheet's adapter.
                val cardBottomSheet =
                    BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)
                val title = getString(R.string.cashback_withdraw_to)
                bottomSheetCardsBinding.title.text = title
                bottomSheetCardsBinding.ivClose.setOnClickListener(
                    DismissClickListener(cardBottomSheet)
                )


                cardSelectAdapter = TopUpSenderAdapter(
                    onClickCard = RecipientSelectHandler(this,cardBottomSheet,1),
                    onClickAccount = RecipientClickHandler(1,this,cardBottomSheet)
                )

                bottomSheetCardsBinding.recyclerView.adapter = cardSelectAdapter

                // Cards come first under the my-cards header, then accounts under the my-accounts
                // header. A header is left out when no item of its type exists, and items of any
                // other type are dropped. For example, recipients [card A, account B, card C]
                // give: cards header, A, C, accounts header, B.
                val items = buildList {
                    if (recipients.isNotEmpty()) {
                        if (recipients.any { it is Card }) {
                            add(
                                SelectCardItem.HeaderItem(
                                    title = getString(R.string.p2p_my_cards)
                                )
                            )
                            recipients.filterIsInstance<Card>().forEach {
                                add(SelectCardItem.CardItem2(it))
                            }
                        }
                        if (recipients.any { it is Account }) {
                            add(
                                SelectCardItem.HeaderItem(
                                    title = getString(R.string.p2p_my_accounts)
                                )
                            )
                            recipients.filterIsInstance<Account>().forEach {
                                add(SelectCardItem.AccountItem(it))
                            }
                        }

                    }
                }
                cardSelectAdapter?.submitList(items)
                // The sheet cannot be dragged, but it stays hideable and cancelable, so it can
                // still close through the close icon, the back key or a touch outside.
                cardBottomSheet.behavior.apply {
                    isDraggable = false
                    isHideable = true
                }
                cardBottomSheet.setCancelable(true)
                cardBottomSheet.setContentView(bottomSheetCardsBinding.root)
                cardBottomSheet.show()
                cardBottomSheet.setOnDismissListener(NoOpDismissListener())
                cardBottomSheet.setOnCancelListener(NoOpCancelListener2())
                // Set after show so that the sheet opens fully expanded rather than at its peek
                // height.
                cardBottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            it.postDelayed({
                it.enable()
            }, 400)
        }

        // Card loading is launched again in the view model's scope each time the view is created.
        viewModel.viewModelScope.launch(block = LoadCardsCoroutine(viewModel))
        // Runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = IsBlurAmountCollector(viewModel))
    }

    @SuppressLint("SetTextI18n")
    fun showRecipient(item: Parcelable?) {
        with(binding) {
            mcvCashbackDestination.show()
            if (item != null) {
                selectedRecipient = item
                if (item is Card) {
                    ivCardSenderBackground.loadImage(item.displayedInfo.backgroundImageSmall)
                    tvCardSenderName.text = getString(
                        R.string.card_info_block_item_for,
                        item.displayedInfo.title,
                    )
                    // The masked form keeps only the symbol: with "€" as the currency symbol, the
                    // balance reads "**** €".
                    if (isBalanceHidden) {
                        tvCardSenderBalance.text = "**** " + item.displayedInfo.currencySymbol
                    } else {
                        // Cards take the coins flag from isShowCoins; accounts below take it from
                        // isNeedShowCoins.
                        tvCardSenderBalance.setAmountText(
                            amount = item.balances.amount,
                            currencyCode = item.displayedInfo.currencySymbol,
                            hasCommission = item.displayedInfo.isShowCoins,
                        )
                    }
                } else if (item is Account) {
                    // Accounts carry no title here, so their name line is built from the
                    // account_currency string and the balance's currency.
                    tvCardSenderName.text = getString(
                        R.string.card_info_block_item_for,
                        getString(R.string.account_currency, item.balances.currency),
                    )
                    if (isBalanceHidden) {
                        tvCardSenderBalance.text = "**** " + item.displayedInfo.currencySymbol
                    } else {
                        tvCardSenderBalance.setAmountText(
                            amount = item.balances.amount,
                            currencyCode = item.displayedInfo.currencySymbol,
                            hasCommission = item.displayedInfo.isNeedShowCoins,
                        )
                    }
                }
                clOpenNewCard.hide()
                clCardInfo.show()
                // savedState keeps the chosen item itself, while stateFlow holds the request
                // derived from it.
                this@CashbackWithdrawFragment.viewModel.savedState = item
                val state = this@CashbackWithdrawFragment.viewModel.stateFlow.value
                // An existing request is copied with this item's ids and a fresh random uuid, so
                // every new choice gets a new uuid. With no request yet, a model is built from the
                // ids alone. A Card fills plasticID with its id converted by toInt() and sets
                // account to null; an Account does the reverse.
                this@CashbackWithdrawFragment.viewModel.stateFlow.value = state?.copy(
                    plasticID = (item as? Card)?.id?.toInt(),
                    account = (item as? Account)?.id,
                    uuid = UUID.randomUUID().toString(),
                ) ?: WithDrawCashbackViewModel.WithdrawRequestModel(
                    plasticID = (item as? Card)?.id?.toInt(),
                    account = (item as? Account)?.id,
                )
            } else {
                clCardInfo.hide()
                clOpenNewCard.show()
                tvOpenNewCard.text = getString(R.string.open_new_card)
            }
        }
    }

    /**
     * Runs once for each domain error in the result, so a result with several errors can open
     * several dialogs one after another.
     */
    override fun showError(error: Result.Error) = error.errors.forEach { domainError ->
        when (domainError) {
            is ProtocolError -> {
                // The server's message is shown when present, otherwise the generic error text.
                // Closing the dialog runs the close action.
                val message = domainError.message ?: getString(R.string.error_message)
                showErrorDialog(
                    designInfo = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius?.toInt(),
                    ),
                    cornerRadius = design?.buttonCornerRadius?.toInt(),
                    message = message,
                    onClose = { ConfirmAction(this, CLOSE_ACTION_KIND)() }
                )
            }
            is Error500 -> {
            // A 500 flagged for the error screen leaves for the shared server-error screen.
            // Otherwise it shows the same dialog as a protocol error, falling back to the
            // error_500 text.
            if (domainError.isShowErrorScreen) {
                NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
            } else {
                val message = domainError.message ?: getString(R.string.error_500)
                showErrorDialog(
                    designInfo = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius?.toInt(),
                    ),
                    cornerRadius = design?.buttonCornerRadius?.toInt(),
                    message = message,
                    onClose = { ConfirmAction(this, CLOSE_ACTION_KIND)() }
                )
            }
        }
            // ErrorIo is matched as a single value rather than by type, and it always shows the
            // no-internet text.
            ErrorIo -> showErrorDialog(
            message = getString(R.string.error_no_internet_connection),
            cornerRadius = design?.buttonCornerRadius?.toInt(),
            designInfo = DesignInfo(
                buttonBackgroundColor = design?.buttonColor,
                buttonCornerRadius = design?.buttonCornerRadius?.toInt(),
            ),
            onClose = { ConfirmAction(this, CLOSE_ACTION_KIND)() }
        )
            else -> super.showError(error)
        }
    }
    /**
     * Argument keys and kind codes used only by this screen.
     */
    companion object {
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
        private const val EXTRA_MIN_AMOUNT = "EXTRA_MIN_AMOUNT"
        private const val EXTRA_MAX_AMOUNT = "EXTRA_MAX_AMOUNT"
        // ConfirmAction's kinds without an arm of their own fall to its CashbackWithdrawFragment
        // arm (back stack popped, activity finished), the close action of this screen's error sheets.
        private const val CLOSE_ACTION_KIND = 0
        // ResultScreenBinder's kinds without an arm of their own fall to this screen's success sheet.
        private const val SUCCESS_SHEET_KIND = 6
    }
}
