/*
 * Drives the screen for topping up an opened deposit, where the user picks a source card or
 * account, types an amount, optionally adds a comment and presses the replenish button.
 * onViewCreated styles the views from the Design passed in the arguments, wires the click handlers
 * and the amount watcher, and subscribes to the view models. Only after that does it start loading
 * the deposit and the user's accounts and cards. Each amount edit goes to
 * depositViewModel.checkAmount, and the amountLiveData answer turns the button and the error card
 * on or off. The accounts list fills accountsAndCards, which feeds both showCardInfo and the
 * source-picker bottom sheet.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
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
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The selected pay source lives in the activity-scoped DepositServiceViewModel, not in this
 * fragment, so it is shared with anything else that uses that activity's instance.
 */
class OpenedDepositReplenishFragment : BaseFragment2(R.layout.fragment_opened_deposit_replenish) {
    val binding by viewBinding(FragmentOpenedDepositReplenishBinding::bind)
    /**
     * The property getter would also compile to getDepositViewModel and clash on the JVM with the
     * explicit function below, so the getter is renamed.
     */
    @get:JvmName("getDepositViewModelDelegate")
    private val depositViewModel: DepositServiceViewModel by activityViewModel()
    /**
     * Scoped to this fragment, unlike depositViewModel, so the accounts and cards list is reloaded
     * for each new fragment instance.
     */
    private val accountViewModel: AccountViewModel by viewModel()
    private var isBalanceHidden = false
    private var topUpSenderAdapter: TopUpSenderAdapter? = null
    private var isSending = false
    /**
     * Holds only the Card and Account entries of the latest accounts emission and is cleared and
     * refilled on each one; while it is empty, tapping the card block opens
     * NewCurrencyAccountActivity instead of the picker.
     */
    private val accountsAndCards = mutableListOf<Parcelable>()
    private var replenishTitle = ""
    /**
     * Keeps the last raw amount text reported by the amount watcher.
     */
    private var amountText = ""
    private var stateText = ""
    /**
     * Read when the comment sheet opens, so the sheet starts with the text entered before.
     */
    var comment = ""

