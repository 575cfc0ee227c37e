/*
 * Runs a deposit calculator screen: it applies optional design overrides from the arguments, loads
 * products, and, for a chosen currency, turns the matching deposit's term ranges into groups that
 * a plus/minus stepper walks through. Choosing a group in selectRangeGroup sets selectedRange and
 * the interest payment types on offer, and updatePercentBlock then shows the rate of the matching
 * range. Bottom-sheet pickers bind a card or account either as the replenish source or as the
 * interest and body receiver. Currency, term, chosen range, rate and IBANs go into the
 * activity-scoped AgreementViewModel, mostly its openDepositFields LiveData. onCurrencySelected
 * must run before the stepper or selectRangeGroup is used, since both read the selectedDeposit and
 * rangeItems it fills.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.fieldsinput.selectfield.ValueItem
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.deposits.DepositModelDomain
import com.bank.domain.model.deposits.DepositPercentPaymentType
import com.bank.domain.model.deposits.DepositTermRangeDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DepositCalculatorFragment : BaseFragment(R.layout.fragment_new_deposit_calculator) {

    /**
     * A currency choice for the calculator. Equality and hash cover all five constructor values
     * plus the mutable isChecked. Flipping isChecked therefore changes the hash, so an item must
     * not be flipped while it is held in a hash-based set or used as a map key. After a flip it
     * also stops equalling a copy that still has the old flag.
     */
    class CalculatorCurrencyItem(
        val percentMaxRate: Double,
        val currency: String,
        val currencyCode: String,
        val currencySymbol: String,
        val currencyName: String
    ) {
        var isChecked: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CalculatorCurrencyItem) {
                return false
            }
            if (currency != other.currency) {
                return false
            }
            if (currencyCode != other.currencyCode) {
                return false
            }
            if (currencySymbol != other.currencySymbol) {
                return false
            }
            if (currencyName != other.currencyName) {
                return false
            }
            // Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0
            // differs from -0.0. This keeps equals consistent with Double.hashCode, which hashCode
            // below uses.
            if (percentMaxRate.compareTo(other.percentMaxRate) != 0) {
                return false
            }
            return isChecked == other.isChecked
        }

        /**
         * Uses the same six values as equals, chained with the usual multiply-by-31 step, so equal
         * items give equal hashes.
         */
        override fun hashCode(): Int {
            var result = currency.hashCode()
            result = result * 31 + currencyCode.hashCode()
            result = result * 31 + currencySymbol.hashCode()
            result = result * 31 + currencyName.hashCode()
            result = result * 31 + percentMaxRate.hashCode()
            return result * 31 + isChecked.hashCode()
        }

        override fun toString(): String {
            return "CalculatorCurrencyItem(currency=" + currency + ", currencyCode=" + currencyCode +
                ", currencySymbol=" + currencySymbol + ", currencyName=" + currencyName +
                ", percentMaxRate=" + percentMaxRate + ", isChecked=" + isChecked + ")"
        }
    }

    /**
     * Deposit products for this screen; onCurrencySelected takes the first entry whose currency
     * matches the chosen one.
     */
    var deposits: List<DepositModelDomain> = listOf()
    /**
     * Ranges of the selected deposit, sorted by DepositRateComparator; this is empty when no
     * deposit has the chosen currency.
     */
    var termRanges: List<DepositTermRangeDomain> = listOf()
    /**
     * Ranges grouped by display name (nameMonth, or nameDay when nameMonth is empty) together with
     * the (min, max) term pair.
     */
    var rangeGroups: Map<Pair<String, Pair<Int, Int>>, List<DepositTermRangeDomain>> = mapOf()
    /**
     * Holds one item per group in rangeGroups, ordered by minimum term and then by name; the
     * stepper's page indices point into this order.
     */
    var rangeItems: List<RangeGroupDepositModelItem> = listOf()
    var percentPaymentTypes: List<DepositPercentPaymentType> = listOf()
    /**
     * The type updatePercentBlock uses to pick a rate. selectRangeGroup resets it to the first
     * type the chosen term offers.
     */
    var selectedPaymentType: DepositPercentPaymentType? = DepositPercentPaymentType.END_OF_TERM
    /**
     * The display name and (min, max) of the chosen term group. selectRangeGroup sets it, and
     * updatePercentBlock compares every range against it.
     */
    var selectedRange: Pair<String?, Pair<Int, Int>> = "" to (0 to 0)
    var currencyLabel: String = ""
    val binding: FragmentNewDepositCalculatorBinding by viewBinding(FragmentNewDepositCalculatorBinding::bind)
    var selectedDeposit: DepositModelDomain? = null
    var profile: Profile? = null
    // The activity's, as the flow's other steps (AgreementViewModel is the flow's shared state).
    val calculatorViewModel: AgreementViewModel by activityViewModel()
    val paymentViewModel: AccountViewModel by viewModel()
    var navigator: ReplenishmentDepositCollector? = null
    val loaderViewModel: CategoriesViewModel by viewModel()
    /**
     * Sources for the interest/body picker and the replenish picker. Only Card and Account entries
     * are listed. When a list is empty, its block opens the new-account screen instead of the
     * picker.
     */
    val paymentCards = ArrayList<Any>()
    val replenishCards = ArrayList<Any>()
    var pickerAdapter: TopUpSenderAdapter? = null
    /**
     * When true, a bound card or account shows "**** " and its currency symbol in place of the
     * balance.
     */
    var isBalanceHidden = false
    var isAvailable = false

    /**
     * The launcher is registered when the fragment is constructed, because the Activity Result API
     * only accepts registration before the fragment reaches the STARTED state.
     */
    // The first commit named its result callback by an obfuscated library class
    // (com.appsflyer.internal.g, kind 6) whose body is nowhere in the tree; the result is not read,
    // as on SelectSenderFragment's new-account launcher.
    val newAccountLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    companion object {
        /**
         * getScreenDesign reads the design only from the arguments. A fragment built without this
         * factory therefore leaves every design override at its built-in default.
         */
        fun newInstance(cmd: CalculatorModelDomain, design: Design?): DepositCalculatorFragment {
            val ov = DepositCalculatorFragment()
            ov.setArgs({ DispatchFunction1(7, cmd, design).invoke(this) })
            return ov
        }

        @JvmStatic
        fun showCardOrAccountPicker(fragment: DepositCalculatorFragment, isReplenish: Boolean) {
            val context = fragment.requireContext()
            val pickerBinding = DialogCardPickerBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)
            val title = fragment.getString(
                if (isReplenish) R.string.card_for_replenish else R.string.card_for_payments
            )
            pickerBinding.tvTitle.text = title
            pickerBinding.ivClose.setOnClickListener(BottomSheetDismissClickListener2(dialog))
            val adapter = TopUpSenderAdapter(
                isIn = isReplenish,
                onClickCard = CardSelectedCallback(isReplenish, fragment, dialog),
                onClickAccount = AccountSelectedCallback(isReplenish, fragment, dialog)
            )
            fragment.pickerAdapter = adapter
            pickerBinding.rvCards.adapter = adapter
            val items = ArrayList<SelectCardItem>()
            val source: List<Any> = if (isReplenish) fragment.replenishCards else fragment.paymentCards
            // Cards come first under their header and accounts follow under theirs; entries of any
            // other type are dropped. Example: [card A, account B, card C] becomes header, A, C,
            // header, B. On the still-empty list, add(0, …) is the same as appending.
            if (source.filterIsInstance<Card>().isNotEmpty()) {
                val cardsTitle = fragment.getString(R.string.p2p_my_cards)
                items.add(0, SelectCardItem.HeaderItem(cardsTitle))
                for (card in source.filterIsInstance<Card>()) {
                    items.add(SelectCardItem.CardItem(card))
                }
            }
            if (source.filterIsInstance<Account>().isNotEmpty()) {
                val accountsTitle = fragment.getString(R.string.p2p_my_accounts)
                items.add(SelectCardItem.HeaderItem(accountsTitle))
                for (account in source.filterIsInstance<Account>()) {
                    items.add(SelectCardItem.AccountItem(account))
                }
            }
            fragment.pickerAdapter?.submitList(items)
            // The sheet cannot be dragged but can be hidden or cancelled. Its state is set to
            // expanded after show, so it opens at full height rather than peeking.
            val behavior = dialog.behavior
            behavior.isDraggable = false
            behavior.isHideable = true
            dialog.setCancelable(true)
            dialog.setContentView(pickerBinding.root)
            dialog.show()
            dialog.setOnDismissListener(EmptyDismissListener10())
            dialog.setOnCancelListener(EmptyCancelListener7())
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        @JvmStatic
        fun selectTerm(fragment: DepositCalculatorFragment, index: Int, labels: ArrayList<TermLabel>) {
            fragment.binding.tvTermValue.text = labels[index].text
            // Sorts by minimum term and then by name, the same keys that ordered the labels in
            // onCurrencySelected, so label i and item i refer to the same group.
            val sortedItems = fragment.rangeItems.sortedWith(
                compareBy<RangeGroupDepositModelItem>({ it.rangeField.first }, { it.name })
            )
            try {
                fragment.selectRangeGroup(sortedItems[index])
            } catch (e: Exception) {
                // a failed selection leaves the current term unchanged
            }
        }
    }

    /**
     * Fills the static section titles and the next-button caption from string resources.
     */
    override fun setNextButtonText() {
        val sg = binding
        sg.tvTermTitle.text = getString(R.string.deposit_term_title)
        val string = getString(R.string.button_text_next)
        sg.btnNext.text = string
        val string1 = getString(R.string.deposit_card_for_percent_and_deposit)
        sg.tvCardForPercentTitle.text = string1
        val string2 = getString(R.string.deposit_card_for_replenish)
        sg.tvCardForReplenishTitle.text = string2
        val string3 = getString(R.string.fond_fop)
        sg.tvFondFop.text = string3
    }

    /**
     * The offset is applied as the scroll view's top padding, not as a margin.
     */
    override fun setToolbarTopMargin(offset: Int) {
        val view = binding.scrollView
        view.setPaddings(top = offset)
    }

    /**
     * Returns null when the fragment has no arguments or no design under EXTRA_SCREEN_DESIGN;
     * callers treat null as no overrides.
     */
    fun getScreenDesign(): Design? {
        val arguments = arguments
        return arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
    }

    /**
     * Applies the design overrides, wires the back button and both picker blocks, and then starts
     * loading products. Each image branch below uses the design value when present and the bundled
     * drawable otherwise.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val screenDesign = getScreenDesign()
        val viewBinding = binding
        val background = screenDesign?.screens?.openNewDepositCalculator?.background
        if (screenDesign != null && background != null) {
            viewBinding.ivTitleBackground.loadBackgroundImage(background)
        } else {
            viewBinding.ivTitleBackground.setImageResource(R.drawable.background_products_deposit_details_top_up_full)
        }
        val percentIcon = screenDesign?.screens?.openNewDepositCalculator?.openNewDepositCalculatorPercentIcon
        if (screenDesign != null && percentIcon != null) {
            viewBinding.ivPercentLogo.loadImage(percentIcon)
        } else {
            viewBinding.ivPercentLogo.setImageResource(R.drawable.ic_percent_in_circle)
        }
        // The corner radius in dp for the four info cards. It passes through Int, so only whole dp
        // values reach dpToPx.
        screenDesign?.cardInfoBlockCornerRadius?.let { num ->
            val intValue = num.toInt()
            val percentPayCard = viewBinding.mcvPercentPay
            val radiusDp = intValue.toFloat()
            percentPayCard.radius = dpToPx(resources, radiusDp)
            viewBinding.mcvRateBlock.radius = dpToPx(resources, radiusDp)
            viewBinding.cardReceiver.mcvCard.radius = dpToPx(resources, radiusDp)
            viewBinding.layoutHeader.mcvHeader.radius = dpToPx(resources, radiusDp)
        }
        // A color is applied only when parseColorOrNull returns a value; otherwise the layout's
        // own tint stays.
        val number = BankUtils.parseColorOrNull(screenDesign?.baseColor)
        if (number != null) {
            viewBinding.layoutHeader.mcvHeader.backgroundTintList = ColorStateList.valueOf(number.toInt())
        }
        val number1 = BankUtils.parseColorOrNull(screenDesign?.buttonColor)
        if (number1 != null) {
            viewBinding.btnNext.backgroundTintList = ColorStateList.valueOf(number1.toInt())
        }
        // The button radius also shapes the content card's top corners and the title background's
        // bottom corners.
        screenDesign?.buttonCornerRadius?.let { num ->
            val intValue = num.toInt()
            val cornerRadiusPx = dpToPx(resources, intValue.toFloat())
            viewBinding.btnNext.cornerRadius = cornerRadiusPx.toInt()
            val topCornersShape = ShapeAppearanceModel.Builder()
            topCornersShape.setTopLeftCornerSize(cornerRadiusPx)
            topCornersShape.setTopRightCornerSize(cornerRadiusPx)
            viewBinding.mcvContent.shapeAppearanceModel = topCornersShape.build()
            val bottomCornersShape = ShapeAppearanceModel.Builder()
            bottomCornersShape.setBottomLeftCornerSize(cornerRadiusPx)
            bottomCornersShape.setBottomRightCornerSize(cornerRadiusPx)
            viewBinding.ivTitleBackground.shapeAppearanceModel = bottomCornersShape.build()
        }
        // This runs after the button-radius block, so when both radii are set, the card radius
        // wins for the content card and the title background. Example: buttonCornerRadius 24 with
        // cardInfoBlockCornerRadius 16 gives a 24 dp button but 16 dp top corners on mcvContent.
        screenDesign?.cardInfoBlockCornerRadius?.let { num ->
            val cornerRadiusPx = dpToPx(resources, num.toInt().toFloat())
            val contentCard = binding.mcvContent
            val topCornersShape = ShapeAppearanceModel.Builder()
            topCornersShape.setTopLeftCornerSize(cornerRadiusPx)
            topCornersShape.setTopRightCornerSize(cornerRadiusPx)
            contentCard.shapeAppearanceModel = topCornersShape.build()
            val titleBackground = viewBinding.ivTitleBackground
            val bottomCornersShape = ShapeAppearanceModel.Builder()
            bottomCornersShape.setBottomLeftCornerSize(cornerRadiusPx)
            bottomCornersShape.setBottomRightCornerSize(cornerRadiusPx)
            titleBackground.shapeAppearanceModel = bottomCornersShape.build()
        }
        val screenBinding = binding
        // For savings, the background image is set after the design step, replacing the one chosen
        // above, and the month-count card is hidden.
        if (calculatorViewModel.isSavings) {
            screenBinding.ivTitleBackground.setImageResource(R.drawable.background_savings)
            screenBinding.mcvCountMonth.hide()
        }
        screenBinding.tvTitle.text = calculatorViewModel.title
        screenBinding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // the view is enabled again after a short delay
                view.disable()
                val fragment = this@DepositCalculatorFragment
                // Pops this screen when the activity's back stack has entries; otherwise the whole
                // activity finishes.
                if (fragment.requireActivity().supportFragmentManager.backStackEntryCount != 0) {
                    fragment.requireActivity().supportFragmentManager.popBackStack()
                } else {
                    fragment.requireActivity().finish()
                }
                // 400 ms is the re-enable delay shared by all three click handlers on this screen.
                view.postDelayed(ClickReenableRunnable(view), 400L)
            }
        })
        screenBinding.llCardReceiverBlock.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                view.disable()
                val fragment = this@DepositCalculatorFragment
                // With no payment source at all, the block opens the new-account screen instead of
                // an empty picker.
                if (fragment.paymentCards.isEmpty()) {
                    val requireContext = fragment.requireContext()
                    fragment.newAccountLauncher.launch(NewCurrencyAccountActivity.newIntent(requireContext))
                } else {
                    showCardOrAccountPicker(fragment, false)
                }
                view.postDelayed(ClickReenableRunnable(view), 400L)
            }
        })
        screenBinding.llCardSenderBlock.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                view.disable()
                val fragment = this@DepositCalculatorFragment
                // The replenish block follows the same rule, using replenishCards.
                if (fragment.replenishCards.isEmpty()) {
                    val requireContext = fragment.requireContext()
                    fragment.newAccountLauncher.launch(NewCurrencyAccountActivity.newIntent(requireContext))
                } else {
                    showCardOrAccountPicker(fragment, true)
                }
                view.postDelayed(ClickReenableRunnable(view), 400L)
            }
        })
        // The observer is tied to the view lifecycle and registered before loadProducts, so it is
        // in place when the load posts its result.
        loaderViewModel.productsLiveData.observe(viewLifecycleOwner, CallbackRouter(this, 12)::invoke)
        loaderViewModel.loadProducts()
    }

    @SuppressLint("SetTextI18n")
    fun bindFromAccount(source: Parcelable?) {
        // The let block ends in Unit, so the run block below executes only for a null source.
        source?.let {
            val viewBinding = binding
            if (source is Card) {
                val sender = viewBinding.cardSender
                sender.tvCardTitle.text = getString(R.string.enter_amount_exchange_from_card, source.displayedInfo.title)
                sender.tvCardTitle.gravity = GravityCompat.START
                sender.llBalanceInfo.show()
                sender.ivCardBackground.show()
                sender.ivCardBackground.loadImage(source.displayedInfo.backgroundImageSmall)
                sender.tvCardNumber.show()
                sender.tvCardBalance.show()
                sender.ivArrowDown.show()
                sender.tvCardNumber.text = maskedTail(5, source.displayedInfo.maskedNumber)
                if (isBalanceHidden) {
                    sender.tvCardBalance.text = "**** " + source.displayedInfo.currencySymbol
                } else {
                    sender.tvCardBalance.setAmountText(source.balances.amount, source.displayedInfo.currencySymbol, source.displayedInfo.isShowCoins, false, "", false)
                }
            } else if (source is Account) {
                val sender = viewBinding.cardSender
                sender.tvCardTitle.text = getString(R.string.enter_amount_exchange_from_card, getString(R.string.account_currency, source.balances.currency))
                sender.tvCardTitle.gravity = GravityCompat.START
                sender.llBalanceInfo.show()
                sender.ivCardBackground.show()
                sender.tvCardNumber.show()
                sender.tvCardBalance.show()
                sender.ivArrowDown.show()
                sender.tvCardNumber.text = source.displayedInfo.maskedNumber
                if (isBalanceHidden) {
                    sender.tvCardBalance.text = "**** " + source.displayedInfo.currencySymbol
                } else {
                    sender.tvCardBalance.setAmountText(source.balances.amount, source.displayedInfo.currencySymbol, source.displayedInfo.isNeedShowCoins, false, "", false)
                }
            }
            val openDepositData = calculatorViewModel.openDepositFields
            val replenishData = openDepositData.value
            // The form is edited in place and then reassigned so LiveData observers are notified.
            // When the LiveData holds no value, nothing is stored.
            if (replenishData != null) {
                replenishData.accountFrom = if (source is Card) source.iban else if (source is Account) source.iban else ""
                openDepositData.value = replenishData
            }
        } ?: run {
            // A null source turns the sender card into an open-new-card prompt; any accountFrom
            // stored earlier is kept.
            val sender = binding.cardSender
            sender.ivCardBackground.hide()
            sender.llBalanceInfo.hide()
            sender.tvCardNumber.hide()
            sender.tvCardTitle.text = getString(R.string.open_new_card)
            sender.tvCardTitle.gravity = Gravity.CENTER
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindInterestAccount(parcelable: Parcelable?) {
        val viewBinding = binding
        parcelable?.let { parcelable1 ->
            if (parcelable1 is Card) {
                val receiver = viewBinding.cardReceiver
                receiver.tvCardTitle.text = parcelable1.displayedInfo.title
                receiver.tvCardTitle.gravity = GravityCompat.START
                receiver.llBalanceInfo.show()
                receiver.ivCardBackground.show()
                receiver.ivCardBackground.loadImage(parcelable1.displayedInfo.backgroundImageSmall)
                receiver.ivArrowDown.show()
                receiver.tvCardNumber.show()
                receiver.tvCardBalance.show()
                receiver.tvCardNumber.text = maskedTail(5, parcelable1.displayedInfo.maskedNumber)
                if (isBalanceHidden) {
                    receiver.tvCardBalance.text = "**** " + parcelable1.displayedInfo.currencySymbol
                } else {
                    receiver.tvCardBalance.setAmountText(parcelable1.balances.amount, parcelable1.displayedInfo.currencySymbol, parcelable1.displayedInfo.isShowCoins, false, "", false)
                }
            } else if (parcelable1 is Account) {
                val receiver = viewBinding.cardReceiver
                receiver.tvCardTitle.text = getString(R.string.account_currency, parcelable1.balances.currency)
                receiver.tvCardTitle.gravity = GravityCompat.START
                receiver.llBalanceInfo.show()
                receiver.ivCardBackground.show()
                receiver.ivArrowDown.show()
                receiver.tvCardNumber.show()
                receiver.tvCardBalance.show()
                receiver.tvCardNumber.text = parcelable1.displayedInfo.maskedNumber
                if (isBalanceHidden) {
                    receiver.tvCardBalance.text = "**** " + parcelable1.displayedInfo.currencySymbol
                } else {
                    receiver.tvCardBalance.setAmountText(parcelable1.balances.amount, parcelable1.displayedInfo.currencySymbol, parcelable1.displayedInfo.isNeedShowCoins, false, "", false)
                }
            }
            val calculator = calculatorViewModel
            val openDepositData = calculator.openDepositFields
            val replenishData = openDepositData.value
            if (replenishData != null) {
                // The same IBAN goes to both accountInterest and accountBody, so interest and the
                // deposit body are paid to one account. A value that is neither Card nor Account
                // stores an empty string in both.
                val iban = if (parcelable1 is Card) parcelable1.iban else if (parcelable1 is Account) parcelable1.iban else ""
                replenishData.accountInterest = iban
                replenishData.accountBody = iban
                openDepositData.value = replenishData
            }
        } ?: run {
            viewBinding.cardReceiver.ivCardBackground.hide()
            viewBinding.cardReceiver.llBalanceInfo.hide()
            viewBinding.cardReceiver.tvCardNumber.hide()
            viewBinding.cardReceiver.tvCardTitle.text = getString(R.string.open_new_card)
            viewBinding.cardReceiver.tvCardTitle.gravity = Gravity.CENTER
        }
    }

    /**
     * Selects a term group. It stores the group's maximum term as depositTerm and records the
     * group as selectedRange. It then works out which interest payment types the deposit offers
     * for that group and refreshes the rate through updatePercentBlock. It needs the
     * selectedDeposit set by onCurrencySelected.
     */
    fun selectRangeGroup(item: RangeGroupDepositModelItem) {
        val calculator = calculatorViewModel
        val intValue = item.rangeField.second
        val openDepositData = calculator.openDepositFields
        val replenishData = openDepositData.value
        if (replenishData != null) {
            replenishData.depositTerm = intValue
            openDepositData.value = replenishData
        }
        val deposit = selectedDeposit
        val groupName = item.name
        val termBounds = item.rangeField
        // A group's rows are the ranges with the same min, max and display name.
        val list = deposit?.ranges?.filter { range ->
            range.termItem.min == termBounds.first && range.termItem.max == termBounds.second && (if (range.termItem.nameMonth.isEmpty()) range.termItem.nameDay else range.termItem.nameMonth) == groupName
        }
        // The distinct procentInEndPeriod values of those rows. Example: rows with 0, 1 and 1 give
        // [0, 1].
        val list1: List<Int> = list?.map { it.procentInEndPeriod }?.toSet()?.toList() ?: emptyList()
        // This is recorded before the empty check, so updatePercentBlock matches against this
        // group even when no rows were found here.
        selectedRange = groupName to termBounds
        if (list1.isEmpty()) return
        // Two values offer both types, END_OF_TERM first, and END_OF_TERM becomes selected. A
        // single value gives PERIODICALY when it is 0 and END_OF_TERM otherwise. Three or more
        // values take the else branch and are decided by the first. Example: [1] gives only
        // END_OF_TERM.
        val list2 = when (list1.size) {
            2 -> listOf(DepositPercentPaymentType.END_OF_TERM, DepositPercentPaymentType.PERIODICALY)
            else -> if (list1[0] == 0) listOf(DepositPercentPaymentType.PERIODICALY)
            else listOf(DepositPercentPaymentType.END_OF_TERM)
        }
        val viewBinding = binding
        percentPaymentTypes = list2
        selectedPaymentType = list2.firstOrNull()
        // list2 is never empty at this point, so the card is shown and the branch below always
        // runs.
        viewBinding.mcvPercentPay.setVisible(selectedPaymentType != null)
        val paymentType = selectedPaymentType
        if (paymentType != null) {
            viewBinding.tvPercentPayTitle.text = getString(R.string.deposits_percent_pay)
            val paymentTypeText = getPercentPaymentTypeText(list2.first())
            binding.tvPercentPayValue.text = paymentTypeText
            // A new listener replaces the previous one, so the sheet offers only this group's
            // types.
            viewBinding.mcvPercentPay.setOnClickListener(PercentPayClickListener(this, list2, viewBinding))
        }
        updatePercentBlock()
    }

    /**
     * The when covers both enum values as an expression, so adding a payment type makes it fail to
     * compile until a text is given.
     */
    fun getPercentPaymentTypeText(type: DepositPercentPaymentType): String {
        return when (type) {
            DepositPercentPaymentType.PERIODICALY -> getString(R.string.deposits_period_month)
            DepositPercentPaymentType.END_OF_TERM -> getString(R.string.deposits_period_endtermin)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updatePercentBlock() {
        val deposit = selectedDeposit
        val list = deposit?.ranges?.filter { range ->
            range.termItem.min == selectedRange.second.first && range.termItem.max == selectedRange.second.second && (if (range.termItem.nameMonth.isEmpty()) range.termItem.nameDay else range.termItem.nameMonth) == selectedRange.first
        } ?: emptyList()
        if (list.isEmpty()) {
            return
        }
        val paymentType = selectedPaymentType
        if (paymentType != null) {
            // mode is compared with the same per-row procentInEndPeriod value that
            // selectRangeGroup collected.
            val matching = list.filter { it.procentInEndPeriod == paymentType.mode }
            if (matching.isNotEmpty()) {
                val ranges1 = matching.firstOrNull()
                calculatorViewModel.selectedDepositTermRange = ranges1
                // The rate is printed with Double's toString: 12.5 becomes "12.5%" and 12 becomes
                // "12.0%".
                val percentTotalRate = ranges1?.percentTotalRate ?: 0.0
                binding.tvPercentRate.text = "$percentTotalRate%"
                calculatorViewModel.percentTotalRate = percentTotalRate
                val viewBinding = binding
                // Exchange ranges show the replenish-source block.
                // Other ranges hide the block and clear the source account.
                val isExchange = ranges1 != null && ranges1.isExchange
                if (isExchange) {
                    viewBinding.llCardSenderBlock.show()
                } else {
                    val replenishData = calculatorViewModel.openDepositFields.value
                    // accountFrom is changed in place without reassigning the LiveData value, so
                    // observers are not told of this change.
                    replenishData?.accountFrom = null
                    viewBinding.llCardSenderBlock.hide()
                }
            }
        }
    }

    /**
     * The entry point for a currency choice. It writes the currency into the view model's
     * depositCcyId, openDepositFields and replenishmentFields. It then rebuilds the term groups
     * from the first deposit in that currency, resets the plus/minus stepper to the first term and
     * selects that term. It must run before selectRangeGroup or the term buttons are used.
     */
    fun onCurrencySelected(currency: String) {
        val calculator = calculatorViewModel
        calculator.depositCcyId = currency
        val openDepositData = calculator.openDepositFields
        val replenishData = openDepositData.value
        if (replenishData != null) {
            replenishData.currenyCode = currency
            openDepositData.value = replenishData
        }
        val calculatorForReplenishment = calculatorViewModel
        val replenishmentData = calculatorForReplenishment.replenishmentFields
        val replenishData2 = replenishmentData.value
        if (replenishData2 != null) {
            replenishData2.currency = currency
            replenishmentData.value = replenishData2
        }
        // When no deposit has that currency, selectedDeposit is null and termRanges ends up empty.
        selectedDeposit = deposits.find { it.currency == currency }
        val list = selectedDeposit?.ranges?.sortedWith(DepositRateComparator())
        val sortedRanges = list ?: listOf()
        termRanges = sortedRanges

        if (sortedRanges.isNotEmpty()) {
            // Rows with the same display name and (min, max) form one group. Example: two rows
            // with the same name, min 3 and max 6, and procentInEndPeriod 0 and 1 become one group
            // keyed by that name and (3, 6).
            val list5 = termRanges.groupBy { range ->
                val name = if (range.termItem.nameMonth.isEmpty()) range.termItem.nameDay else range.termItem.nameMonth
                val min = range.termItem.min
                val max = range.termItem.max
                name to (min to max)
            }
            rangeGroups = list5
            // Id, name and amount limits come from the first row of each group, while the exchange
            // flag and rate come from the last row. A group counts as PERIODICALY if any of its
            // rows has procentInEndPeriod 0.
            rangeItems = list5.map { entry ->
                RangeGroupDepositModelItem(entry.value.first().depositTypeID, if (entry.value.first().termItem.nameMonth.isEmpty()) entry.value.first().termItem.nameDay else entry.value.first().termItem.nameMonth, entry.key.second, if (entry.value.map { it.procentInEndPeriod }.contains(0)) DepositPercentPaymentType.PERIODICALY else DepositPercentPaymentType.END_OF_TERM, entry.value.first().minAmount, entry.value.first().maxAmount, entry.value.last().isExchange, entry.value.last().rateExchange)
            }.sortedWith(compareBy<RangeGroupDepositModelItem>({ it.rangeField.first }, { it.name }))
            calculatorViewModel.getDepositCardList(currency)
            val map2 = rangeGroups
            val viewBinding = binding
            val termRangeFields = map2.keys.map { it.second }
            // Labels follow the same order as rangeItems, minimum term and then name, so page i of
            // the stepper maps to the sorted rangeItems[i] in selectTerm.
            val groupKeyOrder = compareBy<Pair<String, Pair<Int, Int>>>({ it.second.first }, { it.first })
            val list6 = map2.toSortedMap(groupKeyOrder).mapTo(ArrayList()) {
                TermLabel(if (it.value.first().termItem.nameMonth.isEmpty()) it.value.first().termItem.nameDay else it.value.first().termItem.nameMonth)
            }
            val limit = list6.size
            // The page index shared by the plus and minus listeners; a new one on each call
            // restarts the stepper at page 0.
            val currentPage = Ref.IntRef()
            // list6 has at least one entry here because sortedRanges is not empty.
            viewBinding.tvTermValue.text = list6[currentPage.element].text
            val minusButton = viewBinding.ivMinus
            val plusButton = viewBinding.ivPlus
            // With two or more terms, only plus starts enabled; with a single term both buttons
            // are disabled. Example: three terms give pages 0 to 2.
            if (limit != 0 && limit != 1) {
                val screenDesign = getScreenDesign()
                val plusIcon = screenDesign?.screens?.openNewDepositCalculator?.openNewDepositCalculatorSelectedPlusIcon
                if (screenDesign != null && plusIcon != null) {
                    plusButton.loadImage(plusIcon)
                } else {
                    plusButton.setImageResource(R.drawable.ic_plus_enable)
                }
                plusButton.enable()
                minusButton.setImageResource(R.drawable.ic_minus_disable)
                minusButton.disable()
            } else {
                plusButton.setImageResource(R.drawable.ic_plus_disable)
                minusButton.setImageResource(R.drawable.ic_minus_disable)
                plusButton.disable()
                minusButton.disable()
            }
            plusButton.setOnClickListener(TermPlusClickListener(limit, currentPage, this, viewBinding, list6))
            minusButton.setOnClickListener(TermMinusClickListener(currentPage, this, viewBinding, list6))
            // Selects the first group, which matches page 0 of the stepper.
            selectRangeGroup(rangeItems.first())
        } else {
            // Only the progress indicator is stopped; rangeGroups, rangeItems and the stepper keep
            // the values they had for the previous currency.
            calculatorViewModel.progressLive.value = false
        }
    }

    /**
     * Marks the currency card whose tag equals item. Every child of llCurrencyContainer must be a
     * MaterialCardView containing clBackground, clCurrencyBlock, mcvCurrency and tvCurrencySymbol,
     * or the casts throw.
     */
    fun highlightCurrency(item: CalculatorCurrencyItem) {
        val sg = binding
        sg.llCurrencyContainer.children.forEach {
            // Uses CalculatorCurrencyItem.equals, so a tag matches when it is the same object or
            // is equal in all six values, isChecked included.
            if (it.tag == item) {
                val constraintLayout = (it as MaterialCardView).findViewById<View>(R.id.clBackground) as ConstraintLayout
                constraintLayout.background = ContextCompat.getDrawable(sg.root.context, R.drawable.gradient_select_currency)
                val findViewById = constraintLayout.findViewById<View>(R.id.clCurrencyBlock) as ConstraintLayout
                val findViewById2 = (findViewById.findViewById<View>(R.id.mcvCurrency) as MaterialCardView).findViewById<View>(R.id.tvCurrencySymbol) as TextView
                val screenDesign = getScreenDesign()

                // Without a parseable design color, the selected symbol keeps its current color.
                BankUtils.parseColorOrNull(screenDesign?.screens?.openNewDepositCalculator?.openNewDepositCalculatorSelectedCurrencyColor)?.let { findViewById2.setTextColor(it.toInt()) }
            } else {
                val findViewById3 = (it as MaterialCardView).findViewById<View>(R.id.clBackground) as ConstraintLayout
                findViewById3.background = null
                val findViewById4 = findViewById3.findViewById<View>(R.id.clCurrencyBlock) as ConstraintLayout
                val findViewById5 = (findViewById4.findViewById<View>(R.id.mcvCurrency) as MaterialCardView).findViewById<View>(R.id.tvCurrencySymbol) as TextView
                // Unselected cards lose the gradient, and their symbol goes back to white.
                findViewById5.setTextColor(ContextCompat.getColor(requireContext(), ua.telviro.R.color.white))
            }
        }
    }

    /**
     * Picks a card from the picker sheet: a replenish pick becomes the source of the deposit,
     * any other the account for interest and body; the sheet then closes.
     */
    class CardSelectedCallback(
        private val isReplenish: Boolean,
        private val fragment: DepositCalculatorFragment,
        private val dialog: BottomSheetDialog
    ) : (Card) -> Unit {
        override fun invoke(card: Card) {
            if (isReplenish) fragment.bindFromAccount(card) else fragment.bindInterestAccount(card)
            dialog.dismiss()
        }
    }

    /**
     * Same as CardSelectedCallback for an account picked from the sheet.
     */
    class AccountSelectedCallback(
        private val isReplenish: Boolean,
        private val fragment: DepositCalculatorFragment,
        private val dialog: BottomSheetDialog
    ) : (Account) -> Unit {
        override fun invoke(account: Account) {
            if (isReplenish) fragment.bindFromAccount(account) else fragment.bindInterestAccount(account)
            dialog.dismiss()
        }
    }

    /**
     * The shown name of a term group, e.g. "6 місяців".
     */
    data class TermLabel(val text: String)

    /**
     * Steps to the next term label. At the last label plus is disabled; minus is enabled as soon
     * as the page is past the first.
     */
    class TermPlusClickListener(
        private val limit: Int,
        private val currentPage: Ref.IntRef,
        private val fragment: DepositCalculatorFragment,
        private val binding: FragmentNewDepositCalculatorBinding,
        private val labels: ArrayList<TermLabel>
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Checking against the last page stops repeated taps from going past it. Example: with
            // limit 3, a tap moves page 1 to page 2 and disables plus.
            if (currentPage.element >= limit - 1) return
            currentPage.element++
            selectTerm(fragment, currentPage.element, labels)
            binding.ivMinus.setImageResource(R.drawable.ic_minus_enable)
            binding.ivMinus.enable()
            if (currentPage.element == limit - 1) {
                binding.ivPlus.setImageResource(R.drawable.ic_plus_disable)
                binding.ivPlus.disable()
            }
        }
    }

    /**
     * Steps back to the previous term label. At the first label minus is disabled; plus is
     * enabled again.
     */
    class TermMinusClickListener(
        private val currentPage: Ref.IntRef,
        private val fragment: DepositCalculatorFragment,
        private val binding: FragmentNewDepositCalculatorBinding,
        private val labels: ArrayList<TermLabel>
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Stops at page 0; from page 1, a tap moves to page 0 and disables minus.
            if (currentPage.element <= 0) return
            currentPage.element--
            selectTerm(fragment, currentPage.element, labels)
            binding.ivPlus.setImageResource(R.drawable.ic_plus_enable)
            binding.ivPlus.enable()
            if (currentPage.element == 0) {
                binding.ivMinus.setImageResource(R.drawable.ic_minus_disable)
                binding.ivMinus.disable()
            }
        }
    }

    /**
     * Opens the list of the interest payment types the chosen term offers, the selected one
     * checked; the picked type goes to DialogSelectionListener 0, which selects it, updates the
     * percent block and closes the list.
     */
    class PercentPayClickListener(
        private val fragment: DepositCalculatorFragment,
        private val types: List<DepositPercentPaymentType>,
        private val binding: FragmentNewDepositCalculatorBinding
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val context = fragment.requireContext()
            val pickerBinding = DialogCardPickerBinding.inflate(LayoutInflater.from(context))
            val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)
            pickerBinding.tvTitle.text = fragment.getString(R.string.deposits_percent_pay)
            pickerBinding.ivClose.setOnClickListener(BottomSheetDismissClickListener2(dialog))
            // Each entry carries the type's enum name as its value and is checked when the type
            // equals the fragment's selectedPaymentType.
            val items = types.map {
                PercentPayTermItem(fragment.getPercentPaymentTypeText(it), it.name, it, it == fragment.selectedPaymentType)
            }
            val onSelected = DialogSelectionListener(fragment, dialog, 0)
            // The picked ValueItem is matched back to its entry by itemValue, the enum name, which
            // is unique per type.
            val adapter = ValueItemAdapter { picked -> onSelected(items.first { it.itemValue == picked.itemValue }) }
            adapter.allItems = items.map { ValueItem(it.itemName, it.itemValue) }
            pickerBinding.rvCards.layoutManager = LinearLayoutManager(context)
            pickerBinding.rvCards.adapter = adapter
            dialog.setContentView(pickerBinding.root)
            dialog.show()
        }
    }

    /**
     * rangeField is the group's (min, max) term pair; its second value becomes depositTerm in
     * selectRangeGroup, and its first value orders the stepper.
     */
    data class RangeGroupDepositModelItem(
        val depositTypeId: String,
        val name: String?,
        val rangeField: Pair<Int, Int>,
        val percentMonthly: DepositPercentPaymentType,
        val minAmountValue: Double,
        val maxAmountValue: Double,
        val isExchange: Boolean,
        val rateExchange: Double
    )

    /**
     * Handles each error in the list in turn, so several errors can open several dialogs.
     * ProtocolError and Error500 show their own message or a default string, and ErrorIo shows the
     * no-internet text. An Error500 flagged for the error screen opens that screen instead. Any
     * other kind hands the whole Result.Error to the base class, once for each such entry.
     */
    override fun showError(error: Result.Error) {
        for (domain in error.errors) {
            if (domain !is ProtocolError) {
                if (domain is Error500) {
                    // Comparing with true makes a null flag, where the type allows one, count as
                    // false.
                    if (true == domain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val error500Message = domain.message ?: getString(R.string.error_500)
                        // The dialog button takes the screen design's color and corner radius;
                        // both are null when there is no design.
                        val cornerRadius = getScreenDesign()?.buttonCornerRadius
                        showErrorDialog(
                            designInfo = DesignInfo(buttonBackgroundColor = getScreenDesign()?.buttonColor, buttonCornerRadius = getScreenDesign()?.buttonCornerRadius),
                            cornerRadius = cornerRadius,
                            message = error500Message,
                            onClose = CashbackClickCallback(this, 12)::invoke
                        )
                    }
                } else if (domain == ErrorIo) {
                    val noInternetMessage = getString(R.string.error_no_internet_connection)
                    val cornerRadius = getScreenDesign()?.buttonCornerRadius
                    showErrorDialog(
                        designInfo = DesignInfo(buttonBackgroundColor = getScreenDesign()?.buttonColor, buttonCornerRadius = getScreenDesign()?.buttonCornerRadius),
                        cornerRadius = cornerRadius,
                        message = noInternetMessage,
                        onClose = { NavigationAction(this, 14)() }
                    )
                } else {
                    super.showError(error)
                }
            } else {
                val protocolMessage = domain.message ?: getString(R.string.error_message)
                val cornerRadius = getScreenDesign()?.buttonCornerRadius
                showErrorDialog(
                    designInfo = DesignInfo(buttonBackgroundColor = getScreenDesign()?.buttonColor, buttonCornerRadius = getScreenDesign()?.buttonCornerRadius),
                    cornerRadius = cornerRadius,
                    message = protocolMessage,
                    onClose = { RetryCallbackTwo(this, 8)() }
                )
            }
        }
    }
}
