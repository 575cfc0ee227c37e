/*
 * Shows one card limit passed in the fragment arguments and lets the user type a new daily amount
 * for it. onViewCreated styles the button from an optional Design, attaches the back, save and
 * text-watch listeners, and fills in the limit's usage text, progress bars and maximum. It also
 * routes ChangeCardLimitsViewModel events to navigation, the error card and the input colour. The
 * four slide animations are created only when a limit is present and are cancelled in onPause. The
 * shared binding and the public fields give the listener classes access to this screen's state.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.bank.BaseFragment
import com.bank.ChangeCardLimitsViewModel
import com.bank.ChangeLimitsClickListener
import com.bank.EmptyAnimationListener3
import com.bank.LimitsAmountTextWatcher
import com.bank.LimitsSaveClickListener
import com.bank.MoveRightRepeatAnimationListener
import com.bank.BankUtils
import com.bank.FragmentNavigator
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.Limits
import com.bank.domain.model.card.LimitsCard
import com.bank.domain.model.design.Design
import com.bank.creditdnepr.databinding.FragmentChangeCardLimitsNewDesignBinding
import com.bank.AmountFormatter.formatAmount
import com.bank.AmountFormatter
import com.bank.hide
import com.bank.loadImage
import com.bank.GraphicsUtils
import com.bank.scaleByDensity
import com.bank.setMaxLength
import com.bank.show
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeCardLimitsFragment :
    BaseFragment(R.layout.fragment_change_card_limits_new_design) {

    /**
     * Binds lazily to the fragment's view, so it can only be read between onViewCreated and view
     * destruction.
     */
    val binding by viewBinding(FragmentChangeCardLimitsNewDesignBinding::bind)

    val viewModel: ChangeCardLimitsViewModel by viewModel()

    /**
     * Stays null until onViewCreated finds a limit argument, which is why onPause cancels each one
     * through a safe call.
     */
    var moveLeftCreateAnimation: Animation? = null
    var moveLeftRepeatAnimation: Animation? = null
    var moveRightCreateAnimation: Animation? = null
    var moveRightRepeatAnimation: Animation? = null

    var isLimitChanged = false
    var maxLimitValue = 0.0
    var selectedPosition = 0

    var isValid: Boolean = true
    val pendingErrors = ArrayList<Limits>()

    /**
     * Re-reads the argument bundle on every access and yields null when there are no arguments or
     * no "limit" entry, so callers work with the value they captured.
     */
    val limit: LimitsCard?
        get() = arguments?.getParcelable("limit")

    val design: Design?
        get() = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    /**
     * Stops any slide animation still running when the screen leaves the foreground; animations
     * that were never loaded are skipped.
     */
    override fun onPause() {
        super.onPause()
        moveLeftCreateAnimation?.cancel()
        moveRightCreateAnimation?.cancel()
        moveLeftRepeatAnimation?.cancel()
        moveRightRepeatAnimation?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the delegate once, so the rest of setup uses a single binding instance.
        val binding = binding
        // Opens the keyboard on the amount field straight away, since typing the new limit is the
        // screen's only input.
        FragmentNavigator.showKeyboard(requireActivity(), binding.etInputValue)

        design?.let { design ->
            GraphicsUtils.parseButtonColor(design, BankUtils)?.let { color ->
                binding.btnNext.backgroundTintList = ColorStateList.valueOf(color)
            }
            // The radius is scaled by screen density and then truncated to whole pixels before it
            // is applied to the button.
            design.buttonCornerRadius?.let { radius ->
                val scaledRadius =
                    (resources.scaleByDensity(radius)).toInt()
                binding.btnNext.setCornerRadius(scaledRadius)
            }
            // Runs after the tint and radius are set, passing false with the design's parsed
            // button colour, which is null when that colour does not parse.
            applyButtonState(
                false,
                binding.btnNext,
                color =
                BankUtils.parseColorOrNull(design.buttonColor)
            )
        }

        // Both click listeners receive the fragment, and the save listener also receives the
        // binding, so their handlers act on this screen's views and fields.
        binding.ivBack.setOnClickListener(
            ChangeLimitsClickListener(
                this
            )
        )

        binding.btnNext.setOnClickListener(
            LimitsSaveClickListener(
                this,
                binding
            )
        )

        // Only digits are accepted, with no separator or sign, so the entered limit is always a
        // whole non-negative number. The 10-character cap keeps it bounded before
        // LimitsAmountTextWatcher validates it.
        binding.etInputValue.keyListener = DigitsKeyListener.getInstance("0123456789")
        // Caps the field at ten characters before the watcher is added; the watcher then sees
        // every edit of the field.
        binding.etInputValue.setMaxLength(10)
        // The watcher receives the fragment, the binding and the field itself.
        binding.etInputValue.addTextChangedListener(
            LimitsAmountTextWatcher(
                this,
                binding,
                binding.etInputValue
            )
        )

        // Bound to viewLifecycleOwner, so events reach the views only while the view exists. The
        // two colour events switch the input text between the default and orange colours defined
        // below.
        viewModel.liveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ChangeCardLimitsEvent.CloseScreen -> {
                    FragmentNavigator.backStack(requireActivity())
                }
                is ChangeCardLimitsEvent.ShowError -> {
                    showError(event.error)
                }
                is ChangeCardLimitsEvent.MaxLengthInput -> {
                    showMaxLengthInputError(binding, this)
                }
                is ChangeCardLimitsEvent.MaxLengthTextColor -> {
                    binding.etInputValue.setTextColor(getDefaultColor())
                }
                is ChangeCardLimitsEvent.MaxLengthTextColorOrange -> {
                    binding.etInputValue.setTextColor(getOrangeColor())
                }
            }
        }

        // The card header image comes from a separate "card" argument and is skipped when that
        // argument is absent.
        arguments?.getParcelable<Card>("card")?.let { card ->
            binding.ivTitleBackground.loadImage(card.displayedInfo.backgroundImage)
        }

        limit?.let {

            val screenTitle = binding.tvScreenTitle

            val imgTypeCount = binding.ivLimitLogoCount
            val imgTypeAmount = binding.ivLimitLogoAmount

            val tvTypeNameCount = binding.tvLimitNameCount
            val tvTypeNameAmount = binding.tvLimitNameAmount

            val tvAvailableAmount = binding.tvLimitAvailableAmount
            val tvRemainsAmount = binding.tvRemainsAmount
            val tvAvailableCount = binding.tvLimitAvailableCount
            val tvRemainsCount = binding.tvRemainsCount

            val tvLimitDescription = binding.tvLimitDescription
            val tvMaximum = binding.tvMaximum
            val tvCurrencySymbol = binding.tvCurrencySymbol

            val progressAmount = binding.progressBarLimitAmount
            val progressCount = binding.progressBarLimitCount

            screenTitle.text = getString(R.string.change_limit_amount_title)

            // A non-blank image from the limit wins. Otherwise the icon is chosen by type, and any
            // type outside the three named ones gets the send-to-card icon. The same choice is
            // repeated for the amount row below.
            if (!it.image.isNullOrBlank()) {
                imgTypeCount.loadImage(it.image)
            } else {
                val logo = when (it.type) {
                    "INTERNET" -> R.drawable.ic_internet_card_limit
                    "CASH" -> R.drawable.ic_cash_change_limit
                    "SHOP_AND_CARD" -> R.drawable.ic_shop_card_limit
                    else -> R.drawable.ic_send_to_card_limit
                }
                imgTypeCount.setImageResource(logo)
            }

            if (!it.image.isNullOrBlank()) {
                imgTypeAmount.loadImage(it.image)
            } else {
                val logo = when (it.type) {
                    "INTERNET" -> R.drawable.ic_internet_card_limit
                    "CASH" -> R.drawable.ic_cash_change_limit
                    "SHOP_AND_CARD" -> R.drawable.ic_shop_card_limit
                    else -> R.drawable.ic_send_to_card_limit
                }
                imgTypeAmount.setImageResource(logo)
            }

            tvTypeNameAmount.text = it.typeName
            tvTypeNameCount.text = it.typeName

            // Remaining amount in bold, white or red, followed by the daily total
            val availableAmountStr = SpannableStringBuilder()
            availableAmountStr.append("")
            val notUsedAmount = SpannableString(
                formatAmount(BankUtils.currencySymbol(it.currencyISO), it.valueAmountNotUsed)
            )
            // The remaining amount turns red salmon once it is zero or negative and is white while
            // anything is left.
            val amountColor = ContextCompat.getColor(
                requireContext(),
                if (it.valueAmountNotUsed > 0)
                    ua.telviro.R.color.white
                else
                    R.color.colorRedSalmon
            )
            notUsedAmount.setSpan(
                ForegroundColorSpan(amountColor), 0, notUsedAmount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            notUsedAmount.setSpan(
                StyleSpan(Typeface.BOLD), 0, notUsedAmount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            availableAmountStr.append(notUsedAmount)
            availableAmountStr.append(" ")
            // Appends the total in bold after the coloured remainder, giving a line of the form
            // "remaining з total / день", with both amounts formatted with the limit's currency
            // symbol.
            availableAmountStr.append(
                "з ${formatAmount(BankUtils.currencySymbol(it.currencyISO), it.valueAmount)}",
                StyleSpan(Typeface.BOLD),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            availableAmountStr.append(" / день")
            tvAvailableAmount.text = availableAmountStr

            // Builds the count line the same way as the amount line: the remaining transaction
            // count is coloured by the same rule, then comes the daily total.
            val availableCountStr = SpannableStringBuilder()
            availableCountStr.append("")
            val notUsedCount = SpannableString(AmountFormatter.formatNumber(it.valueCountNotUsed))
            val countColor = ContextCompat.getColor(
                requireContext(),
                if (it.valueCountNotUsed > 0)
                    ua.telviro.R.color.white
                else
                    R.color.colorRedSalmon
            )
            notUsedCount.setSpan(
                ForegroundColorSpan(countColor), 0, notUsedCount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            notUsedCount.setSpan(
                StyleSpan(Typeface.BOLD), 0, notUsedCount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            availableCountStr.append(notUsedCount)
            availableCountStr.append(" ")
            availableCountStr.append(
                "з ${AmountFormatter.formatNumber(it.valueCount)}",
                StyleSpan(Typeface.BOLD),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            availableCountStr.append(" транзакцій / день")
            tvAvailableCount.text = availableCountStr

            // Progress is the share of the amount still unused, truncated to an integer and
            // clamped to 0..100. For example, 250 left of 1000 gives 25, and 1200 left of 1000 is
            // capped at 100. Any exception leaves the bar at 0.
            try {
                var percentag =
                    (it.valueAmountNotUsed * 100 / it.valueAmount).toInt()
                percentag = if (percentag > 100) {
                    100
                } else {
                    if (percentag < 0) {
                        0
                    } else {
                        percentag
                    }
                }
                progressAmount.progress = percentag
            } catch (e: Exception) {
                progressAmount.progress = 0
            }

            try {
                // Uses integer division, so 7 left of 30 gives 700 / 30 = 23. A valueCount of zero
                // throws, and the catch sets the bar to 0.
                val percentag = it.valueCountNotUsed * 100 / it.valueCount
                val cpercentag = if (percentag > 100) {
                    100
                } else {
                    if (percentag < 0) 0 else percentag
                }
                progressCount.progress = cpercentag
            } catch (e: Exception) {
                progressCount.progress = 0
            }

            tvRemainsAmount.text = getString(R.string.limit_nbu_item_remains)
            tvRemainsCount.text = getString(R.string.limit_nbu_item_remains)

            tvLimitDescription.text = getString(R.string.on_day)

            // Truncates the maximum to a whole number before formatting it with the limit's
            // currency symbol.
            val limitAmount =
                limit?.valueAmountMax?.toInt()?.let { amount ->
                    formatAmount(BankUtils.currencySymbol(limit?.currencyISO ?: ""), amount)
                }

            // This text also serves as the error message shown when the input is too long, via
            // showMaxLengthInputError.
            tvMaximum.text =
                getString(
                    R.string
                        .change_card_limits_screen_helper_text_limit_max,
                    limitAmount
                )

            val btnNext =
                getString(R.string.button_text_next)

            binding.btnNext.text = btnNext

            // A missing currency code is passed on as an empty string instead of null.
            tvCurrencySymbol.text =
                BankUtils.currencySymbol(limit?.currencyISO.orEmpty())

            // The create and repeat animations for both directions are loaded here. Only the
            // right-repeat animation gets a listener that holds the fragment; the other three get
            // EmptyAnimationListener3.
            moveLeftCreateAnimation =
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.move_left_create_password
                ).apply {
                    setAnimationListener(EmptyAnimationListener3())
                }

            moveLeftRepeatAnimation =
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.move_left_repeat_password
                ).apply {
                    setAnimationListener(EmptyAnimationListener3())
                }

            moveRightCreateAnimation =
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.move_right_create_password
                ).apply {
                    setAnimationListener(EmptyAnimationListener3())
                }

            moveRightRepeatAnimation =
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.move_right_repeat_password
                ).apply {
                    setAnimationListener(MoveRightRepeatAnimationListener(this@ChangeCardLimitsFragment))
                }
        }
    }

    /**
     * A null message hides the error card. Any non-null text, empty text included, shows the card
     * with that text.
     */
    fun showError(error: String?) {
        if (error != null) {
            binding.mcvError.show()
            binding.tvError.text = error
        } else {
            binding.mcvError.hide()
        }
    }

    /**
     * Applies the offset by scrolling the scroll view vertically by yPx pixels.
     */
    override fun setToolbarTopMargin(yPx: Int) {
        binding.scrollView.scrollBy(0, yPx)
    }

    /** The input's plain text colour. */
    fun getDefaultColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.black_text_color_title)

    /** The input's warning colour. */
    fun getOrangeColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.change_limits_input_orange)

    /**
     * The helper takes the binding and fragment explicitly, so it can be called from outside an
     * instance method.
     */
    companion object {
        /**
         * The entered value is longer than allowed: the error card shows the maximum limit.
         */
        @JvmStatic
        fun showMaxLengthInputError(
            binding: FragmentChangeCardLimitsNewDesignBinding,
            fragment: ChangeCardLimitsFragment
        ) {
            // Reads tvMaximum at call time, so the error repeats the maximum set in onViewCreated.
            // If no limit was passed, it shows the layout's default text instead.
            fragment.showError(binding.tvMaximum.text.toString())
        }
    }
}
