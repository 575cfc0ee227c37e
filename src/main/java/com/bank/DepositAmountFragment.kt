/*
 * Runs the screen where the user enters a deposit amount. It reads the chosen term from the
 * activity-scoped view model and fills in the currency, the limits, the end date and the interest
 * line. It also applies the optional colours, corner radii and images from the Design passed in
 * its arguments. onViewCreated wires the observers first, then the design, then the listeners,
 * then the term data, so later LiveData values and the prefilled amount both reach views that are
 * already set up. Input goes to the view model through the text watcher and the Next button. The
 * view model answers through LiveData that navigates, scrolls, enables Next or reports errors, and
 * the error dialogs reset the input through resetAmountInput.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.view.isVisible

import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DepositAmountFragment : BaseFragment2(R.layout.fragment_set_deposit_amount) {

    companion object {
        /** [design] is read back by [design] under "EXTRA_SCREEN_DESIGN". */
        fun newInstance(design: Design?) = DepositAmountFragment().withArgs {
            // A null design is stored as it is, and every design-driven step in setupDesign then
            // falls back to bundled drawables or to the layout defaults.
            putParcelable("EXTRA_SCREEN_DESIGN", design)
        }
    }

    /**
     * Koin's activityViewModel scopes the instance to the host activity, so termInfo, loss and the
     * amount state are shared with other fragments of that activity and outlive this fragment's
     * view.
     */
    val viewModel by activityViewModel<AgreementViewModel>()
    private val binding by viewBinding(FragmentSetDepositAmountBinding::bind)

    /**
     * These fields hold 0.0, and isExchange holds false, until onViewCreated finds a non-null
     * termInfo; resetAmountInput reads interestRate, so before that point it shows a 0.0 rate.
     */
    private var minAmount = 0.0
    private var interestRate = 0.0
    private var bonusRate = 0.0
    private var exchangeRate = 0.0
    private var isExchange = false
    /**
     * Set only by a successful maxPayUnusedLiveData value; while it is 0.0, tapping the amount row
     * does nothing.
     */
    var unusedAmount = 0.0
    var promoCode: String? = null
    /**
     * With actions it holds the largest action amountMin without being put into the field; without
     * actions it holds minAmount and is written into the field.
     */
    private var amountText: String? = null
    var periodText = ""
    /**
     * Prefixes the interest line for non-savings deposits, so it must be assigned before
     * updateInterestText runs, as onViewCreated does at 277 before 292.
     */
    var termUnit = ""
    /**
     * Reads the argument on every access rather than caching it; null when there are no arguments
     * or the key is missing.
     */
    val design: Design? get() = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    override fun setNextButtonText() {
        binding.btnNext.text = getString(R.string.button_text_next)
    }

    @SuppressLint("SetTextI18n")
    private fun setupObservers() = with(binding) {
        // The title is written only for a non-null banner, so a hidden banner keeps its last text.
        this@DepositAmountFragment.viewModel.actionBanner.observe(viewLifecycleOwner) { bannerInfo ->
            mcvAction.isVisible = bannerInfo != null
            bannerInfo?.let { tvAction.text = it.title }
        }
        this@DepositAmountFragment.viewModel.scrollDownEvent.observe(viewLifecycleOwner) {
            // A null result from getContentIfNotHandled ends the callback without scrolling.
            scrollToPosition(it.getContentIfNotHandled() ?: return@observe)
        }
        // A null discountInfo passes two nulls, which shows the add-promo prompt.
        this@DepositAmountFragment.viewModel.discountInfo.observe(viewLifecycleOwner) { discountInfo ->
            updateDiscountText(discountInfo?.promoCode, discountInfo?.isValid)
        }
        this@DepositAmountFragment.viewModel.hasEnoughBalance.observe(viewLifecycleOwner) {
            btnNext.isEnabled = it
        }
        this@DepositAmountFragment.viewModel.amountOfInterest.observe(viewLifecycleOwner) {
            // The info block is visible only while amountOfInterest is null.
            mcvDepositInfoBlock.isVisible = it == null
        }
        this@DepositAmountFragment.viewModel.actionBannerTitle.observe(viewLifecycleOwner) { title ->
            title?.let { tvAction.setText(it) }
        }
        // Next's checked amount (goToDepositTerms) opens the deposit's conditions.
        this@DepositAmountFragment.viewModel.goToTermsEvent.observe(viewLifecycleOwner) {
            // A null content ends the callback, so the conditions screen is opened only for
            // content not yet taken.
            it.getContentIfNotHandled() ?: return@observe
            // The same design is forwarded under the same key, so the next screen can read it the
            // same way.
            replaceWithLeftAnimation(DepositConditionsFragment().withArgs { putParcelable("EXTRA_SCREEN_DESIGN", design) })
        }
        this@DepositAmountFragment.viewModel.maxPayUnusedLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Error) {
                showError(result)
            } else {
                // A null result or null data leaves the previous unusedAmount in place.
                result?.data?.let { unusedAmount = it }
            }
        }
    }

    /**
     * Every design value is optional: missing images fall back to bundled drawables, and missing
     * colours or radii leave the layout's own values.
     */
    private fun FragmentSetDepositAmountBinding.setupDesign() {
        this@DepositAmountFragment.design?.screens?.openNewDepositEnterAmount?.background?.let { backgroundImage ->
            ImageLoader.loadBackground(
                ivTitleBackground,
                backgroundImage
            )
        } ?: ivTitleBackground.setImageResource(R.drawable.background_products_deposit_details_top_up_full)

        this@DepositAmountFragment.design?.screens?.openNewDepositEnterAmount?.openNewDepositEnterAmountDepositIcon?.let { icon ->
            ImageLoader.load(
                ivDepositLogo,
                icon
            )
        } ?: ivDepositLogo.setImageResource(R.drawable.ic_deposit_with_circle_new_design)

        this@DepositAmountFragment.design?.cardInfoBlockCornerRadius?.let { radius ->
            mcvDepositInfoBlock.setRadius(MiscUtils.scaleByDensity(resources, radius.toFloat()))
            nbuLimitNotification.statusBar.setRadius(MiscUtils.scaleByDensity(resources, radius.toFloat()))
        }

        // An unparsable or missing colour gives null, so the tint is left unchanged.
        BankUtils.parseColorOrNull(this@DepositAmountFragment.design?.baseColor)
            ?.apply { nbuLimitNotification.statusBar.setBackgroundTintList(ColorStateList.valueOf(this)) }

        BankUtils.parseColorOrNull(this@DepositAmountFragment.design?.buttonColor)
            ?.apply { btnNext.setBackgroundTintList(ColorStateList.valueOf(this)) }

        // One density-scaled radius is shared by the discount row, the action banner, the button
        // block's bottom corners, the title background's top corners and the Next button.
        this@DepositAmountFragment.design?.buttonCornerRadius?.let {
            val radius =  MiscUtils.scaleByDensity(resources, it.toFloat())
            llDiscount.setRadius(radius)
            mcvAction.setRadius(radius)

            val shapeAppearanceModel: ShapeAppearanceModel.Builder = ShapeAppearanceModel.builder()
            shapeAppearanceModel.setBottomRightCornerSize(radius)
            shapeAppearanceModel.setBottomLeftCornerSize(radius)
            mcvButtonBlock.setShapeAppearanceModel(shapeAppearanceModel.build())

            val shapeAppearanceModel2: ShapeAppearanceModel.Builder = ShapeAppearanceModel.builder()
            shapeAppearanceModel2.setTopRightCornerSize(radius)
            shapeAppearanceModel2.setTopLeftCornerSize(radius)
            ivTitleBackground.setShapeAppearanceModel(shapeAppearanceModel2.build())

            // toInt truncates the pixel value, so 10.7 becomes 10.
            btnNext.setCornerRadius(radius.toInt())
        }

        this@DepositAmountFragment.design?.screens?.openNewDepositEnterAmount?.openNewDepositEnterAmountPromoCodeIcon?.let {
            ImageLoader.load(
                ivActionImage,
                it
            )
        } ?: ivActionImage.setImageResource(R.drawable.ic_ticket_discount)

        // This runs after the buttonCornerRadius block, so when a card radius is present it
        // replaces the top-only shape set on the title background with all four corners at the
        // card radius; toBuilder keeps the button block's other shape settings.
        this@DepositAmountFragment.design?.cardInfoBlockCornerRadius?.let { radius ->
            MiscUtils.scaleByDensity(resources, radius.toFloat()).let {
                // The title background takes the button block's shape with all corners rounded
                val shapeAppearanceModel = mcvButtonBlock.shapeAppearanceModel.toBuilder()
                    .setTopLeftCornerSize(it)
                    .setTopRightCornerSize(it)
                    .setBottomRightCornerSize(it)
                    .setBottomLeftCornerSize(it)
                    .build()
                ivTitleBackground.setShapeAppearanceModel(shapeAppearanceModel)
            }
        }

    }

    private fun FragmentSetDepositAmountBinding.setupViews() {
        ivBack.setOnClickListener { FragmentNavigator.backStack(requireActivity()) }

        // Focus goes to the amount field when the screen opens.
        etDepositAmount.requestFocus()
        etDepositAmount.addTextChangedListener(
            DepositAmountTextWatcher(this@DepositAmountFragment, etDepositAmount)
        )

        // Clearing before setText makes the text watcher see an empty value and then the full one;
        // Double.toString turns 1500.0 into "1500.0".
        llAmountDeposit.setOnClickListener {
            if (unusedAmount != 0.0) {
                etDepositAmount.text?.clear()
                val text = unusedAmount.toString()
                etDepositAmount.setText(text)
            }
        }

        llDiscount.setOnClickListener(DiscountBottomSheetClickListener(this@DepositAmountFragment))
        // The raw field text goes to the view model, which checks it and then emits
        // goToTermsEvent.
        btnNext.setOnClickListener { this@DepositAmountFragment.viewModel.goToDepositTerms(etDepositAmount.text.toString()) }

        mcvAction.setOnClickListener { this@DepositAmountFragment.viewModel.onActionBannerClick() }
    }

    /**
     * Scrolls the screen so that the given vertical offset is at its top.
     */
    private fun scrollToPosition(y: Int) = binding.scrollView.smoothScrollTo(0, y)

    /**
     * Each error dialog callback in showError lands here: it redraws the non-exchange interest
     * line with the stored rate and clears loss and the amount in the view model.
     */
    fun resetAmountInput() {
        updateInterestText(false, interestRate)
        viewModel.loss = null
        viewModel.changeAmount(null)
    }

    /**
     * When isExchange is set, the plain rate text goes through the view model's
     * createContainingIparent; otherwise the savings or the regular rate resource is used. Either
     * way the rate is printed with Double.toString, so 12.5 shows as "12.5".
     */
    fun updateInterestText(isExchange: Boolean, rate: Double) = with(binding) {
        val interestRateText = if (isExchange) {
            val text = buildString {
                append(getString(R.string.deposits_up_to_interest_rate, rate.toString()))
            }
            this@DepositAmountFragment.viewModel.createContainingIparent(text)
        } else {
            getString(
                if (this@DepositAmountFragment.viewModel.isSavingsAccountDeposit) R.string.deposits_up_to_interest_savings_rate
                else R.string.deposits_up_to_interest_rate,
                rate.toString()
            )
        }
        // The trailing space separates the term unit from the rate text, and this prefix is added
        // only for non-savings deposits.
        val loss = "на $termUnit "
        val mainText = SpannableStringBuilder().apply {
            if (this@DepositAmountFragment.viewModel.isSavingsAccountDeposit.not())
                append(loss)
            append(interestRateText)
        }
        tvDepositName.text = this@DepositAmountFragment.viewModel.green
        tvDepositDescription.text = mainText
    }

    /**
     * Three states: null shows the add-promo prompt at full opacity, true shows the valid-code
     * text, and false shows the invalid-code text with the text and icon dimmed to 0.4.
     */
    fun updateDiscountText(promoCode: String?, isValid: Boolean?) = with(binding) {
        if (isValid != null) {
            if (isValid) {
                tvDiscount.text =
                    getString(R.string.discount_is_valid, promoCode)
                tvDiscount.alpha = 1f
                ivDiscountImage.alpha = 1f
            } else {
                tvDiscount.text =
                    getString(R.string.discount_not_valid, promoCode)
                tvDiscount.alpha = 0.4f
                ivDiscountImage.alpha = 0.4f
            }
        } else {
            tvDiscount.text = getString(R.string.deposit_amount_screen_add_promo)
            tvDiscount.alpha = 1f
            ivDiscountImage.alpha = 1f
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the listeners and the term data, so LiveData values that
        // are already held are delivered to views set up in the steps below.
        setupObservers()

        binding.setupDesign()
        binding.setupViews()

        // For savings deposits this bundled background is set after setupDesign has made its own
        // image call.
        if (viewModel.isSavingsAccountDeposit)
            binding.ivTitleBackground.setImageResource(R.drawable.background_savings)

        // With no termInfo every step below is skipped, and all fields keep their defaults.
        viewModel.termInfo?.let {
            exchangeRate = it.rateExchange
            isExchange = it.isExchange
            minAmount = it.minAmount
            binding.tvCurrencySymbol.text = BankUtils.currencySymbol(viewModel.depositCcyId)
            val maxDays = it.termItem.max
            // The server operation date must match dd.MM.yyyy or parse throws a ParseException;
            // when it is missing, the calendar starts from the current time.
            val dateFormatter = SimpleDateFormat("dd.MM.yyyy")
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
            // The server date is read once here; this block does not observe serverDate, so a
            // later value does not move the end date.
            val parsedDate = viewModel.serverDate.value?.data?.operationDate?.let { it1 -> dateFormatter.parse(it1) }
            val calendar = Calendar.getInstance(BankUtils.utcZone)
            if (parsedDate != null) calendar.time = parsedDate
            // The end day is the start date plus termItem.max days, with months and years rolling
            // over as needed.
            calendar.add(Calendar.DAY_OF_MONTH, maxDays)
            // This formatter uses UTC like the calendar, so the printed day matches the
            // calendar's day.
            val endDay = SimpleDateFormat("dd MMMM yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(calendar.timeInMillis))
            // Holds the plural-formatted day count for termItem.max followed by the formatted end
            // day.
            periodText = "${
                resources.getQuantityString(
                    R.plurals.deposits_days_plurals,
                    it.termItem.max,
                    it.termItem.max
                )
            } до $endDay"
            // The single-d pattern also accepts the two-digit day printed by the formatter above.
            viewModel.currentEndDate = viewModel.parseDate("d MMMM yyyy", endDay)
            // maxOf is reached only when the list is non-empty, so it cannot throw here. Without
            // actions, a minAmount of 1000.0 puts "1000.0" in the field, which fires the watcher
            // added in setupViews.
            if (it.actionList.isNotEmpty()) {
                amountText = it.actionList.maxOf { action -> action.amountMin }.toString()
                viewModel.requestDiscountInfo()
            } else {
                amountText = minAmount.toString()
                binding.etDepositAmount.setText(amountText)
            }
            interestRate = viewModel.percentRate
            bonusRate = it.percentBonusRate
            // The month name is used unless it is empty, in which case the day name is used.
            termUnit = if (it.termItem.nameMonth.isEmpty()) it.termItem.nameDay else it.termItem.nameMonth
            binding.minAmountTextView.text = getString(
                R.string.deposit_minimum_amount, AmountFormatter.format(minAmount, true) + " "
                        + BankUtils.currencySymbol(viewModel.depositCcyId)
            )
            val maxAmount = AmountFormatter.format(it.maxAmount, true) + " " + BankUtils.currencySymbol(viewModel.depositCcyId)
            // The maximum is shown only for exchange terms.
            if (isExchange) {
                with(binding.maxAmountTextView) {
                    show()
                    text = getString(
                        R.string.deposit_max_nbu_amount,
                        maxAmount
                    )
                }
            }
            updateInterestText(false, interestRate)
            // For exchange terms with a minimum of 5000 and a maximum of 3000, or a maximum of
            // 0.0, Next is disabled and the limit notice is shown.
            if (isExchange && (it.minAmount > it.maxAmount || it.maxAmount == 0.0)) {
                applyButtonState(false, binding.btnNext, color = BankUtils.parseColorOrNull(design?.buttonColor))
                binding.nbuLimitNotification.statusBar.show()
                binding.nbuLimitNotification.tvErrorNbuLimitText.text = getString(R.string.limit_nbu)
            }
        }
    }

    override fun showError(error: Result.Error) {
        // Each entry is handled on its own, so a list with two matching errors opens two dialogs,
        // and each unmatched entry passes the whole error to super.
        for (domain in error.errors) {
            when {
                domain is ProtocolError -> {
                    val message = domain.message ?: getString(R.string.error_message)
                    val cornerRadius = design?.buttonCornerRadius
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = cornerRadius,
                        message = message
                    ) { resetAmountInput() }
                }

                domain is Error500 -> {
                    // The full server-error screen replaces the dialog, so resetAmountInput is not
                    // called on this path.
                    if (domain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = domain.message ?: getString(R.string.error_500)
                        val cornerRadius = design?.buttonCornerRadius
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = cornerRadius,
                            message = message
                        ) { resetAmountInput() }
                    }
                }

                // ErrorIo is matched by equality, and its message is always the fixed
                // no-connection text.
                domain == ErrorIo -> {
                    val message = getString(R.string.error_no_internet_connection)
                    val cornerRadius = design?.buttonCornerRadius
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = cornerRadius,
                        message = message
                    ) { resetAmountInput() }
                }

                else -> super.showError(error)
            }
        }
    }

    override fun setToolbarTopMargin(amount: Int) {
        // The toolbar offset is applied as the scroll view's top margin.
        binding.scrollView.setMargins(top = amount)
    }
}
