/*
 * Lets the user enter an amount for a currency buy or sale, shows an exchange line with the rate,
 * and hands the amount to a shared P2pTransferViewModel to run the exchange. onViewCreated does
 * all setup in order: it styles views from an optional Design argument, resets the view model's
 * payment state, fills the header and sender cards, wires listeners, observes the view model and
 * finally requests rates. Typing, the currency toggle and the initial draw all go through
 * updateExchangeInfo, which redraws symbol, sign, flag and info text from isUahSource and
 * viewModel.isActive. The Next button copies the amount into paymentState before calling
 * processExchange. Results come back through observed LiveData and showErrors, whose dialogs leave
 * the screen through onClose.
 */
package com.bank

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidx.core.view.updatePadding

class AccountListScreen :
    BaseFragment2(R.layout.fragment_set_amount_exchange) {

    /**
     * View binding for the layout passed to BaseFragment2.
     */
    val binding by viewBinding(AmountExchangeBinding::bind)

    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the activity and other screens in
     * it share the same payment state, filter and items.
     */
    val viewModel: P2pTransferViewModel by sharedViewModel()

    var lastRequestTime: Long = 0

    /**
     * Which side the typed amount belongs to; it starts true and only the clChangeCurrency click
     * flips it.
     */
    var isUahSource = true

    /**
     * Last raw text seen by the watcher, commas included; the Next button and the currency toggle
     * read the amount from here.
     */
    var amountText: String = ""

    /**
     * Rate text set once in onViewCreated, an empty string when the filter has no rate for the
     * chosen direction.
     */
    var formattedRate: String? = null

    /**
     * Sets the symbol, sign and flag beside the amount. The symbol is the saved filter's currency
     * symbol while isUahSource is true, otherwise the hryvnia sign. For the sign, isActive true
     * with isUahSource true gives "+", isActive false with isUahSource true gives "-", and
     * flipping either flag swaps it.
     */
    fun updateCurrencyUi(isUahSource: Boolean) {
        with(binding) {
            tvCurrencySymbol.text = if (isUahSource) {
                this@AccountListScreen.viewModel.savedFilter?.currencySymbol
            } else {
                "₴"
            }
            // The sign depends on both the exchange direction and the selected source currency
            tvMathSymbol.text =
                if (if (this@AccountListScreen.viewModel.isActive) isUahSource else !isUahSource) "+" else "-"
            // Only USD and EUR have flags besides the hryvnia one; for any other filter title the
            // flag keeps whatever image it had before.
            when {
                isUahSource -> ivFlag.setImageResource(R.drawable.ic_flag_ua)
                this@AccountListScreen.viewModel.savedFilter?.title == "USD" -> ivFlag.setImageResource(R.drawable.ic_flag_us)
                this@AccountListScreen.viewModel.savedFilter?.title == "EUR" -> ivFlag.setImageResource(R.drawable.ic_flag_eu)
            }
        }
    }

    /**
     * Callers pass value with commas already turned into dots. The string is minus_info when
     * isActive and isUahSource are equal and plus_info when they differ. Its currency argument is
     * "₴" while isUahSource is true, else the filter's symbol or an empty string.
     */
    private fun updateExchangeInfo(
        value: String,
        isUahSource: Boolean,
    ) {
        // Runs first so symbol, sign and flag are current before the text below is built.
        updateCurrencyUi(isUahSource)
        if (viewModel.isActive) {
            if (isUahSource) {
                // formattedRate already went through AmountFormatter in onViewCreated; here it is
                // parsed back and formatted again, and a null rate reaches getString as null.
                showInfoText(
                    getString(
                        R.string.enter_amount_exchange_minus_info,
                        AmountFormatter.format(
                            amount = value.parseDoubleOrZero(),
                            shouldRound = true,
                        ),
                        "₴",
                        formattedRate?.let { rate ->
                            AmountFormatter.format(
                                amount = rate.parseDoubleOrZero(),
                                shouldRound = true,
                            )
                        },
                    ),
                )
            } else {
                showInfoText(
                    getString(
                        R.string.enter_amount_exchange_plus_info,
                        AmountFormatter.format(
                            amount = value.parseDoubleOrZero(),
                            shouldRound = true,
                        ),
                        viewModel.savedFilter?.currencySymbol?.toString().orEmpty(),
                        formattedRate?.let { rate ->
                            AmountFormatter.format(
                                amount = rate.parseDoubleOrZero(),
                                shouldRound = true,
                            )
                        },
                    ),
                )
            }
        } else {
            if (isUahSource) {
                showInfoText(
                    getString(
                        R.string.enter_amount_exchange_plus_info,
                        AmountFormatter.format(
                            amount = value.parseDoubleOrZero(),
                            shouldRound = true,
                        ),
                        "₴",
                        formattedRate?.let { rate ->
                            AmountFormatter.format(
                                amount = rate.parseDoubleOrZero(),
                                shouldRound = true,
                            )
                        },
                    ),
                )
            } else {
                showInfoText(
                    getString(
                        R.string.enter_amount_exchange_minus_info,
                        AmountFormatter.format(
                            amount = value.parseDoubleOrZero(),
                            shouldRound = true,
                        ),
                        viewModel.savedFilter?.currencySymbol?.toString().orEmpty(),
                        formattedRate?.let { rate ->
                            AmountFormatter.format(
                                amount = rate.parseDoubleOrZero(),
                                shouldRound = true,
                            )
                        },
                    ),
                )
            }
        }
        // Sets the flag by the same rule updateCurrencyUi applied above.
        with(binding) {
            when {
                isUahSource -> ivFlag.setImageResource(R.drawable.ic_flag_ua)
                this@AccountListScreen.viewModel.savedFilter?.title == "USD" -> ivFlag.setImageResource(R.drawable.ic_flag_us)
                this@AccountListScreen.viewModel.savedFilter?.title == "EUR" -> ivFlag.setImageResource(R.drawable.ic_flag_eu)
            }
        }
    }

    /**
     * Shared by the exchange info line and the errorCode observer, so an error message replaces
     * the info text until the next updateExchangeInfo call. The card is made transparent and its
     * padding is computed from 0f.
     */
    fun showInfoText(text: String) {
        with(binding) {
            mcvErrorContainer.setCardBackgroundColor(Color.TRANSPARENT)
            val padding = resources.scaleByDensity(0f).toInt()
            mcvErrorContainer.setContentPadding(
                padding,
                padding,
                padding,
                padding,
            )
            tvExchangeInfo.text = text
        }
    }

    /**
     * Fills the sender block from a Card or an Account and pushes the mapped item to the view
     * model through updatePayment. Any other value, including null from an empty list, changes
     * nothing. Only the Card branch loads an image into ivSenderCardBackground.
     */
    fun updateSenderCard(selected: Parcelable?) {
        with(binding) {
            when (selected) {
                is Card -> {
                    ivSenderCardBackground.loadImage(selected.displayedInfo.backgroundImageSmall)
                    tvCardSenderName.text = getString(
                        R.string.enter_amount_exchange_from_card,
                        selected.displayedInfo.title,
                    )
                    tvCardSenderBalance.setAmountText(
                        amount = selected.balances.amount,
                        currencyCode = selected.displayedInfo.currencySymbol,
                        hasCommission = selected.displayedInfo.isShowCoins,
                    )
                    this@AccountListScreen.viewModel.updatePayment(selected.mapToP2pCard())
                }
                is Account -> {
                    // An account has no title here, so its currency is formatted into
                    // account_currency and that text is used as the name.
                    tvCardSenderName.text = getString(
                        R.string.enter_amount_exchange_from_card,
                        getString(R.string.account_currency, selected.balances.currency),
                    )
                    tvCardSenderBalance.setAmountText(
                        amount = selected.balances.amount,
                        currencyCode = selected.displayedInfo.currencySymbol,
                        hasCommission = selected.displayedInfo.isNeedShowCoins,
                    )
                    this@AccountListScreen.viewModel.updatePayment(selected.mapToP2pAccount())
                }
            }
        }
    }

    /**
     * Returns the Design parcel stored under EXTRA_SCREEN_DESIGN, or null when there are no
     * arguments or no such entry; it is read again on every call.
     */
    fun getDesign(): Design? {
        return arguments?.getParcelable("EXTRA_SCREEN_DESIGN")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val design = getDesign()
        with(binding) {
            // Each styling step runs only when its Design value exists and, for the colour,
            // parses; otherwise the layout's defaults stay.
            BankUtils.parseColorOrNull(design?.buttonColor)
                ?.let(btnNext::setTextColor)
            design?.buttonCornerRadius
                ?.let { btnNext.setCornerRadius(resources.scaleByDensity(it.toFloat()).toInt()) }
            design?.cardInfoBlockCornerRadius?.let {
                val radius = resources.scaleByDensity(it.toFloat())
                cardInfo.cardRoot.setRadius(radius)
            }
            // Next starts disabled; the text watcher below enables it once a positive amount is
            // typed.
            applyButtonState(
                false,
                btnNext,
                color = BankUtils.parseColorOrNull(design?.buttonColor),
            )
        }
        // Prepares the shared view model for a fresh exchange by clearing the one-time request
        // token, dropping the selected currency and replacing paymentState.
        with(viewModel) {
            oneTimeRequestToken.cleanOneTimeRequestToken()
            selectedCurrency = null
            // The sender id is the card id or the account IBAN from savedState, and an empty
            // string for anything else.
            val senderId = when (val savedState = viewModel.savedState) {
                is Card -> savedState.id
                is Account -> savedState.iban
                else -> ""
            }
            // A new MutableStateFlow object rather than a new value in the old one, so anything
            // still holding the previous flow no longer sees updates.
            paymentState = MutableStateFlow(
                P2pFormState(
                    null,
                    senderId,
                    "",
                    0.0,
                    "",
                    "",
                    "",
                    false,
                    0.0,
                    true,
                    "",
                    true,
                    null,
                ),
            )
        }
        // Buying uses the filter's sale rate and selling its buy rate; with no filter or no rate
        // the result is an empty string, not null.
        formattedRate = (
            if (viewModel.isActive) {
                viewModel.savedFilter?.sale
            } else {
                viewModel.savedFilter?.buy
            }
            )
            ?.let { AmountFormatter.format(it.parseDoubleOrZero(), true) }
            .orEmpty()
        with(binding) {
            val state = this@AccountListScreen.viewModel.savedState
            // The header card shows savedState; any type other than Card or Account leaves it as
            // laid out.
            when (state) {
                is Card -> {
                    // An empty background URL skips loading so the layout's own background stays.
                    if (state.displayedInfo.backgroundImage.isNotEmpty()) {
                        ivTitleBackground.loadImage(state.displayedInfo.backgroundImage)
                    }
                    cardInfo.run {
                        cardTitle.text = getString(
                            R.string.card_info_block_item_for,
                            state.displayedInfo.title,
                        )
                        ivCardBackground.loadImage(state.displayedInfo.backgroundImageSmall)
                        tvCardBalance.setAmountText(
                            amount = state.balances.amount,
                            currencyCode = state.displayedInfo.currencySymbol,
                            hasCommission = state.displayedInfo.isShowCoins,
                        )
                        // Masked numbers longer than five characters keep only their final five,
                        // so a 19-character mask is cut to its last 5 characters. Account numbers
                        // below are shown in full.
                        tvMaskedNumber.text =
                            if (state.displayedInfo.maskedNumber.toCharArray().size > 5) {
                                state.displayedInfo.maskedNumber.takeLast(5)
                            } else {
                                state.displayedInfo.maskedNumber
                            }
                    }
                }
                is Account -> {
                    if (state.displayedInfo.backgroundImage.isNotEmpty()) {
                        ivTitleBackground.loadImage(state.displayedInfo.backgroundImage)
                    }
                    cardInfo.cardTitle.text = getString(
                        R.string.card_info_block_item_for,
                        getString(R.string.account_currency, state.balances.currency),
                    )
                    // Accounts without a small background fall back to a bundled drawable, while
                    // cards always call loadImage.
                    val hasBgSmall = state.displayedInfo.backgroundImageSmall.isNotEmpty()
                    cardInfo.ivCardBackground.run {
                        if (hasBgSmall) {
                            loadImage(state.displayedInfo.backgroundImageSmall)
                        } else {
                            setImageResource(R.drawable.ic_p2p_iban_success)
                        }
                    }
                    cardInfo.tvCardBalance.setAmountText(
                        amount = state.balances.amount,
                        currencyCode = state.displayedInfo.currencySymbol,
                        hasCommission = state.displayedInfo.isNeedShowCoins,
                    )
                    cardInfo.tvMaskedNumber.text = state.displayedInfo.maskedNumber
                }
            }
        }
        // Buying takes the sender from the first of selectedItems, selling from the first of
        // pendingItems; an empty list gives null.
        updateSenderCard(
            selected = if (viewModel.isActive) {
                viewModel.selectedItems.firstOrNull()
            } else {
                viewModel.pendingItems.firstOrNull()
            },
        )
        // Draws the initial state with an empty amount, before any listener is attached.
        updateExchangeInfo(
            value = "",
            isUahSource = isUahSource,
        )
        val savedFilter = viewModel.savedFilter
        with(binding) {
            // run with an empty block yields Unit, so the limits text is hidden only when there is
            // no saved filter.
            savedFilter?.run {
            } ?: tvLimitsInfo.hide()
        }
        with(binding) {
            ivBack.setOnClickListener { onClose() }
            // The callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and does not pile up when the view is re-created.
            requireActivity().onBackPressedDispatcher
                .addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            onClose()
                        }
                    },
                )
            etAmount.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        val value = s?.toString().orEmpty()
                        // Skips calls where the text equals the last seen value, so setting the
                        // same text again does no work. A comma is read as the decimal separator:
                        // typing 12,5 passes 12.5 on.
                        if (amountText != value) {
                            // Records when the amount last changed, in milliseconds since the
                            // epoch.
                            lastRequestTime = System.currentTimeMillis()
                            amountText = value
                            updateExchangeInfo(value.replace(",", "."), isUahSource)
                            // Next is on for an amount above zero (it starts off, and the fee
                            // events that turned it on are another version's).
                            applyButtonState(
                                value.replace(",", ".").parseDoubleOrZero() > 0,
                                btnNext,
                                color = BankUtils.parseColorOrNull(getDesign()?.buttonColor),
                            )
                        }
                    }
                },
            )
            // Flips the source side and redraws with the current amount; Next keeps its state,
            // since the amount is unchanged.
            clChangeCurrency.setOnClickListener {
                isUahSource = !isUahSource
                updateExchangeInfo(amountText.replace(",", "."), isUahSource)
            }
            clEnterAmount.setOnClickListener {
                etAmount.requestFocus()
                // Puts the cursor after the last character; an empty field gives position 0.
                etAmount.setSelection(etAmount.text?.length ?: 0)
            }
            btnNext.setOnClickListener {
                // Text that does not parse, such as an empty field or 1.2.3, becomes 0.0.
                val amount = amountText
                    .replace(",", ".")
                    .toDoubleOrNull()
                    ?: 0.0
                // The amount is in the exchanged currency while the source is in hryvnias (the
                // field shows that currency's symbol), else in hryvnias.
                this@AccountListScreen.viewModel.paymentState.value = this@AccountListScreen.viewModel.paymentState.value?.copy(
                    validateAmount = amount,
                    amountForExchange = amount,
                    amountCurrency = if (isUahSource) this@AccountListScreen.viewModel.savedFilter?.title.orEmpty() else "UAH",
                    isExchangeProcess = true,
                    isBuy = this@AccountListScreen.viewModel.isActive,
                )
                // processExchange reads the state just written; if paymentState held null, ?.copy
                // is skipped and null stays.
                this@AccountListScreen.viewModel.processExchange()
            }
        }
        with(binding) {
            // Title and button text both take the saved filter's title, or null when there is
            // none, and pick buy or sale wording from isActive.
            tvScreenTitle.text = if (this@AccountListScreen.viewModel.isActive) {
                getString(
                    R.string.enter_amount_exchange_buy_screen_title,
                    this@AccountListScreen.viewModel.savedFilter?.title,
                )
            } else {
                getString(
                    R.string.enter_amount_exchange_sale_screen_title,
                    this@AccountListScreen.viewModel.savedFilter?.title,
                )
            }
            btnNext.text = if (this@AccountListScreen.viewModel.isActive) {
                getString(
                    R.string.enter_amount_exchange_buy,
                    this@AccountListScreen.viewModel.savedFilter?.title,
                )
            } else {
                getString(
                    R.string.enter_amount_exchange_sale,
                    this@AccountListScreen.viewModel.savedFilter?.title,
                )
            }
        }
        with(binding) {
            // These observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed.
            this@AccountListScreen.viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
                progress.root.isVisible = isLoading
            }
            this@AccountListScreen.viewModel.p2pSuccess.observe(viewLifecycleOwner) {
                // An exchange the server refuses shows its error; a done one clears the amount.
                if (it.status == Result.Status.ERROR) return@observe showErrors(it.error!!)
                // Clearing the field runs the text watcher at once. It sees an empty value that
                // differs from amountText, resets the info line and disables Next. The assignment
                // below then repeats the reset.
                etAmount.text?.clear()
                amountText = ""
            }
            // While the masked balance flag is true, the sender image and balance are hidden but
            // keep their space in the layout.
            this@AccountListScreen.viewModel.maskedBalanceVisible.observe(viewLifecycleOwner) { isVisible ->
                ivSenderCardBackground.isInvisible = isVisible
                tvCardSenderBalance.isInvisible = isVisible
            }
            // errorCode carries a string resource id, which is resolved here and shown in the info
            // line.
            viewModel
                .errorCode
                .observe(viewLifecycleOwner) { message -> showInfoText(getString(message)) }
        }
        // Rates are requested last, once all observers are in place.
        this@AccountListScreen.viewModel.loadRates()
    }

    companion object {}

    /** Leaves the screen as BackPressCallback4 0 describes: pops it, clears the payment state, hides the masked balance. */
    fun onClose() {
        // popBackStack only queues the pop, so the view-model resets below run before the screen
        // is actually removed.
        requireActivity().supportFragmentManager.popBackStack()
        viewModel.paymentState.value = null
        viewModel.setMaskedBalanceVisible(false)
    }

    /**
     * Handles each error in the list on its own, so several errors can open several dialogs. Every
     * dialog takes its styling from the Design argument and leaves the screen through onClose when
     * dismissed. Each item of any other type passes the whole error to the base class.
     */
    override fun showErrors(error: Result.Error) {
        error.errors.forEach { e ->
            when (e) {
                is ProtocolError -> {
                    showErrorDialog(
                        message = e.message ?: getString(R.string.error_message),
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonTextColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius,
                        ),
                        onClose = { onClose() },
                    )
                }

                is Error500 -> {
                    // The flag on the server error picks a full error screen instead of a dialog.
                    if (e.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = e.message ?: getString(R.string.error_500),
                            cornerRadius = getDesign()?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonTextColor = getDesign()?.buttonColor,
                                buttonCornerRadius = getDesign()?.buttonCornerRadius,
                            ),
                            onClose = { onClose() },
                        )
                    }
                }

                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonTextColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius,
                        ),
                        onClose = { onClose() },
                    )
                }

                else -> {
                    super.showErrors(error)
                }
            }
        }
    }

    /**
     * The status-bar inset is applied as top padding of the toolbar container, not as a margin.
     */
    override fun setToolbarTopMargin(inset: Int) {
        with(binding) {
            clToolBar.updatePadding(top = inset)
        }
    }
}