    /**
     * The result callback is empty, so returning from the launched activity triggers nothing here.
     */
    private val openNewCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }


    /**
     * Returns null when the argument is absent; every caller reaches into it with safe calls, so
     * bundled drawables and default colors are used then.
     */
    private fun getDesign() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")

    fun getDepositViewModel(): DepositServiceViewModel {
        return depositViewModel;
    }

    /**
     * A null source hides the card details, shows the open-new-card row and disables the button. A
     * Card gets its image, title and balance; an Account gets no image and a title built from its
     * currency. Any other non-null Parcelable shows an empty details block. In every non-null case
     * the source is passed to selectPayCard.
     */
    @SuppressLint("SetTextI18n")
    fun showCardInfo(initialCard: Parcelable?) = with(binding) {
        mcvReplenishCardBlock.show()
        if(initialCard !=null){
            clOpenNewCard.hide()
            clCardInfo.show()

            if (initialCard is Card) {
                ivCard.loadImageUrl(initialCard.displayedInfo.backgroundImageSmall)
                tvCardName.text = getString(R.string.enter_amount_exchange_from_card, initialCard.displayedInfo.title)
                if (!isBalanceHidden) {
                    tvCardBalance.setAmountText(initialCard.balances.amount, initialCard.displayedInfo.currencySymbol,initialCard.displayedInfo.isShowCoins, false)
                } else {
                    // Hidden balance: only a mask and the currency symbol are shown
                    tvCardBalance.text = "**** ${initialCard.displayedInfo.currencySymbol}"
                }
            } else if (initialCard is Account) {
                // The currency is formatted into account_currency first, and that result is then
                // formatted into the same "from card" string the Card branch uses.
                tvCardName.text = getString(R.string.enter_amount_exchange_from_card, getString(R.string.account_currency, initialCard.balances.currency))
                if (!isBalanceHidden) {
                    tvCardBalance.setAmountText(initialCard.balances.amount, initialCard.displayedInfo.currencySymbol, initialCard.displayedInfo.isNeedShowCoins, false)
                } else {
                    tvCardBalance.text = "**** ${initialCard.displayedInfo.currencySymbol}"
                }
            }

            // The accounts observer later prefers this stored selection over the first list entry,
            // so a choice made here survives a list reload.
            getDepositViewModel().selectPayCard(initialCard)
        }
        else{

            clCardInfo.hide()
            clOpenNewCard.show()

            tvOpenNewCard.text = getString(R.string.open_new_card)
            // With no source the button stays disabled, but it is still tinted with the design's
            // button color if that parses.
            applyButtonState(false, btnDepositReplenish, color = BankUtils.parseColorOrNull(getDesign()?.buttonColor))
        }
    }

    /**
     * Non-null text shows the error card with that text; null hides the card.
     */
    private fun showError(errorType: String?) = with(binding) {
        if (errorType != null) {
            mcvError.show()
            tvErrorAmount.text = errorType
        } else {
            mcvError.hide()
        }
    }

    override fun setNextButtonText() = with(binding) {
        tvScreenTitle.text = getString(R.string.deposits_replenishment_screen_title)
        // Unlike the other texts, this string is taken from the ua.telviro R class.
        tvComment.text = getString(ua.telviro.R.string.add_comment)
        tvReplenishInfo.text = getString(R.string.deposits_new_replenishment_info)
        tvReplenishDocInfo.text = getString(R.string.deposits_new_replenishment_doc_title)
        btnDepositReplenish.text = getString(R.string.deposits_replenish)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val design = getDesign()
        with(binding) {

            // Falls back to the bundled deposit background image when the design has none for this
            // screen.
            val background = design?.screens?.openedDepositReplenish?.background
            if (background != null) {
                ivTitleBackground.loadBackgroundImage(background)
            } else {
                ivTitleBackground.setImageResource(R.drawable.background_products_deposit_details_top_up_full)
            }

            // The design radius is in dp and is truncated by toInt before conversion, so 12.7
            // becomes 12 dp. The button gets the full radius, the button block rounds only its top
            // corners and the title image only its bottom ones, so both panels are rounded on the
            // edge that faces the content.
            design?.buttonCornerRadius?.toInt()?.let { radius ->
                val floatRadius = MiscUtils.dpToPx(resources, radius)

                btnDepositReplenish.cornerRadius = floatRadius.toInt()

                val buttomShapeAppearance = ShapeAppearanceModel.Builder()
                    .setTopLeftCornerSize(floatRadius)
                    .setTopRightCornerSize(floatRadius)
                    .build()
                mcvButtonBlock.shapeAppearanceModel = buttomShapeAppearance

                val topShapeAppearance = ShapeAppearanceModel.Builder()
                    .setBottomLeftCornerSize(floatRadius)
                    .setBottomRightCornerSize(floatRadius)
                    .build()
                ivTitleBackground.shapeAppearanceModel = topShapeAppearance
            }

            val buttonColor = BankUtils.parseColorOrNull(design?.buttonColor)
            // The tint is left untouched when the color is missing or fails to parse.
            buttonColor?.let { btnDepositReplenish.setBackgroundTintList(ColorStateList.valueOf(it)) }


        }

        // Each click handler here locks its view and unlocks it 400 ms later through postDelayed.
        binding.ivBack.setOnClickListener {
            it.lock()
            requireActivity().onBackPressed()
            it.postDelayed({ it.unlock() }, 400)
        }

        binding.btnDepositReplenish.setOnClickListener {
            it.lock()
            getDepositViewModel().getRequisites()
            it.postDelayed({ it.unlock() }, 400)
        }
        binding.mcvReplenishCardBlock.setOnClickListener {
            it.lock()
            // Check if there are any cards or accounts
            if (accountsAndCards.isEmpty()) {
            // No cards or accounts available, open the activity to create a new one
            val intent = NewCurrencyAccountActivity.createIntent(requireContext())
            openNewCardLauncher.launch(intent)
            }else{
                val context = requireContext()

                // This local binding shadows the fragment's binding inside this branch, so binding
                // here means the sheet's views; showCardInfo still works on the fragment's
                // binding.
                val binding = BottomSheetSelectCardBinding.inflate(LayoutInflater.from(requireContext()))
                val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)

                binding.tvTitle.text = getString(R.string.replenish_for)
                binding.ivClose.setOnClickListener { dialog.dismiss() }

                // A card or account row becomes the pay source and closes the sheet.
                topUpSenderAdapter = TopUpSenderAdapter(true, null, {
                    showCardInfo(it)
                    dialog.dismiss()
                }, {
                    showCardInfo(it)
                    dialog.dismiss()
                })

                binding.rvCards.adapter = topUpSenderAdapter
                // A header is added only when its group has members, with cards before accounts.
                // For example, two cards and one account give five items: the cards header, two
                // cards, the accounts header and one account.
                val energyItems = mutableListOf<SelectCardItem>()
                if (accountsAndCards.isNotEmpty()) {
                    if (accountsAndCards.filterIsInstance<Card>().isNotEmpty()) {
                        energyItems.add(0, SelectCardItem.HeaderItem(getString(R.string.p2p_my_cards)))
                        accountsAndCards.filterIsInstance<Card>().forEach {
                            energyItems.add(SelectCardItem.CardItem2(it))
                        }
                    }
                    if (accountsAndCards.filterIsInstance<Account>().isNotEmpty()) {
                        energyItems.add(SelectCardItem.HeaderItem(getString(R.string.p2p_my_accounts)))
                        accountsAndCards.filterIsInstance<Account>().forEach {
                            energyItems.add(SelectCardItem.AccountItem(it))
                        }
                    }
                }
                topUpSenderAdapter?.submitList(energyItems)

                // The sheet cannot be dragged, and it is forced to the expanded state only after
                // show().
                dialog.behavior.apply {
                    isDraggable = false
                    isHideable = true
                }

                dialog.run {
                    // Unlike the comment sheet, this one can be closed with back or by tapping
                    // outside.
                    setCancelable(true)
                    setContentView(binding.root)
                    show()
                    setOnDismissListener {
                    }
                    setOnCancelListener {
                    }
                }
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            it.postDelayed({ it.unlock() }, 400)
        }
        binding.llComment.setOnClickListener {
            it.lock()
            // Copies the current comment so the edit field starts with it.
            val commTemp = comment
            val context = requireContext()
            val binding = BottomSheetCommentBinding.inflate(LayoutInflater.from(requireContext()))
            val dialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)

            FragmentNavigator.showKeyboard(requireActivity(), binding.etComment)
            getDesign()?.buttonCornerRadius?.toInt()?.let { radius ->
                binding.btnAddComment.cornerRadius = MiscUtils.dpToPx(resources, radius).toInt()
            }
            BankUtils.parseColorOrNull(getDesign()?.buttonColor)?.let { binding.btnAddComment.setBackgroundTintList(ColorStateList.valueOf(it)) }

            binding.tvTitle.text = getString(R.string.dialog_enter_comment_title)
            binding.btnAddComment.text = getString(R.string.dialog_enter_comment_button_text)
            binding.etComment.setText(commTemp)

            binding.ivClose.setOnClickListener { dialog.dismiss() }
            // The comment goes to the view model (it is sent with the top-up) and onto the comment row.
            binding.btnAddComment.setOnClickListener(CommentClickListener(this@OpenedDepositReplenishFragment, binding, dialog))

            dialog.behavior.apply {
                isDraggable = false
                isHideable = true
            }
            dialog.run {
                // Back and outside taps do not close this sheet; ivClose dismisses it, and the add
                // button is handled by CommentClickListener, which receives the dialog.
                setCancelable(false)
                setContentView(binding.root)
                show()
                setOnDismissListener {
                }
                setOnCancelListener {
                }
            }

            it.postDelayed({ it.unlock() }, 400)

        }

        binding.etAmount.addTextChangedListener(object : AmountTextWatcher2(binding.etAmount, false) {
            override fun onRawValueChanged(text: String) {
                binding.mcvError.hide()
                // The limit is two characters higher once the text contains a dot, for example 12
                // for "1234.5" and 10 for "1234".
                val maxLength = if (text.contains(".")) {
                    12
                } else {
                    10
                }
                binding.etAmount.setMaxLength(maxLength)
                toast?.cancel()
                // The button is disabled on every edit and only comes back when amountLiveData
                // reports enough money. Text that does not parse is checked as 0.
                applyButtonState(false, binding.btnDepositReplenish, color = BankUtils.parseColorOrNull(getDesign()?.buttonColor))
                getDepositViewModel().checkAmount(text.parseDoubleOrZero())
                amountText = text
            }

            override fun onFormattedValueChanged(text: String) {

            }
        })

        with(binding) {
            // Progress hides the content behind the spinner, Error hides both, Success shows the
            // content, and Idle leaves the views as they are.
            getDepositViewModel().stateLiveData.observe(viewLifecycleOwner) {
                when (it) {
                    is DepositServiceViewModel.State.Success -> {
                        progress.root.hide()
                        scrollView.show()
                    }
                    is DepositServiceViewModel.State.Error -> {
                        progress.root.hide()
                        scrollView.hide()
                    }
                    is DepositServiceViewModel.State.Progress -> {
                        progress.root.show()
                        scrollView.hide()
                    }
                    is DepositServiceViewModel.State.Idle -> {}
                }
            }

            getDepositViewModel().cardMaskLiveData.observe(viewLifecycleOwner) {
                tvCurrencySymbol.text = it.currencySymbol
            }

            // Enough money hides the error, enables the button and calls setAmountValue; otherwise
            // the error text is shown and the button is disabled. The equivalent line is refreshed
            // in both cases.
            getDepositViewModel().amountLiveData.observe(viewLifecycleOwner) {
                if (it.isEnough) {
                    showError(null)
                    val buttonColor = BankUtils.parseColorOrNull(getDesign()?.buttonColor)
                    applyButtonState(true, btnDepositReplenish, color = buttonColor)
                    getDepositViewModel().setAmountValue()
                } else {
                    showError(getString(R.string.deposits_new_replenishment_not_enough_money))
                    val buttonColor = BankUtils.parseColorOrNull(getDesign()?.buttonColor)
                    applyButtonState(false, btnDepositReplenish, color = buttonColor)
                }
                tvEquivalent.text = getString(R.string.equivalent, it.paymentEquivalent, it.amountCurrency)
            }

            // The top-up's answer (DispatchLambda 5): progress, then the deposits refreshed, or the error.
            getDepositViewModel().replenishmentResultLive.observe(viewLifecycleOwner) { DispatchLambda(5, this@OpenedDepositReplenishFragment, this)(it) }

            // Entries that are neither Card nor Account are dropped. The stored selection wins
            // over the first entry, and an empty result shows the open-new-card state.
            accountViewModel.myAccountsAndCardsLiveData.observe(viewLifecycleOwner) {
                accountsAndCards.clear()
                accountsAndCards.addAll(it.filter { baseItem -> baseItem is Card || baseItem is Account })
                if (accountsAndCards.isNotEmpty()) {
                    showCardInfo(getDepositViewModel().selectedPayCard ?: accountsAndCards[0])
                }  else {
                    showCardInfo(null)
                }
            }
        }

        // Both loads start only after every observer above is attached.
        getDepositViewModel().getDepositView()
        accountViewModel.getMyAccountsAndCards()
    }

    companion object {}

    /**
     * Each entry in the error list is handled on its own. ProtocolError, Error500 without an error
     * screen, and ErrorIo show a styled dialog whose close reloads the deposit view. Every other
     * entry passes the whole error to super.onError, once for each such entry.
     */
    override fun onError(error: Result.Error) {
        error.errors.forEach { domain ->
            when (domain) {
                is ProtocolError -> showErrorDialog(
                    message = domain.message ?: getString(R.string.error_message),
                    cornerRadius = getDesign()?.buttonCornerRadius,
                    designInfo = DesignInfo(
                        buttonBackgroundColor = getDesign()?.buttonColor,
                        buttonCornerRadius = getDesign()?.buttonCornerRadius
                    ),
                    onClose = { depositViewModel.getDepositView() }
                )
                is Error500 -> {
                    // With isShowErrorScreen the full server error screen opens instead of the
                    // dialog, and no reload is requested.
                    if (domain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = domain.message ?: getString(R.string.error_500),
                            cornerRadius = getDesign()?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign()?.buttonColor,
                                buttonCornerRadius = getDesign()?.buttonCornerRadius
                            ),
                            onClose = { depositViewModel.getDepositView() }
                        )
                    }
                }
                // ErrorIo is matched as a single object by equality rather than by type, and its
                // message is always the fixed no-connection text.
                ErrorIo -> showErrorDialog(
                    message = getString(R.string.error_no_internet_connection),
                    cornerRadius = getDesign()?.buttonCornerRadius,
                    designInfo = DesignInfo(
                        buttonBackgroundColor = getDesign()?.buttonColor,
                        buttonCornerRadius = getDesign()?.buttonCornerRadius
                    ),
                    onClose = { depositViewModel.getDepositView() }
                )
                else -> super.onError(error)
            }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // The top inset is applied only to the scroll view; the title background and back button
        // get no inset here.
        binding.scrollView.setInsets(top = topInset)
    }
}
