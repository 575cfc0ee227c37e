/*
 * Shows the confirmation step of a utility payment: the checked products with their amounts, the
 * address and provider logo, and the card or account the money is paid from. onViewCreated reads
 * the field set, check data, region and category from the arguments and hands them, with a payload
 * of the checked products, to the activity-scoped payment view model. It then observes that model
 * and the card view models. The sender list binds its first entry and requests a commission,
 * boolState enables Pay, amountState shows the total, and emitted intents run through
 * resultLauncher. Balance masking from accountState rebinds the last shown sender, and
 * PayBindingInflater builds the view binding by looking up each view by id.
 */
package com.bank

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePaddingRelative
import androidx.viewbinding.ViewBindings
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityCheckProduct
import com.bank.domain.model.utilities.UtilityRegion
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

/**
 * Holds little state of its own: the sender shown, the masking flag and the cached design. Payment
 * data lives in the view models, and the binding is built by PayBindingInflater.
 */
class CardSelectionScreen :
    BaseFragment2(R.layout.fragment_utlities_pay_new) {

    companion object;

    /**
     * Built from the fragment's view by PayBindingInflater, so a layout without any of the ids it
     * looks up makes the first binding access throw.
     */
    val binding by viewBinding(PayBindingInflater)

    /**
     * Stays null until operationViewModel.design first emits. Every use reads it through safe
     * calls, so buttons styled before then get a null color, and the dialog button keeps its
     * default corner radius.
     */
    var design: Design?=null
    private val operationViewModel by viewModel<DesignViewModel>()
    private val cardsViewModel by viewModel<AccountViewModel>()


    /**
     * Scoped to the host activity rather than this fragment, so the check data, region, category
     * and pending payload set in onViewCreated stay on the activity's model.
     */
    val paymentViewModel by activityViewModel<UtilitiesPayViewModel>()

    private var utilityRegion: UtilityRegion? = null
    private var utilityCategory: UtilityCategory? = null

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires. Only RESULT_OK reloads the accounts; any
     * other result code is ignored.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> cardsViewModel.loadAccounts()
        }
    }

    /**
     * Set only by accountStateCallback. When true, bindSender shows "**** " followed by the
     * currency symbol instead of the amount.
     */
    private var hideBalance = false

    /** The sender last bound to the sender block, rebound when balances are hidden or shown. */
    private var shownSender: Parcelable? = null


    override fun setNextButtonText() {
        binding.btnPay.text = getString(R.string.utilities_coninue_pay)
    }

    @SuppressLint("SetTextI18n")
    fun bindSender(senderInfoParcelable: Parcelable?) {
        // Stored first so that accountStateCallback can rebind exactly this sender when masking
        // changes, including a null sender.
        shownSender = senderInfoParcelable

        binding.mcvCardSenderBlock.show()

        val openNewCard = binding.clOpenNewCard
        val cardInfo = binding.clCardInfo

        // The when has no else branch, so a Parcelable that is neither Card nor Account leaves the
        // name and balance rows untouched. The card-info block is still shown and the commission
        // still requested.
        senderInfoParcelable?.let {
            when (it) {
                is Card -> {
                    binding.apply {
                        mcvCard.show()
                        // Start and end padding are both text_margin_top here, leaving room beside
                        // the visible card image.
                        llSenderInfoBlock.updatePaddingRelative(
                            start = resources.getDimension(R.dimen.text_margin_top).toInt(),
                            end = resources.getDimension(R.dimen.text_margin_top).toInt(),
                        )
                        ivCardSenderBackground.loadImage(
                            it.displayedInfo.backgroundImageSmall
                        )
                        tvCardSenderName.text = getString(
                            R.string.enter_amount_exchange_from_card,
                            it.displayedInfo.title
                        )
                        // hideBalance comes from accountState; a change of it rebinds the current
                        // sender, so the masked or plain balance updates at once.
                        if (hideBalance) {
                            tvCardSenderBalance.text = "**** " + it.displayedInfo.currencySymbol
                        } else {
                            // Cards pass isShowCoins as hasCommission, while accounts pass
                            // isNeedShowCoins.
                            tvCardSenderBalance.setAmountText(
                                it.balances.amount,
                                currencyCode = it.displayedInfo.currencySymbol,
                                hasCommission = it.displayedInfo.isShowCoins
                            )
                        }
                    }
                }

                is Account -> {
                    binding.apply {
                        mcvCard.hide()
                        // Start padding is zero because the card image is hidden for accounts.
                        llSenderInfoBlock.updatePaddingRelative(
                            start = 0,
                            end = resources.getDimension(R.dimen.text_margin_top).toInt(),
                        )
                        tvCardSenderName.text = getString(
                            R.string.enter_amount_exchange_from_card,
                            it.product.name
                        )
                        if (hideBalance) {
                            tvCardSenderBalance.text = "**** " + it.displayedInfo.currencySymbol
                        } else {
                            tvCardSenderBalance.setAmountText(
                                it.balances.amount,
                                currencyCode = it.displayedInfo.currencySymbol,
                                hasCommission = it.displayedInfo.isNeedShowCoins
                            )
                        }
                    }
                }
            }

            openNewCard.hide()
            cardInfo.show()

            // The base is the checked total plus fees. For example, totalAmount 120.0 and
            // totalFees 3.5 request a commission on 123.5. This runs on every bind, so a masking
            // toggle also recalculates the commission.
            paymentViewModel.calculateCommission(
                senderInfoParcelable,
                checkDataViewModel.totalAmount() + checkDataViewModel.totalFees()
            )
        } ?: run {
            cardInfo.hide()
            openNewCard.show()
            binding.tvOpenNewCard.text = getString(R.string.open_new_card)
            // With no sender the Pay button is shown disabled, in the design's button color if one
            // is loaded.
            applyButtonState(
                false,
                binding.btnPay,
                color = BankUtils.parseColorOrNull(design?.buttonColor)
            )
        }
    }

    /**
     * Opens a non-cancelable bottom sheet that asks for a template name, prefilled from the second
     * address row. A tap with non-blank text stores templateName and calls
     * paymentViewModel.saveTemplate. The sheet is dismissed on every tap, and the close icon
     * finishes the host activity.
     */
    fun showTemplateNameDialog() {
        val context = requireContext()
        val bottomSheetBinding = ActionButtonBinding.inflate(LayoutInflater.from(requireContext()))
        val bottomSheetDialog =
            com.google.android.material.bottomsheet.BottomSheetDialog(
                context,
                R.style.RoundedBottomSheetDialog
            )
        FragmentNavigator.showKeyboard(requireActivity(), bottomSheetBinding.etTemplateName)

        bottomSheetBinding.btnAction.apply {
            // The design radius is scaled by screen density. With no design or radius loaded, the
            // button keeps its style's radius.
            design?.buttonCornerRadius?.let {
                cornerRadius = this@CardSelectionScreen.resources.scaleByDensity(it).toInt()
            }
        }

        bottomSheetBinding.apply {
            tvTitle.text = getString(R.string.dialog_enter_template_name_title)
            btnAction.text = getString(R.string.dialog_enter_template_name_button)

            etTemplateName.addTextChangedListener(object : TextWatcher {
                val button = btnAction
                // The button follows isNullOrEmpty, but the click handler checks isNullOrBlank.
                // Text of only spaces therefore enables the button, and a tap then dismisses the
                // sheet without saving.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (etTemplateName.text.isNullOrEmpty()) {
                        applyButtonState(
                            false,
                            button,
                            color = BankUtils.parseColorOrNull(design?.buttonColor)
                        )
                    } else {
                        button.enable()
                        applyButtonState(
                            true,
                            button,
                            color = BankUtils.parseColorOrNull(design?.buttonColor)
                        )
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            etTemplateName.apply {
                // Set after the watcher is attached, so this setText fires onTextChanged and gives
                // the button its initial enabled or disabled state.
                setText(binding.tvAddressSecondRow.text)
                // Puts the cursor after the prefilled text.
                setSelection(binding.tvAddressSecondRow.text.length)

            }
            ivClose.setOnClickListener {
                // The tap disables the icon and re-enables it 400 ms later, which blocks repeated
                // taps.
                it.disable()
                requireActivity().finish()
                it.postDelayed({ it.enable() }, 400L)
            }

            btnAction.setOnClickListener {
                it.disable()
                if (etTemplateName.text.isNullOrBlank().not()) {
                    etTemplateName.text?.let { templateName = it.toString() }
                    paymentViewModel.saveTemplate(etTemplateName.text.toString())
                }
                bottomSheetDialog.dismiss()
                it.postDelayed({ it.enable() }, 400L)
            }
        }

        // Dragging is off, so the sheet can't be swiped away. Together with setCancelable(false),
        // back presses and outside taps don't close it either.
        bottomSheetDialog.behavior.apply {
            isDraggable = false
            isHideable = true
        }
        bottomSheetDialog.apply {
            setCancelable(false)
            setContentView(bottomSheetBinding.root)
            show()
            setOnDismissListener {
            }
            setOnCancelListener {
            }
        }

    }


    /**
     * Filled from the EXTRA_FIELD_SET argument, falling back to an empty FieldSetItem. Its title
     * fills the first address row, and its provider's service supplies the logo.
     */
    var fieldSetItem: FieldSetItem? = null

    var totalAmount: Double = 0.0

    var feeAmount = 0.0

    var stateHolder: TopUpSenderAdapter? = null

    /**
     * Set only by the template dialog, and only for non-blank text.
     */
    var templateName: String? = null

    var hasChanges = false

    private val senders = ArrayList<Parcelable>()

    private val senderInflater by lazy { LayoutInflater.from(requireContext()) }

    /**
     * Replaced in onViewCreated from EXTRA_UTILITY_CHECK_DATA, or an empty UtilityCheckData when
     * the argument is absent. The address rows come from here, while product rows and totals come
     * from checkDataViewModel.
     */
    private var checkData: UtilityCheckData = UtilityCheckData()
    /**
     * Activity-scoped like paymentViewModel. Its products, totalAmount() and totalFees() drive the
     * product rows and the commission base.
     */
    private val checkDataViewModel by activityViewModel<UtilityPaymentViewModel>()


    /**
     * Runs its steps in order: read the arguments, wire the buttons, reset and fill the payment
     * model, build the product rows, fill the address and logo, and attach the observers. Only
     * then does it start the design subscription and the account load, once every observer is
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fieldSetItem = arguments?.getParcelable("EXTRA_FIELD_SET") ?: FieldSetItem()
        checkData =
            arguments?.getParcelable("EXTRA_UTILITY_CHECK_DATA") ?: UtilityCheckData()
        utilityRegion = arguments?.getParcelable("EXTRA_UTILITY_REGION")
        utilityCategory = arguments?.getParcelable("EXTRA_UTIL_CATEGORY")
        binding.apply {
            // Uses the same 400 ms disable and re-enable guard as the dialog buttons.
            ivBack.setOnClickListener {
                it.disable()
                requireActivity().onBackPressed()
                it.postDelayed({ it.enable() }, 400L)
            }
            btnPay.setOnClickListener {
                // The button is greyed before submitPayment runs. Its later enabled state arrives
                // through boolState and handleBoolState.
                it.disable()
                FragmentNavigator.hideKeyboard(requireActivity())
                applyButtonState(
                    false,
                    btnPay,
                    color = BankUtils.parseColorOrNull(design?.buttonColor)
                )
                paymentViewModel.submitPayment()
            }
            tvCategoryName.text = utilityCategory?.catName
        }


        // Cleared so this screen starts with no value left in the activity-scoped model.
        paymentViewModel.sharedFlowState.value = null
        paymentViewModel.checkData = checkData

        // Runs only if products already holds a value. Unchecked products are dropped, and each
        // checked product is copied with only its checked meters. For example, a product whose
        // meters are checked, unchecked and checked goes into pendingPayload with two meters.
        checkDataViewModel.products.value?.let { products ->
            val checkedProducts = products.filter { it.isChecked }

            val meters: MutableList<UtilityCheckProduct> = mutableListOf()
            checkedProducts.forEach { meters.add(it.copy(meters = CollectionUtils2.toArrayList(it.meters.filter { it.isChecked }))) }

            paymentViewModel.pendingPayload = meters

            // Adds one row per checked product, with its amount formatted in a fixed currency
            // symbol. The rows are appended to the container without clearing it first.
            checkedProducts.forEach { meter ->
                UtilitiesPayProductItemBinding.inflate(
                    layoutInflater,
                    binding.llProductsContainer,
                    false
                ).apply {
                    tvProductTitle.text = meter.name
                    tvProductAmount.text = AmountFormatter.format("\u20b4", meter.amount)
                    binding.llProductsContainer.addView(root)
                }
            }
        }


        paymentViewModel.selectedRegion = utilityRegion
        paymentViewModel.selectedCategory = utilityCategory
        binding.apply {
            tvAddressFirstRow.text = fieldSetItem?.title
            // Addresses come from the argument check data, not from the view model. The first
            // non-blank one fills the second row: for ["", " ", "x"] the row shows "x". If none is
            // non-blank, the row keeps its layout state.
            val addresses = checkData
                .products
                .map { it.address }

            addresses.firstOrNull { it.isNotBlank() }?.let {
                tvAddressSecondRow.apply {
                    show()
                    text = it
                }
            }


            // A null at any step or a blank logo skips both paymentViewModel.text and the image.
            fieldSetItem?.let {
                it.utilityProvider?.let { provider ->
                    provider.service?.let { service ->
                        service.logo?.let { logo ->
                            if (logo.isNotBlank()) {
                                paymentViewModel.text = logo
                                // The logo is base64 image data, as in UtilityPayFragment.
                                ivLogo.load(BankUtils.run { logo.base64ToBytes() })
                            }
                        }
                    }
                }
            }
            mcvCardSenderBlock.setOnClickListener {
                it.disable()
            }
        }

        // Only caches the design. Views styled earlier are not restyled when it arrives.
        operationViewModel.design.observe(viewLifecycleOwner) {
            design = it
        }
        // A Boolean that switches balance masking on or off.
        cardsViewModel.accountState.observe(viewLifecycleOwner, ::accountStateCallback)
        paymentViewModel.cardsAndAccounts.observe(viewLifecycleOwner, ::cardsAndAccountsCallback)
        paymentViewModel.paymentState.observe(viewLifecycleOwner, ::utilityLivePayStateCallback)
        paymentViewModel.boolState.observe(viewLifecycleOwner, ::handleBoolState)
        paymentViewModel.amountState.observe(viewLifecycleOwner, ::amountStateCallback)
        paymentViewModel.navigationState.observe(
            viewLifecycleOwner,
            ::handleNavigationCallbackState
        )
        operationViewModel.subscribeDesignRoom()
        cardsViewModel.loadAccounts()
    }


    /**
     * Before any sender is bound, shownSender is null, so only the flag changes and the next
     * bindSender applies it.
     */
    private fun accountStateCallback(isBalanceHidden: Boolean) {
        hideBalance = isBalanceHidden
        shownSender?.let { bindSender(it) }
    }

    /**
     * The list is replaced, not merged, and only its first entry is shown. An empty list binds
     * null, which shows the open-new-card prompt.
     */
    private fun cardsAndAccountsCallback(items: List<Parcelable>) {
        senders.clear()
        senders.addAll(items)
        bindSender(items.firstOrNull())
    }

    /**
     * Only Result.Error values are handled; every other value of paymentState is ignored.
     */
    private fun utilityLivePayStateCallback(value: Any?) {
        if (value is Result.Error) handleError(value)
    }

    /**
     * The enabled state of Pay follows boolState, styled with the design color when one is cached.
     */
    private fun handleBoolState(isEnabled: Boolean) {
        applyButtonState(
            isEnabled,
            binding.btnPay,
            color = BankUtils.parseColorOrNull(design?.buttonColor)
        )
    }

    /**
     * Uses the same fixed currency symbol as the product rows.
     */
    private fun amountStateCallback(amount: Double) {
        binding.tvTotalAmount.text = AmountFormatter.format("\u20b4", amount)
    }

    /**
     * Every emitted intent goes through resultLauncher, so a RESULT_OK from it reloads the
     * accounts.
     */
    private fun handleNavigationCallbackState(intent: Intent) {
        resultLauncher.launch(intent)
    }

    /**
     * Each entry in errors is handled on its own, so two recognised entries open two dialogs. An
     * unrecognised entry passes the whole error to super, once for each such entry. ProtocolError
     * and Error500 fall back to string resources when their message is null.
     */
    override fun handleError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    showErrorDialog(
                        message = it.message ?: getString(R.string.error_message),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        onClose = { ClickCallback(this@CardSelectionScreen, 17)() }
                    )
                }

                is Error500 -> {
                    // When isShowErrorScreen is true the server error screen is opened, with no
                    // retry callback.
                    when (it.isShowErrorScreen) {
                        true -> NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                        false -> showErrorDialog(
                            message = it.message ?: getString(R.string.error_500),
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            onClose = { ClickCallback(this@CardSelectionScreen, 17)() }
                        )
                    }
                }

                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        onClose = { ClickCallback(this@CardSelectionScreen, 17)() }
                    )
                }

                else -> super.handleError(error)
            }
        }
    }

    /**
     * Only the top padding changes, to the given inset; the other paddings stay as they are.
     */
    override fun setToolbarTopMargin(inset: Int) {
        binding.llToolbar.apply {
            updatePadding(
                top = inset
            )
        }
    }

    // Binds the fragment layout; fails with the id of the first missing view.
    private object PayBindingInflater : Function1<View, UtilitiesPayNewBinding> {
        /**
         * id always holds the view being looked up. A failed lookup leaves the run block with id
         * still pointing at that view, which the code after run turns into its resource name.
         * ivArrow, llPaymentBlock and mcvProductsBlock are only checked for presence and are not
         * passed to the binding.
         */
        override fun invoke(view: View): UtilitiesPayNewBinding {
            var id = R.id.btnPay
            run {
                val btnPay: MaterialButton =
                    ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.clCardInfo
                val clCardInfo: ConstraintLayout =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
                id = R.id.clOpenNewCard
                val clOpenNewCard: ConstraintLayout =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
                id = R.id.ivArrow
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                id = R.id.ivBack
                val ivBack: AppCompatImageView =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                id = R.id.ivBackground
                val ivBackground: ShapeableImageView =
                    ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
                id = R.id.ivCardSenderBackground
                val ivCardSenderBackground: AppCompatImageView =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                id = R.id.ivLogo
                val ivLogo: AppCompatImageView =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                id = R.id.llPaymentBlock
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.llProductsContainer
                val llProductsContainer: LinearLayout =
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.llSenderInfoBlock
                val llSenderInfoBlock: LinearLayout =
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.llToolbar
                val llToolbar: LinearLayout =
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

                id = R.id.mcvButtonBlock
                val mcvButtonBlock: MaterialCardView =
                    ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
                id = R.id.mcvCard
                val mcvCard: MaterialCardView =
                    ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
                id = R.id.mcvCardSenderBlock
                val mcvCardSenderBlock: MaterialCardView =
                    ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
                id = R.id.mcvProductsBlock
                ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
                id = R.id.progress
                val progressView: View =
                    ViewBindings.findChildViewById<View>(view, id) ?: return@run
                // The progress view must be a FrameLayout; any other view type throws
                // ClassCastException here, not the missing-view NullPointerException. The same
                // frame serves as both arguments of ProgressBinding.
                val fbProgressRoot: FrameLayout = progressView as FrameLayout
                val progressBinding = ProgressBinding(fbProgressRoot, fbProgressRoot)
                id = R.id.tvAddressFirstRow
                val tvAddressFirstRow: AppCompatTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.tvAddressSecondRow
                val tvAddressSecondRow: AppCompatTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.tvCardSenderBalance
                val tvCardSenderBalance: AppCompatTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.tvCardSenderName
                val tvCardSenderName: AppCompatTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.tvCategoryName
                val tvCategoryName: AppCompatTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.tvFee
                val tvFee: TextView =
                    ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.tvOpenNewCard
                val tvOpenNewCard: AppCompatTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.tvTotalAmount
                val tvTotalAmount: AppCompatTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

                // The root view must be a ConstraintLayout, or this cast throws.
                return UtilitiesPayNewBinding(
                    view as ConstraintLayout,
                    btnPay,
                    clCardInfo,
                    clOpenNewCard,
                    ivBack,
                    ivBackground,
                    ivCardSenderBackground,
                    ivLogo,
                    llProductsContainer,
                    llSenderInfoBlock,
                    llToolbar,
                    mcvButtonBlock,
                    mcvCard,
                    mcvCardSenderBlock,

                    progressBinding,

                    tvAddressFirstRow,
                    tvAddressSecondRow,
                    tvCardSenderBalance,
                    tvCardSenderName,
                    tvCategoryName,
                    tvFee,
                    tvOpenNewCard,
                    tvTotalAmount
                )
            }
            // Reached only after a lookup fails. For example, a missing ivBack leaves id at
            // R.id.ivBack, and the message then ends with that id's resource name.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
