/*
 * Lets the user repay a credit from one of their own cards or accounts. The screen styles itself
 * from an optional Design in its arguments and loads payment sources through AccountViewModel into
 * items. The user picks a source in a bottom sheet, and showSource renders it and stores it as the
 * sender in the activity-scoped CreditsViewModel2. Typed amounts are checked against installment
 * limits, or written into processState and compared with the sender balance. The send button reads
 * creditId, sender and amount from processState, runs payCreditUseCase and reacts to its loading,
 * success and error results.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.asLiveData
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class RePayCreditFragment : BaseFragment2(R.layout.fragment_re_pay_credit_new) {

    val binding by viewBinding(FragmentRePayCreditNewBinding::bind)

    /**
     * Scoped to the activity through Koin, so processState, credits, senders and the sender choice
     * are shared with other fragments of the same activity that ask for CreditsViewModel2.
     */
    val p2pViewModel by activityViewModel<CreditsViewModel2>()
    /**
     * Scoped to this fragment and used here only to fetch the user's own accounts and cards.
     */
    private val creditViewModel by viewModel<AccountViewModel>()

    /**
     * Set by the customerCredits observer. It stays null until that emits or when no credit
     * matches the id in processState, and while null the installment limits are skipped.
     */
    var customerCredit: CustomerCredit? = null

    /**
     * Inverse of isShowCoins. showSource reads it only when it renders, so a change does not touch
     * a source that is already shown.
     */
    var hideBalances: Boolean = false

    /**
     * Read from the arguments on every access. When it is absent, every style step below falls
     * back to the layout defaults and the default background drawable.
     */
    val screenDesign: Design?
        get() = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    private var adapter: TopUpSenderAdapter? = null
    /**
     * Holds whatever myAccountsAndCardsLiveData last emitted. The sheet keeps only the Card and
     * Account entries, and an empty list makes the source block open the new-account screen
     * instead.
     */
    val items = arrayListOf<Any>()
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment starts. It is launched only when there are no sources to pick from.
     */
    private val accountPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // A design background image wins; with no design or no background the bundled credits
            // drawable is used.
            val background = screenDesign?.screens?.openedCreditsPay?.background
            if (background != null) {
                ivBackground.loadImage(background)
            } else {
                ivBackground.setImageResource(R.drawable.background_products_credits_limits_redistribution)
            }
            // The design radius is converted with scaleByDensity and truncated to Int for the
            // button, while the card radius below keeps the unconverted float.
            screenDesign?.buttonCornerRadius?.let { radius ->
                btnSend.cornerRadius = resources.scaleByDensity(radius.toInt()).toInt()
            }
            // A missing or unparseable color gives null here, so the button keeps its layout tint.
            BankUtils.parseColorOrNull(screenDesign?.buttonColor)?.let { color ->
                btnSend.backgroundTintList = ColorStateList.valueOf(color.toInt())
            }
            screenDesign?.dialogWindowCornerRadius?.let { radius ->
                mcvCreditInfo.radius = resources.scaleByDensity(radius.toInt())
            }

            // The request runs before the observer further down is attached, which works because
            // LiveData hands its latest value to a new observer. Until a value arrives, items is
            // empty.
            creditViewModel.getMyAccountsAndCards()
        }

        with(binding) {
            ivBack.clickWithDebounce {
                requireActivity().supportFragmentManager.popBackStack()
            }
            btnSend.clickWithDebounce {
                // Disabled at once so further taps cannot start a second payment while this one
                // runs. Only the ERROR branch turns it back on.
                applyButtonState(
                    false,
                    btnSend,
                    null,
                    BankUtils.parseColorOrNull(screenDesign?.buttonColor)
                )
                with(p2pViewModel) {
                    // A snapshot taken at tap time, so edits made while the request runs do not
                    // change it.
                    val state = processState.value
                    // Each tap builds a new flow and a new observer tied to the view lifecycle.
                    // The amount is sent as Double.toString, so 150 is sent as "150.0".
                    payCreditUseCase(
                        creditId = state.creditId,
                        senderItem = state.senderP2pItem,
                        amount = state.amount.toString()
                    ).asLiveData().observe(viewLifecycleOwner) { result ->
                        result?.run {
                            when (status) {
                                Result.Status.LOADING -> {
                                    // The overlay is hidden again only on ERROR, and the success
                                    // path leaves it shown.
                                    ViewUtils.makeVisible(binding.progress.flProgress)
                                    FragmentNavigator.hideKeyboard(requireActivity())
                                    binding.etAmount.clearFocus()
                                }
                                Result.Status.SUCCESS -> {
                                    // A SUCCESS result is expected to carry data. The credits are
                                    // asked from the server again, and the refresh runs before the
                                    // success dialog is shown.
                                    data!!.run {
                                        p2pViewModel.subscribeCredits(null)
                                        p2pViewModel.refreshBeforeSuccess(
                                            ShowSuccessDialogAction(binding, this@RePayCreditFragment)
                                        )
                                    }
                                }
                                // The error is handled first, and then the overlay is hidden and
                                // the button enabled so the user can retry.
                                Result.Status.ERROR -> {
                                    error!!.run {
                                        handleError(this)
                                        binding.progress.flProgress.hide()
                                        applyButtonState(
                                            true,
                                            binding.btnSend,
                                            null,
                                            BankUtils.parseColorOrNull(screenDesign?.buttonColor)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        with(binding) {
            etAmount.addTextChangedListener(
                object : AmountTextWatcher2(binding.etAmount, clearOnEmpty = false) {
                    // rawValue is the unformatted text, which is the form used for the length rule
                    // and for parsing.
                    override fun onRawValueChanged(rawValue: String) {
                        mcvError.hide()

                        // A decimal part allows two more characters
                        val hasDecimalPoint = rawValue.contains(".")
                        if (hasDecimalPoint) {
                            etAmount.setMaxLength(12)
                        } else {
                            etAmount.setMaxLength(10)
                        }

                        val amount = rawValue.parseDoubleOrZero()

                        customerCredit?.let {
                            // For installments the allowed range is 0.01 up to fullEarlyRepayment,
                            // and a null fullEarlyRepayment makes the maximum 0.0. With 500.0: 600
                            // shows the max error, 0 shows the min error, and 250 leaves let and
                            // goes on to onFinishedAmount.
                            if (it.isInstallment) {
                                val minAmount = 0.01
                                val maxAmount = it.fullEarlyRepayment ?: 0.0
                                // The max check runs first, so when the maximum is 0.0 an amount
                                // of 0 passes it and gets the min error instead.
                                when {
                                    amount > maxAmount -> showError(
                                        getString(
                                            R.string.installment_error_amount_max,
                                            (it.fullEarlyRepayment ?: 0.0).toString()
                                        )
                                    )
                                    amount < minAmount -> showError(
                                        getString(
                                            R.string.installment_error_amount_min,
                                            "0.01"
                                        )
                                    )
                                    else -> return@let
                                }
                                // An out-of-range amount disables the button, and the return below
                                // skips onFinishedAmount, so processState keeps its previous
                                // amount.
                                applyButtonState(
                                    false,
                                    binding.btnSend,
                                    null,
                                    BankUtils.parseColorOrNull(screenDesign?.buttonColor)
                                )
                                return
                            }
                        }

                        // Reached for non-installment credits, while customerCredit is still null,
                        // and for in-range installment amounts.
                        onFinishedAmount(viewModel = p2pViewModel, rawValue = rawValue, submitButton = binding.btnSend)
                    }

                    override fun onFormattedValueChanged(formattedValue: String) {}
                }
            )
        }

        with(binding) {
            mcvReplenishCardBlock.clickWithDebounce {
                // With nothing to choose from, the sheet is not built and the new-account screen
                // is launched instead.
                if (items.isEmpty()) {
                    val intent = NewCurrencyAccountActivity.createIntent(requireContext())
                    accountPickerLauncher.launch(intent)
                    return@clickWithDebounce
                }

                // The sheet and its binding are built fresh on every tap and are not kept after
                // dismissal.
                val sheetBinding = BottomSheetCardsBinding.inflate(LayoutInflater.from(requireContext()))
                val bottomSheet = BottomSheetDialog(
                    requireContext(),
                    R.style.AppBottomSheetDialogThemeWhite
                )

                val title = getString(R.string.repay_from)
                sheetBinding.tvTitle.text = title

                sheetBinding.ivClose.setOnClickListener { bottomSheet.dismiss() }
                // A new adapter is created each time the sheet opens, replacing the one kept in
                // the field. A picked card or account becomes the shown source and closes the sheet.
                adapter = TopUpSenderAdapter(
                    onClickCard = { card -> showSource(card); bottomSheet.dismiss() },
                    onClickAccount = { account -> showSource(account); bottomSheet.dismiss() }
                )
                sheetBinding.rvCards.adapter = adapter
                // Rows are ordered as a cards header and its cards, then an accounts header and
                // its accounts, and a group with no entries gets no header. For 2 cards and 1
                // account this gives 5 rows. Entries that are neither Card nor Account are left
                // out.
                val itemsPayment = mutableListOf<SelectCardItem>()
                if (items.isNotEmpty()) {
                    val onlyCards = items.filterIsInstance<Card>()
                    if (onlyCards.isNotEmpty()) {
                        itemsPayment.add(
                            0,
                            SelectCardItem.HeaderItem(getString(R.string.p2p_my_cards))
                        )
                        onlyCards.forEach { itemsPayment.add(SelectCardItem.CardItem2(it)) }
                    }
                    val onlyAccounts = items.filterIsInstance<Account>()
                    if (onlyAccounts.isNotEmpty()) {
                        itemsPayment.add(
                            SelectCardItem.HeaderItem(
                                getString(R.string.p2p_my_accounts)
                            )
                        )
                        onlyAccounts.forEach { itemsPayment.add(SelectCardItem.AccountItem(it)) }
                    }
                }
                adapter?.submitList(itemsPayment)

                // With isFitToContents off, the sheet is forced to the expanded state after show,
                // and hideable plus cancelable let a swipe or an outside tap close it.
                bottomSheet.behavior.isFitToContents = false
                bottomSheet.behavior.isHideable = true
                bottomSheet.setCancelable(true)
                bottomSheet.setContentView(sheetBinding.root)
                bottomSheet.show()

                bottomSheet.setOnDismissListener { }
                bottomSheet.setOnCancelListener { }
                bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        with(creditViewModel) {
            // Each emission replaces the earlier entries, so items holds only the latest
            // paymentSources update.
            myAccountsAndCardsLiveData.observe(viewLifecycleOwner) { items.clear(); items.addAll(it) }
        }

        with(p2pViewModel) {
            // Balances are masked when coins are not to be shown.
            isShowCoins.observe(viewLifecycleOwner) { hideBalances = !it }
            // toIntOrNull yields null for a non-numeric creditId, and that null is passed to
            // findCreditByLoanId.
            customerCredits.observe(viewLifecycleOwner) {
                // The credit being repaid is the one whose id the shared processState holds.
                customerCredit = findCreditByLoanId(it.data.orEmpty(), processState.value.creditId.toIntOrNull())
            }
            // The credit info card appears only while the header result carries data, and it shows
            // the contract number.
            installmentHeader.observe(viewLifecycleOwner) { result ->
                val header = result.data
                if (header != null) {
                    binding.mcvCreditInfo.show()
                    binding.tvCreditName.text = getString(
                        R.string.installment_credit_info_credit_number,
                        header.creditContractID.toString()
                    )
                } else {
                    binding.mcvCreditInfo.hide()
                }
            }
            // The sorted senders replace the sources and the first one is shown (ResultDispatcher4 17).
            senders.observe(viewLifecycleOwner) { ResultDispatcher4(this@RePayCreditFragment, 17).invoke(it) }
            // Holds a string resource id: a non-null id shows that message in the error card, and
            // null hides the card.
            selectedIndex.observe(viewLifecycleOwner) {
                if (it != null) {
                    val text = getString(it)
                    showError(text)
                } else {
                    binding.mcvError.hide()
                }
            }
        }
    }

    /**
     * Renders a picked source and records it as the sender. A Card or an Account fills the info
     * panel and calls setSenderPayment. Null swaps in the open-new-card prompt. Any other
     * Parcelable shows the panel without updating it or the sender.
     */
    fun showSource(originalData: Parcelable?) = with(binding) {
        mcvReplenishCardBlock.show()

        originalData.let {
            if (it != null) {
                clOpenNewCard.hide()
                clCardInfo.show()
                if (it is Card) {
                    // When masked, only the symbol is kept, so a "$" card reads "**** $".
                    if (hideBalances) {
                        tvCardBalance.text =
                            "**** ${it.displayedInfo.currencySymbol}"
                    } else {
                        tvCardBalance.setAmountText(
                            amount = it.balances.amount,
                            currencyCode =
                            it.displayedInfo.currencySymbol,
                            hasCommission = it.displayedInfo.isShowCoins
                        )
                    }

                    tvCardName.text =
                        getString(R.string.enter_amount_exchange_from_card, it.displayedInfo.title)
                    ivCardLogo.loadImage(it.displayedInfo.backgroundImageSmall)

                    // The mapped sender is what onFinishedAmount checks the balance against and
                    // what the send button pays from.
                    p2pViewModel.setSenderPayment(it.mapToP2pCard())

                    tvCurrencySymbol.text = it.displayedInfo.currencySymbol
                } else if (it is Account) {
                    if (hideBalances) {
                        tvCardBalance.text =
                            "**** ${it.displayedInfo.currencySymbol}"
                    } else {
                        tvCardBalance.setAmountText(
                            amount = it.balances.amount,
                            currencyCode =
                            it.displayedInfo.currencySymbol,
                            hasCommission = it.displayedInfo.isNeedShowCoins
                        )
                    }

                    // Accounts have no title here, so the label is built from the account
                    // currency.
                    tvCardName.text =
                        getString(
                            R.string.enter_amount_exchange_from_card,
                            getString(R.string.account_currency, it.balances.currency)
                        )

                    p2pViewModel.setSenderPayment(it.mapToP2pAccount())

                    tvCurrencySymbol.text = it.displayedInfo.currencySymbol
                }
            } else {
                clCardInfo.hide()
                clOpenNewCard.show()
                tvOpenNewCard.text = getString(R.string.open_new_card)
            }
        }
        // The button is enabled exactly when a source was given, whatever amount is currently
        // entered.
        applyButtonState(
            originalData != null,
            btnSend,
            null,
            BankUtils.parseColorOrNull(screenDesign?.buttonColor)
        )
    }

    /**
     * Shows the card before setting the text. A null text leaves the card shown and empty.
     */
    fun showError(errorText: String?) = with(binding) {
        mcvError.show()
        tvErrorAmount.text = errorText
    }

    /**
     * Stores the parsed amount in processState, then flags insufficient funds when the amount
     * exceeds the sender balance. With a balance of 100.0, an amount of 120.5 sets the error id
     * and the selectedIndex observer shows it. It never clears the id itself, because the text
     * watcher hides the card on every change. It ends by enabling the button.
     */
    private fun onFinishedAmount(
        viewModel: CreditsViewModel2,
        rawValue: String,
        submitButton: MaterialButton
    ) {
        with(viewModel) {
            processState.value = processState.value.copy(amount = rawValue.parseDoubleOrZero())
            // Positional destructuring takes the second and fourth properties of the state class
            // as sender and amount, so reordering that class's properties would change what is
            // read here.
            val (_, sender, _, amount) = processState.value
            val errorResId = R.string.choose_amount_currency_screen_text_message_insufficient_funds
            // With no sender yet, no balance check is made.
            when (sender) {
                is P2pItem.Payment.Card -> {
                    if (amount > sender.balance) {
                        selectedIndex.value = errorResId
                    }
                }
                is P2pItem.Payment.Account -> {
                    if (amount > sender.balance) {
                        selectedIndex.value = errorResId
                    }
                }
                else -> Unit
            }
        }
        applyButtonState(
            true,
            submitButton,
            null,
            BankUtils.parseColorOrNull(screenDesign?.buttonColor)
        )
    }

    /**
     * Runs once for each item in errors. ProtocolError, Error500 and ErrorIo show a dialog styled
     * from the design, whose action pops the back stack. Any other item passes the whole
     * Result.Error to the base handler, once for each such item.
     */
    override fun handleError(error: Result.Error) = with(binding) {
        error.errors.forEach { errorDomain ->
            when (errorDomain) {
                is ProtocolError -> {
                    val errorMessage = errorDomain.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        null,
                        null,
                        null,
                        null,
                        DesignInfo(null, screenDesign?.buttonColor, null, screenDesign?.buttonCornerRadius),
                        screenDesign?.buttonCornerRadius,
                        errorMessage
                    ) { requireActivity().supportFragmentManager.popBackStack() }
                }
                is Error500 -> {
                    // A server error may open the full server-error screen instead of a dialog,
                    // and the server message is preferred over the default text.
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val errorMessage = errorDomain.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            null,
                            null,
                            null,
                            null,
                            DesignInfo(null, screenDesign?.buttonColor, null, screenDesign?.buttonCornerRadius),
                            screenDesign?.buttonCornerRadius,
                            errorMessage
                        ) { requireActivity().supportFragmentManager.popBackStack() }
                    }
                }
                // ErrorIo is matched as a single object, and its dialog always uses the
                // no-connection text.
                ErrorIo -> {
                    val errorMessage = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        null,
                        null,
                        null,
                        null,
                        DesignInfo(null, screenDesign?.buttonColor, null, screenDesign?.buttonCornerRadius),
                        screenDesign?.buttonCornerRadius,
                        errorMessage
                    ) { requireActivity().supportFragmentManager.popBackStack() }
                }
                else -> super.handleError(error)
            }
        }
    }

    /**
     * Sets the send button label from the sender-selection text.
     */
    override fun setNextButtonText() { binding.btnSend.text = getString(R.string.p2p_select_sender_button_text) }

    /**
     * The toolbar offset is applied as the scroll view's top margin.
     */
    override fun setToolbarTopMargin(y: Int) { binding.scrollView.setMargins(top = y) }

    companion object
}
