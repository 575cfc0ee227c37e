/*
 * Shows one step of a form as a single text field and passes the trimmed entry on only after it
 * passes its checks. onViewCreated reads the Form, the back flag, an optional auto-filled company
 * value and the Design from the arguments that newInstance stores. It then sets up the field by
 * form id: input type, length filter, text watcher, hints and prefill. The Next button runs
 * validateField, which checks a date range, an amount range or a regex, and on success calls the
 * TaskResultHandler given through setListener; Design values restyle the button and the field
 * outline.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.opencreditcard.Form
import com.bank.domain.model.profile.Profile
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

class PersonalInfoEditTextFormFragment2 :
    BaseFragment2(R.layout.fragment_personal_info_edit_text_form), MessengerBottomSheetDialog.MessengerListener {

    val binding by viewBinding(FragmentPersonalInfoEditTextFormBinding::bind)

    /**
     * Parses the date field in validateField; the pattern is ten characters long, which matches
     * the length filter on the date input, e.g. "05.09.2019".
     */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    val viewModel: CardViewModel by viewModel()

    private val designViewModel: ProfileViewModel by viewModel()


    var initialized: Boolean = false

    /**
     * Receives the trimmed text once Next passes validation; it stays null until setListener is
     * called, and while it is null a successful tap on Next is dropped by the safe call.
     */
    var designFlag: TaskResultHandler? = null

    var profile: Profile? = null

    /**
     * Each emission of viewModel.messengers replaces the whole list; it is empty until the first
     * emission arrives.
     */
    var messengers = listOf<Messenger>()

    /**
     * Called by the messenger sheet; the chosen id goes straight to
     * CardViewModel.setMainMessenger, and no field of this fragment changes.
     */
    override fun onMessengerClick(mainMessengerId: String) {
        viewModel.setMainMessenger(mainMessengerId)
    }


    /**
     * Read from the arguments on every access, so it is null whenever newInstance got no design.
     */
    val design: Design?
        get() {
            return arguments?.getParcelable("EXTRA_DESIGN")
        }

    // Returns true when the input does not pass the check; for e-mails also shows the error text.
    fun validateText(regex: String, form: Form): Boolean {
        with(binding) {
            // E-mails get an extra domain check and set tvError on every path; other ids only test
            // the regex and leave tvError as it is.
            return if (form.id == "email") {
                if (Regex(regex).matches(etInput.text.toString())) {
                    // An address that passes the form regex still fails when its ending matches
                    // blockedDomainRegex, and it then gets its own message instead of the form's
                    // invalid-field text.
                    if (blockedDomainRegex.matches(etInput.text.toString())) {
                        tvError.text = getString(R.string.error_email_block_list)
                        true
                    } else {
                        tvError.text = null
                        false
                    }
                } else {
                    tvError.text = form.field_invalid_message
                    true
                }
            } else {
                // Negated because the method reports failure: text that matches the regex yields
                // false.
                !Regex(regex).matches(etInput.text.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a form in the arguments the whole field setup is skipped, and only the design
        // styling and the observers below run.
        val formItem = arguments?.getParcelable<Form>("EXTRA_FORM")

        if (formItem != null) {
            with(binding) {
                // A missing EXTRA_IS_BACK_STEP reads as false, which hides the back arrow.
                val isBackVisible = arguments?.getBoolean("EXTRA_IS_BACK_STEP") ?: false
                if (isBackVisible) {
                    ivBack.setOnClickListener {
                        requireActivity().onBackPressed()
                    }
                    // Tied to viewLifecycleOwner, so the callback goes away with the view; on a
                    // back press it disables itself first and then dispatches again, so the press
                    // reaches the next handler instead of coming back here.
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        object : OnBackPressedCallback(true) {
                            override fun handleOnBackPressed() {
                                isEnabled = false
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                        },
                    )
                } else {
                    ivBack.hide()
                }
                // Opens the keyboard on the input as soon as the step appears.
                FragmentNavigator.showKeyboard(requireActivity(), etInput)
                tvTitle.setText(formItem.title)
                // A null or blank description hides the description view.
                if (formItem.description.isNullOrBlank().not()) {
                    tvDescription.show()
                    tvDescription.setText(formItem.description)
                } else {
                    tvDescription.hide()
                }
                // Each branch attaches its watcher before any prefill, so the setText calls below
                // also pass through that watcher.
                when (formItem.id) {
                    "main_income", "submit_amount", "other_income" -> {
                        // Amount fields shrink to their text so that the currency label sits right
                        // after the number; minWidth keeps an empty field 10 density-scaled units
                        // wide.
                        etInput.layoutParams = etInput.layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        etInput.minWidth = etInput.resources.scaleByDensity(10f).toInt()
                        etInput.addTextChangedListener(FormAmountTextWatcher2(this, this@PersonalInfoEditTextFormFragment2, formItem, etInput))
                        // The decimal flag lets the keyboard offer a fraction separator as well as
                        // digits.
                        etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        tvCurrency.show()
                        if (formItem.defaultValue != null) {
                            etInput.setText(formItem.defaultValue)
                            etInput.setSelection(etInput.text.toString().length)
                        }
                    }

                    "total_exp" -> {
                        etInput.addTextChangedListener(ButtonTextWatcher(this, this@PersonalInfoEditTextFormFragment2))
                        tvPatternDescription.show()
                        tvPatternDescription.setText(getString(R.string.years))
                        etInput.inputType = InputType.TYPE_CLASS_NUMBER
                        // Two characters at most, so the years of experience range from 0 to 99.
                        etInput.filters = arrayOf(InputFilter.LengthFilter(2))
                        if (formItem.defaultValue != null) {
                            etInput.setText(formItem.defaultValue)
                            etInput.setSelection(etInput.text.toString().length)
                        }
                    }

                    "date_start_in_company" -> {
                        etInput.addTextChangedListener(DateTextWatcher(1, this, this@PersonalInfoEditTextFormFragment2))
                        tvPattern.show()
                        tvPattern.setText("ДД.ММ.РРРР")
                        etInput.gravity = Gravity.START
                        // Ten characters, the length of dd.MM.yyyy; unlike the other branches,
                        // this one does not prefill defaultValue.
                        etInput.filters = arrayOf(InputFilter.LengthFilter(10))
                        etInput.inputType =
                            InputType.TYPE_CLASS_NUMBER
                        clInputContainer.updateLayoutParams {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }

                    "company_name" -> {
                        etInput.addTextChangedListener(ButtonTextWatcher(this, this@PersonalInfoEditTextFormFragment2))
                        // A company name from AUTO_VALUE wins over the form default, which is used
                        // only when the auto value is absent or has no company name.
                        val autoValue = arguments?.getParcelable<AutoWorkTypeDomain>("AUTO_VALUE")
                        if (autoValue?.company_name != null) {
                            etInput.setText(autoValue.company_name)
                            etInput.setSelection(etInput.text.toString().length)
                        } else {
                            if (formItem.defaultValue != null) {
                                etInput.setText(formItem.defaultValue)
                                etInput.setSelection(etInput.text.toString().length)
                            }
                        }
                    }

                    "email" -> {
                        etInput.addTextChangedListener(TextInputWatcher(this@PersonalInfoEditTextFormFragment2, formItem, this, 0))
                        rvMails.show()

                        val mailAdapter = MailAdapter(
                            CallbackDispatcher12(this, 10) as (String) -> Unit
                        )

                        // Suggestion chips are laid out in wrapping rows, centred along and across
                        // each row.
                        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
                            .apply {
                                flexDirection = FlexDirection.ROW
                                justifyContent = JustifyContent.CENTER
                                alignItems = AlignItems.CENTER
                            }

                        // The displayed order comes from ValueComparator, not from the order
                        // written here.
                        val items = listOf(
                            MailItem(0, "gmail.com"),
                            MailItem(1, "ukr.net"),
                            MailItem(2, "icloud.com"),
                            MailItem(3, "i.ua"),
                            MailItem(4, "meta.ua"),
                            MailItem(5, "yahoo.com"),
                        ).sortedWith(ValueComparator<MailItem>())

                        rvMails.apply {
                            adapter = mailAdapter
                            layoutManager = flexboxLayoutManager
                        }

                        // The list is filled after the adapter is attached, and the adapter is
                        // then assigned again so that the RecyclerView lays out with the filled
                        // list.
                        mailAdapter.items.addAll(items)
                        rvMails.adapter = mailAdapter

                        if (formItem.defaultValue != null) {
                            etInput.setText(formItem.defaultValue)
                            etInput.setSelection(etInput.text.toString().length)
                        }
                    }

                    else -> {
                        // Any other id is free text with InputTextWatcher3 and an optional
                        // default.
                        etInput.addTextChangedListener(InputTextWatcher3(1, this, this@PersonalInfoEditTextFormFragment2))
                        if (formItem.defaultValue != null) {
                            etInput.setText(formItem.defaultValue)
                            etInput.setSelection(etInput.text.toString().length)
                        }
                    }
                }
                // First pass: any text enables Next, and an empty field enables it only when the
                // form is not required.
                if (etInput.text.toString().count() > 0) {
                    applyButtonState(true, btnNext, null, BankUtils.parseColorOrNull(design?.buttonColor))
                } else {
                    applyButtonState(formItem.required.not(), btnNext, null, BankUtils.parseColorOrNull(design?.buttonColor))
                }
                // A failed validation leaves the field as it is; only a pass hands the trimmed
                // text to designFlag.
                btnNext.setOnClickListener {
                    if (validateField(formItem)) {
                        designFlag?.onValueChanged(
                            etInput.text.toString().trim()
                        )
                    }
                }
                // This second pass sets the final state, so an empty field starts with a disabled
                // button whatever the required flag says.
                if (etInput.text.toString().count() > 0) {
                    applyButtonState(true, btnNext, null, BankUtils.parseColorOrNull(design?.buttonColor))
                } else {
                    applyButtonState(false, btnNext, null, BankUtils.parseColorOrNull(design?.buttonColor))
                }
                // This listener replaces the one set above and does the same: trimmed text is
                // passed on only when validateField succeeds.
                btnNext.setOnClickListener {
                    if (validateField(formItem)) {
                        designFlag?.onValueChanged(etInput.text.toString().trim())
                    }
                }


            }
        }

        // A local copy reads the arguments once and lets the null check smart-cast.
        val design = design
        if (design != null) {
            with(binding) {
                // The tint changes only when a button colour can be parsed from the design.
                GraphicsUtils.parseButtonColor(design, BankUtils)?.let { colorValue ->
                    btnNext.backgroundTintList = ColorStateList.valueOf(colorValue.toInt())
                }

                design.buttonCornerRadius?.let {
                    // The design's corner radius is scaled by density before it is applied.
                    btnNext.cornerRadius = resources.scaleByDensity(it.toFloat()).toInt()
                }

                // Falls back to the app green when the base colour is missing or cannot be parsed.
                val baseColor = BankUtils.parseColorOrNull(design.baseColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)

                val defaultHintTextColor = etHint.currentHintTextColor
                // getColor on a selector resource returns the selector's default colour, which
                // becomes the unfocused stroke.
                val strokeColorConfig = ContextCompat.getColor(requireContext(), R.color.outlined_edittext_color_selector)

                val colorInt13 = intArrayOf(
                    baseColor,
                    defaultHintTextColor
                )

                val colorInt23 = intArrayOf(
                    baseColor,
                    strokeColorConfig,
                )

                // A ColorStateList uses the first entry that matches, so the focused state must
                // come before the empty catch-all; focused uses baseColor, and otherwise the hint
                // keeps its current colour and the stroke takes the selector default.
                val colorStates = arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf()
                )

                // Both lists share colorStates, so their colour arrays must keep the same
                // two-entry order.
                val strokeColors = ColorStateList(colorStates, colorInt23)

                val defaultColors = ColorStateList(colorStates, colorInt13)

                tilInput.defaultHintTextColor = defaultColors
                tilInput.setBoxStrokeColorStateList(strokeColors)
            }
        }
        // Each profile update is handed to ResultDispatcher4 along with this fragment.
        designViewModel.profile.observe(viewLifecycleOwner) { ResultDispatcher4(this, 8).invoke(it) }
        viewModel.messengers.observe(viewLifecycleOwner) { data ->
            messengers = data
        }

        // Loading starts after the observers are registered, so the loaded messengers reach the
        // messengers field.
        viewModel.loadMainMessenger()
        viewModel.loadMessengers()
    }

    /**
     * Sets a light status bar appearance, which gives dark icons, and pushes the toolbar below the
     * top inset.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = true
        binding.clToolBar.setMargins(top = topInset)
    }


    /**
     * Must be called before Next is pressed; a later call replaces the earlier handler.
     */
    fun setListener(listener: TaskResultHandler) {
        designFlag = listener
    }

    companion object {
        /**
         * These keys must match the ones read in onViewCreated and by design; autoWorkType and
         * design may be null.
         */
        fun newInstance(form: Form, isBackStep: Boolean, autoWorkType: AutoWorkTypeDomain?, design: Design?) =
            PersonalInfoEditTextFormFragment2().apply {
                arguments = bundleOf(
                    "EXTRA_FORM" to form,
                    "EXTRA_IS_BACK_STEP" to isBackStep,
                    "AUTO_VALUE" to autoWorkType,
                    "EXTRA_DESIGN" to design
                )
            }

        /**
         * Case-insensitive; it matches any text ending in one of the listed domain suffixes and is
         * checked only after the address passes the form's own regex.
         */
        private val blockedDomainRegex = Regex("^.*(\\.ru|\\.su|\\.рф|\\.by|\\.бел)$", RegexOption.IGNORE_CASE)

        /**
         * Lives in the companion as an extension so it can reach binding, dateFormat and
         * validateText; true means the value may be submitted.
         */
        fun PersonalInfoEditTextFormFragment2.validateField(form: Form): Boolean {
            return if (form.id == "date_start_in_company") {
                val isRegexValid = isValidDate(binding.etInput.text.toString())
                if (isRegexValid) {
                    // min and max are scaled by 1000 to compare with Date.time in milliseconds: a
                    // min of 1000 becomes 1000000.
                    val startDate = form.min?.let { min -> min * 1000L }
                    val endDate = form.max?.let { max -> max * 1000L }
                    val text = binding.etInput.text.toString()
                    val time = dateFormat.parse(text)?.time ?: -1L
                    // Both bounds are inclusive, and a missing bound is not checked, so a form
                    // with neither accepts any date that passes isValidDate.
                    val withinStartDate = startDate == null || startDate <= time
                    val withinEndDate = endDate == null || endDate >= time
                    withinStartDate && withinEndDate
                } else {
                    false
                }
            } else {
                if (form.id == "email") {
                    val regex = form.regex
                    if (regex != null) {
                        !validateText(regex, form)
                    } else {
                        true
                    }
                } else {
                    // The range check runs only when both bounds are present; with either one
                    // missing, the regex check below applies.
                    if (form.maxDecimal != null && form.minDecimal != null) {
                        // Spaces are removed before parsing, so "12 500" is read as 12500.0.
                        val cleanNumberString = binding.etInput.text.toString().replace(" ", "")
                        val numberAmount = cleanNumberString.parseDoubleOrZero()
                        // submit_amount explains a failure: with minDecimal "1000" and maxDecimal
                        // "50000", 500 shows the minimum message, 60000 shows the maximum message,
                        // and 20000 passes.
                        when (form.id == "submit_amount") {
                            true -> when {
                                numberAmount < form.minDecimal!!.parseDoubleOrZero() -> {
                                    binding.tvError.text = getString(R.string.credit_card_min_amount_limit, form.minDecimal)
                                    binding.etInput.requestFocus()
                                    false
                                }

                                numberAmount > form.maxDecimal!!.parseDoubleOrZero() -> {
                                    binding.etInput.requestFocus()
                                    binding.tvError.text = getString(R.string.increase_credit_limit_screen_amount_error_max)
                                    false
                                }

                                else -> true
                            }

                            // Other amount fields fail without a message: focus returns to the
                            // input and tvError is left unchanged.
                            false -> when (numberAmount < form.minDecimal!!.parseDoubleOrZero() || numberAmount > form.maxDecimal!!.parseDoubleOrZero()) {
                                true -> {
                                    binding.etInput.requestFocus()
                                    false
                                }

                                false -> true
                            }
                        }
                    } else {
                        // Without a regex any text passes, including an empty one.
                        val regex = form.regex
                        if (regex != null) {
                            !validateText(regex, form)
                        } else {
                            true
                        }
                    }
                }
            }
        }
    }
}
