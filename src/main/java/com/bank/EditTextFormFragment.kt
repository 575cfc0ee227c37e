/*
 * Shows one onboarding form field as a text input, configured from a PersonalInfoDomain in the
 * fragment arguments, with an optional comment box and e-mail domain suggestions. newInstance
 * packs the form, styling, step id and default texts into the arguments. onViewCreated reads them
 * back, styles the next button and comment box, chooses input type, text watcher and initial text
 * by the field id, and subscribes to onboarding progress when a step id is present. Validation is
 * split in two: isFieldValid decides pass or fail, and validateField writes the matching error
 * text. checkEmailMatch and isValueInRange both return true for a failing value, and
 * checkEmailMatch can also write tvError while it checks.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.createViewModelLazy
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.rebbix.telviro.R
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class EditTextFormFragment :
    BaseFragment2(R.layout.fragment_personal_info_edit_text_form) {
    val binding by viewBinding(PersonalInfoEditTextFormBinding::bind)
    /**
     * Read from the arguments on each access, so it is null when newInstance got a null designInfo
     * or there are no arguments; each styling step then keeps its default.
     */
    val designInfo: DesignInfo?
        get() = arguments?.getParcelable("EXTRA_DESIGN_INFO")

    @JvmField
    var listener: EditTextFormListener? = null
    @JvmField
    var hasPendingValidation = false
    @JvmField
    var hasShownError = false
    private val viewModel: OnboardingProgressViewModel by viewModel()
    /**
     * Reports a form result as the field id and value plus two optional strings; declared as a fun
     * interface so a lambda can implement it.
     */
    fun interface EditTextFormListener {
        fun onResult(id: String, value: String, uText: String?, textValue: String?)
    }
    /**
     * Parses date_start_in_company text in day.month.year order, such as 05.03.2020, using the
     * device's default locale.
     */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy",Locale.getDefault())
    /**
     * Returns true when the value is outside min..max, that is, when it fails. Spaces are stripped
     * first so grouped amounts parse: with min 1000 and max 50000, "60 000" becomes 60000, which
     * exceeds max and gives true. Both bounds are force-unwrapped, so callers must check that they
     * are non-null first, as isFieldValid and validateField do.
     */
    fun isValueInRange(info: PersonalInfoDomain) = binding.etInput.text.toString().replace(" ","").parseDoubleOrZero().let { value -> value < info.min!! || value > info.max!! }

    /**
     * Returns true when the text fails. For the email id it also rewrites tvError: a bad format
     * gets field_invalid_message, a well-formed address on a blocked domain gets the block-list
     * message, and a good address clears the error. Any other id just gets the negated full match,
     * with no side effect.
     */
    fun checkEmailMatch(pattern: String, info: PersonalInfoDomain): Boolean {
        with(binding) {
            return when (info.id) {
                "email" -> {
                    when {
                        // Regex.matches requires the whole text to match, not a substring.
                        Regex(pattern).matches("${etInput.text}") -> {
                            // Checked only after the format passes, so an address ending in .ru
                            // shows the block-list message rather than the format message.
                            if (blockedDomainRegex.matches("${etInput.text}")) {
                                tvError.text = getString(R.string.error_email_block_list)
                                true
                            } else {
                                tvError.text = null
                                false
                            }
                        }
                        else -> {
                            tvError.text = info.field_invalid_message
                            true
                        }
                    }
                }
                else -> !Regex(pattern).matches("${etInput.text}")
            }
        }
    }

    /**
     * Returns true when the field may be submitted; optional fields always pass. Branches are
     * tried in order, so the date and email ids never reach the range or generic pattern checks
     * even when min and max are set. The email branch goes through checkEmailMatch and therefore
     * updates tvError while it checks.
     */
    fun isFieldValid(info: PersonalInfoDomain): Boolean {
        with(binding) {
            return when {
                !info.required -> true
                info.id == "date_start_in_company" -> {
                    if (isValidDate("${etInput.text}")) {
                        // min and max are given in seconds
                        val max = info.max?.times(1000L)
                        // For example, a min of 1,000,000 seconds becomes 1,000,000,000 ms, which
                        // is comparable with Date.time in epoch milliseconds.
                        val min = info.min?.times(1000L)
                        // Reached only after isValidDate returns true; if parsing still yields
                        // null, -1 is used and fails any non-negative min.
                        val value = dateFormat.parse("${etInput.text}")?.time ?: -1L
                        // Both bounds are inclusive, and a missing bound leaves that side open.
                        if (min != null && min > value) false
                        else max == null || max >= value
                    } else false
                }
                // A missing pattern passes. When checkEmailMatch returns true, takeIf keeps the
                // pattern and let maps it to false; a passing check yields null, and the elvis
                // turns that into true.
                info.id == "email" -> info.re?.takeIf { pattern -> checkEmailMatch(pattern, info) }?.let { false } ?: true
                // A numeric field with both bounds passes only inside the range.
                info.max != null && info.min != null -> isValueInRange(info).not()
                else -> info.re?.takeIf { pattern -> checkEmailMatch(pattern, info) }?.let { false } ?: true
            }
        }
    }
    /**
     * value names the input to check, "etInput" or "etComment"; any other string does nothing.
     * Instead of returning a result it writes the error shown under that input. It returns early
     * when the fragment is not attached, so binding is not used then.
     */
    fun validateField(value: String, info: PersonalInfoDomain) {
        if (!isAdded || isDetached) return
        when (value) {
            "etInput" -> {
                if (!isFieldValid(info)) {
                    if (!isAdded || isDetached) return
                    if (!isFieldValid(info)) {
                        // Chooses the message by the same branch order as isFieldValid. For email
                        // it leaves the text that checkEmailMatch has already written.
                        when {
                            info.id == "email" -> info.re?.let { pattern -> checkEmailMatch(pattern, info) }
                            info.id == "date_start_in_company" -> {
                                // A badly formed date gets the message directly, without any bound
                                // check.
                                if (!isValidDate("${binding.etInput.text}")) {
                                    binding.tvError.text = info.field_invalid_message
                                } else {
                                    // min and max are given in seconds
                                    val max = info.max?.times(1000L)
                                    val min = info.min?.times(1000L)
                                    val date = dateFormat.parse("${binding.etInput.text}")
                                    val time = date?.time ?: -1L
                                    // Either bound alone sets the same message; a date inside both
                                    // bounds leaves tvError unchanged.
                                    if (min != null && min > time) binding.tvError.text = info.field_invalid_message
                                    if (max != null && max < time) binding.tvError.text = info.field_invalid_message
                                }
                            }
                            info.max != null && info.min != null -> {
                                if (isValueInRange(info)) binding.tvError.text = info.field_invalid_message
                            }
                            else -> info.re?.takeIf { pattern -> checkEmailMatch(pattern, info) }?.let { binding.tvError.text = info.field_invalid_message }
                        }
                    } else {
                        binding.tvError.text = ""
                    }
                } else {
                    // A passing field, including any optional one, clears the error text.
                    binding.tvError.text = ""
                }
            }
            "etComment" -> info.comment?.takeIf { comment -> comment.required == true }?.let { comment ->
                comment.regex?.let { pattern ->
                    if (Regex(pattern).matches("${binding.etComment.text}")) {
                        // Reached only when the comment exists, is required and has a regex;
                        // otherwise the comment error is neither set nor cleared.
                        binding.tilComment.isErrorEnabled = false
                        binding.tilComment.error = null
                    } else {
                        binding.tilComment.isErrorEnabled = true
                        binding.tilComment.error = comment.errorText
                    }
                }
            }
        }
    }
    /**
     * Progress and styling are set up before the form is read, so a missing
     * EXTRA_PERSONAL_INFO_FORM still keeps them but leaves the field unconfigured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A step id starts the progress subscription, with the observer tied to
        // viewLifecycleOwner; without one, the progress container and title are hidden.
        when (arguments?.getString("EXTRA_STEP")) {
            null -> with(binding) { listOf(llProgressContainer, tvProgressTitle).forEach { progressView -> progressView.hide() } }
            else -> with(viewModel) { progress.observe(viewLifecycleOwner) { stepProgress -> showProgress(stepProgress) }; subscribeOnboardingProgress() }
        }
        designInfo?.let { info ->
            with(binding) {
                BankUtils.parseColorOrNull(info.buttonBackgroundColor)?.let { color -> btnNext.backgroundTintList = ColorStateList.valueOf(color) }
                BankUtils.parseColorOrNull(info.buttonTextColor)?.let { textColor -> btnNext.setTextColor(textColor) }
                // The radius is truncated before it goes through scaleByDensity, so 8.7 becomes 8.
                info.buttonCornerRadius?.let { radius -> btnNext.cornerRadius = resources.scaleByDensity(radius.toInt().toFloat()).toInt() }
                // Falls back to the green resource when baseColor is missing or cannot be parsed.
                val baseColor = BankUtils.parseColorOrNull(info.baseColor) ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)

                val hintColor = etComment.currentHintTextColor
                // The resource is a selector; getColor returns its default colour, which is used
                // for the unfocused stroke.
                val strokeColor = ContextCompat.getColor(requireContext(), R.color.outlined_edittext_color_selector)
                // The focused state takes baseColor. The empty state set matches every other
                // state, so it must stay last.
                val colorStateList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_focused),intArrayOf()),intArrayOf(baseColor,hintColor))
                val colorStateList2 = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_focused),intArrayOf()),intArrayOf(baseColor,strokeColor))
                with(tilComment) { setDefaultHintTextColor(colorStateList); setBoxStrokeColorStateList(colorStateList2) }
            }
        }
        val domain = arguments?.getParcelable<PersonalInfoDomain>("EXTRA_PERSONAL_INFO_FORM") ?: return

        with(binding) {
            // Missing arguments show the close button; newInstance always writes this key.
            if (arguments?.getBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE") ?: true) {
                ivClose.show()
                ivClose.setOnClickListener(ExitClickListener(this@EditTextFormFragment))
            } else {
                ivClose.hide()
            }
            // The back button is shown when the key is missing, which happens when newInstance
            // receives isBackStep as null.
            ivBack.setVisible(arguments?.getBoolean("EXTRA_ISBACKSTEP", true) ?: true)
            ivBack.setOnClickListener(BackClickListener(this@EditTextFormFragment))

            ivSupportLogo.setOnClickListener(SupportClickListener(this@EditTextFormFragment))
            KeyboardUtils2.showKeyboard(requireActivity(), etInput)

            tvTitle.text = domain.title

            // An empty description hides its view instead of leaving a blank line.
            if (domain.description.isNotEmpty()) {
                tvDescription.show()
                tvDescription.text = domain.description
            } else {
                tvDescription.hide()
            }

            when (domain.id) {
                "email" -> {
                    etInput.addTextChangedListener(InputTextWatcher(2, binding, this@EditTextFormFragment))
                    domain.defaultValue?.let { s -> etInput.setText(s); etInput.setSelection(etInput.text.toString().length) }
                    // Email adds domain suggestions under the input, laid out by the flexbox
                    // manager as centred, wrapping rows.
                    rvMails.show()
                    val mailAdapter = MailAdapter { CallbackDispatcher3(binding, 16).invoke(it) }
                    val manager = FlexboxLayoutManager(requireContext())
                    manager.flexDirection = FlexDirection.ROW
                    manager.justifyContent = JustifyContent.CENTER
                    manager.alignItems = AlignItems.CENTER
                    // A fixed list of suggestions, reordered by ValueComparator before it is
                    // shown.
                    val list = listOf(
                        MailItem(0, "gmail.com"),
                        MailItem(1, "ukr.net"),
                        MailItem(2, "icloud.com"),
                        MailItem(3, "i.ua"),
                        MailItem(4, "meta.ua"),
                        MailItem(5, "yahoo.com")
                    ).sortedWith(ValueComparator<MailItem>())
                    rvMails.adapter = mailAdapter
                    rvMails.layoutManager = manager
                    mailAdapter.designInfo = designInfo
                    mailAdapter.items.addAll(list)
                    rvMails.adapter = mailAdapter
                }
                "company_name" -> {
                    etInput.addTextChangedListener(InputTextWatcher(1, binding, this@EditTextFormFragment))
                    // A company name from AUTO_VALUE takes precedence over the form's
                    // defaultValue.
                    val tt = arguments?.getParcelable<AutoWorkTypeDomain>("AUTO_VALUE")?.company_name
                    when (tt) {
                        null -> domain.defaultValue?.let { s -> etInput.setText(s); etInput.setSelection(etInput.text.toString().length) }
                        else -> {
                            etInput.setText(tt)
                            etInput.setSelection(etInput.text.toString().length)
                        }
                    }
                }
                "total_exp" -> {
                    etInput.addTextChangedListener(InputTextWatcher(1, binding, this@EditTextFormFragment))
                    tvPatternDescription.show()
                    tvPatternDescription.text = getString(R.string.years)
                    etInput.inputType = InputType.TYPE_CLASS_NUMBER
                    // Together with numeric input, this limits the field to at most two digits, 0
                    // to 99 years.
                    etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
                    domain.defaultValue?.let { s -> etInput.setText(s); etInput.setSelection(etInput.text.toString().length) }
                }
                "57","65","main_income" -> {
                    // The amount field's width follows the typed text, with a minimum of 10 scaled
                    // units when empty.
                    etInput.updateLayoutParams { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                    etInput.minWidth = etInput.resources.scaleByDensity(10f).toInt()
                    etInput.addTextChangedListener(FormAmountTextWatcher(binding, this@EditTextFormFragment, etInput))
                    // Numeric keyboard that also accepts a decimal separator.
                    etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    tvCurrency.show()
                    domain.defaultValue?.let { s -> etInput.setText(s); etInput.setSelection(etInput.text.toString().length) }
                }
                "date_start_in_company" -> {
                    etInput.addTextChangedListener(InputTextWatcher(1, binding, this@EditTextFormFragment))
                    // Posted to the view's queue, so it runs after the current pass. This id
                    // applies no defaultValue here.
                    getView()?.post(DispatchRunnable4(4, this@EditTextFormFragment, binding))
                }
                else -> {
                    etInput.addTextChangedListener(InputTextWatcher(1, binding, this@EditTextFormFragment))
                    domain.defaultValue?.let { s -> etInput.setText(s); etInput.setSelection(etInput.text.toString().length) }
                }
            }

            // Applied after the per-id setup, so it replaces any defaultValue or AUTO_VALUE text,
            // and it does not move the cursor to the end.
            arguments?.getString("EXTRA_DEFAULT_VALUE")?.let { value -> etInput.setText(value) }

            etInput.setOnFocusChangeListener(FieldFocusListener(this@EditTextFormFragment, domain))
            // The comment box appears only when the form defines a comment.
            domain.comment?.let { info ->
                tilComment.show()
                tilComment.hint = info.title
                etComment.addTextChangedListener(InputTextWatcher(2, binding, this@EditTextFormFragment))
                arguments?.getString("EXTRA_DEFAULT_COMMENT_VALUE")?.let { value -> etComment.setText(value) }
                etComment.setOnFocusChangeListener(CommentFocusListener(binding, this@EditTextFormFragment, domain))
            }

            // Receives null colours when designInfo is absent or its values cannot be parsed.
            applyButtonState(true, btnNext, customTextColor = BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor), color = BankUtils.parseColorOrNull(designInfo?.buttonTextColor))

            btnNext.setOnClickListener(PersonalInfoClickListener3(binding, this@EditTextFormFragment, domain))
        }
    }
    /**
     * Moves the toolbar down by setting its top margin to topOffset.
     */
    override fun setToolbarTopMargin(topOffset: Int) { binding.clToolBar.setMargins(top = topOffset) }
    /**
     * Draws the onboarding bars for this form's step (EXTRA_STEP) once the progress has loaded.
     */
    private fun showProgress(result: Result<OnboardingProgress>) {
        // Loading and error results leave the bars as they are.
        if (result.status != Result.Status.SUCCESS) return
        val progress = result.data ?: return
        OnboardingProgressView.bindProgress(layoutInflater, binding.llProgressContainer, binding.tvProgressTitle, arguments?.getString("EXTRA_STEP"), progress, BankUtils.parseColorOrNull(designInfo?.baseColor))
    }
    companion object {
        /**
         * Matches any string ending in one of these country-code domains, including their Cyrillic
         * forms, in any letter case.
         */
        private val blockedDomainRegex = """^.*(\.ru|\.su|\.рф|\.by|\.бел)$""".toRegex(RegexOption.IGNORE_CASE)

        /**
         * designInfo has no default, so callers must pass it even when it is null. Null
         * parcelables and strings are stored as null, which onViewCreated reads the same way as a
         * missing key.
         */
        fun newInstance(form: PersonalInfoDomain, autoWorkType: AutoWorkTypeDomain? = null, designInfo: DesignInfo?, stepUuid: String? = null, defaultValue: String? = null, isShowButtonClose: Boolean = true, defaultCommentValue: String? = null, isBackStep: Boolean? = true, needUpdateNextButton: Boolean? = null) = EditTextFormFragment().apply {
            // Written under the keys onViewCreated reads; isBackStep null leaves the back button shown.
            setArgs({
                putParcelable("EXTRA_PERSONAL_INFO_FORM", form)
                putParcelable("AUTO_VALUE", autoWorkType)
                putParcelable("EXTRA_DESIGN_INFO", designInfo)
                putString("EXTRA_STEP", stepUuid)
                putString("EXTRA_DEFAULT_VALUE", defaultValue)
                putString("EXTRA_DEFAULT_COMMENT_VALUE", defaultCommentValue)
                putBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE", isShowButtonClose)
                isBackStep?.let { putBoolean("EXTRA_ISBACKSTEP", it) }
            })
        }
    }
}
