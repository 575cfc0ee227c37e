/*
 * Builds a payment-details screen for one utility provider. It reads a field set, an optional
 * template and a category from its arguments, draws a header, a logo or initials, and then adds
 * one input row per account field into llContainer. Fields that belong to a multi-check step,
 * autocomplete fields and plain text fields each get their own layout, and every row is tagged
 * with its field code. Typed values pass through a 400 ms debounce into
 * EnterFieldsViewModel.setFieldValue. launchLoadCardsAndAccounts runs from the continue button, or
 * right after the rows are built when a template is given. DesignViewModel's design colors the
 * texts and field outlines, and it styles the error dialogs that showError opens.
 */
package com.bank

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.MultiCheck
import com.bank.domain.model.utilities.UtilityAccountField
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityInputType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import java.util.regex.Pattern
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class UtilityFieldsFragment : BaseFragment2(R.layout.fragment_enter_provider_fields) {

    val binding by viewBinding(FragmentEnterProviderFieldsBinding::bind)
    /**
     * Read on first use, which is in onViewCreated; the !! throws there if the arguments lack a
     * field set, so the screen must be built with createArgs.
     */
    val fieldSetItem: FieldSetItem by lazy {
        requireArguments().getParcelable(FragmentArgs.ARG_FIELDS_SET)!!
    }
    /**
     * Null when no template was passed. In that case nothing prefills the fields and loading waits
     * for the continue button.
     */
    val template: Template? by lazy {
        requireArguments().getParcelable(FragmentArgs.ARG_TEMPLATE)
    }
    val fieldsViewModel by viewModel<EnterFieldsViewModel>()
    /**
     * The default instance is replaced in onViewCreated by the argument value, which may be null.
     */
    var category: UtilityCategory? = UtilityCategory()
    private val categoryViewModel by viewModel<DesignViewModel>()
    private var flatMulticheck = false
    /**
     * Stays null until DesignViewModel first emits. Field rows built before that, and error
     * dialogs shown before that, get no design colors.
     */
    var design: Design? = null


    /**
     * Named companion, so the argument keys are referenced as FragmentArgs.ARG_…; the keys are
     * private, so callers build arguments through createArgs.
     */
    companion object FragmentArgs {
        /**
         * Returns the start (inclusive) and end (exclusive) offset of each non-overlapping match,
         * in text order. For example, "a *b* *c*" with the bold pattern gives (2,5) and (6,9).
         */
        fun findMatches(text: String, regex: String): ArrayList<Pair<Int, Int>> {
            val indexList = ArrayList<Pair<Int, Int>>()
            Pattern.compile(regex)
                    .matcher(text).apply {
                        while (find()) {
                            indexList.add(Pair(start(), end()))
                        }
                    }
            return indexList
        }

        /**
         * Offsets are taken from the raw text. Each marker is then replaced by a space rather than
         * removed, so the length and every offset stay the same. For example, "a *b* c" matches
         * (2,5) and becomes "a  b  c", and the span 2..5 then covers " b ".
         */
        private fun applyStyleSpans(text: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            // The patterns are lazy, so with several marked runs on one line each run is matched
            // separately. "." does not cross a newline, so each line
            // of a description that had '|' replaced is matched on its own.
            val boldBoundsIndexes = findMatches(text, "\\*.*?\\*")
            val canvas20BoundsIndexes = findMatches(text, "\\^.*?\\^")
            // The builder is new and empty, so this is 0 and the match offsets are used unchanged.
            val startIndex = builder.length
            builder.append(text.replace("*", " ").replace("^", " "))
            // Italic spans are set before bold ones. A run marked with both kinds of marker gets
            // both styles, since both spans cover it.
            canvas20BoundsIndexes.map {
                try {
                    builder.setSpan(StyleSpan(Typeface.ITALIC), it.first + startIndex, it.second + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (_: Exception) {
                }
            }
            boldBoundsIndexes.map {
                try {
                    // The '*' runs get a bold span here.
                    builder.setSpan(StyleSpan(Typeface.BOLD), it.first + startIndex, it.second + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (_: Exception) {
                }
            }
            return builder
        }

        private const val ARG_FIELDS_SET = "EXTRA_FIELD_SET"
        private const val ARG_TEMPLATE = "EXTRA_TEMPLATE"
        private const val ARG_UTIL_CATEGORY = "EXTRA_UTIL_CATEGORY"

        /**
         * The template is required here but read back as nullable. The category may be null, and
         * then the header falls back to the default background.
         */
        fun createArgs(fsi: FieldSetItem, template: Template, category: UtilityCategory?): Bundle {
            return Bundle().apply {
                putParcelable(ARG_FIELDS_SET, fsi)
                putParcelable(ARG_TEMPLATE, template)
                putParcelable(ARG_UTIL_CATEGORY, category)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a template the load starts by itself at the end of addFieldViews, so the progress
        // is shown at once instead of waiting for the loading state.
        if (template != null) {
            binding.progress.flProgress.show()
        }
        category = arguments?.getParcelable(ARG_UTIL_CATEGORY)

        // A null category or an unknown code takes the else branch, which uses the same drawable
        // as "ALL-CATEGORY-OTHER".
        binding.ivHeaderBackground.setImageResource(when (category?.code) {
            "BANK" -> R.drawable.background_home_other_payments_bank_header
            "COMMUNAL" -> R.drawable.background_home_other_payments_utility_enter
            "INTERNET-TV" -> R.drawable.background_payments_internet_header
            "CHARITY" -> R.drawable.background_payments_charity_header
            "ALL-CATEGORY-OTHER" -> R.drawable.background_other_pay_header
            else -> R.drawable.background_other_pay_header
        })

        binding.ivBack.apply {
            setOnClickListener {
                ViewUtils.lockClick(it)
                requireActivity().onBackPressed()
                // The back icon stays locked for 400 ms, so a quick second tap cannot pop a second
                // screen.
                it.postDelayed({
                    ViewUtils.unlockClick(it)
                }, 400)
            }
        }
        binding.tvCategoryName.text = category?.catName

        binding.tvToolbarTitle.text = fieldSetItem.title
        val iconBytes64 = fieldSetItem.utilityProvider.service.logo
        if (!iconBytes64.isBlank()) {
            binding.ivUtlilityProviderLogo.apply {
                ImageLoader.load(this, BankUtils.base64ToBytes(iconBytes64))
            }
            binding.tvUPPlaceholder.hide()
        } else {
            binding.tvUPPlaceholder.apply {
                // Takes the first letter of each space-separated word and keeps two. For example,
                // "city water supply" gives "cws", then "cw", then "CW". Empty words from double
                // spaces add nothing, and a one-word title gives one letter.
                text = fieldSetItem.title.split(" ").fold(StringBuilder()) { initial, str ->
                    initial.append(str.take(1))
                }.take(2)
                        .toString().uppercase()
                show()
            }
            binding.ivUtlilityProviderLogo.hide()
        }

        binding.btnContinuePayment.apply {
            setOnClickListener {
                // The 400 ms lock keeps a double tap from starting two loads. The button is also
                // disabled while the fields view model is loading.
                ViewUtils.lockClick(it)
                fieldsViewModel.launchLoadCardsAndAccounts()
                it.postDelayed({
                    ViewUtils.unlockClick(it)
                }, 400)
            }
        }

        // Re-runs on each design emission. It recolors the two texts and the outline of every row
        // already in llContainer that has a tilField, which means only the plain text rows;
        // multi-check and autocomplete rows use other ids. The fallback color is used when
        // parseColorOrNull gives null.
        categoryViewModel.design.observe(viewLifecycleOwner) {
            design = it
            binding.apply {
                tvCategoryName.setTextColor(BankUtils.parseColorOrNull(design?.baseColor) ?: ContextCompat.getColor(requireContext(), R.color.icon))
                tvToolbarTitle.setTextColor(BankUtils.parseColorOrNull(design?.baseColor) ?: ContextCompat.getColor(requireContext(), R.color.icon))
            }
            binding.llContainer.children.forEach { child ->
                child.findViewById<TextInputLayout>(R.id.tilField)?.applyBoxStrokeColor(design?.baseColor)
            }
        }
        // Hides the progress and disables the continue button for the whole time the view model
        // reports loading, including a template-started load.
        fieldsViewModel.isLoadingState.asLiveData().observe(viewLifecycleOwner) {
            binding.progress.flProgress.isInvisible = !it
            binding.btnContinuePayment.isEnabled = !it
        }
        // The check of the entered fields (launchLoadCardsAndAccounts) goes on to the meters or
        // pay screen; SwitchFunction1 7 is this screen's handler of that result.
        fieldsViewModel.checkResultEvent.observe(viewLifecycleOwner) { SwitchFunction1(this, 7)(it) }
        // subscribeDesignRoom is called once at setup and again each time a non-null selected card
        // arrives.
        fieldsViewModel.selectedCardState
                .asLiveData()
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        categoryViewModel.subscribeDesignRoom()
                    }
                }
        categoryViewModel.subscribeDesignRoom()
        // The field set (an argument here) carries the fields and the multi check.
        fieldsViewModel.applyFieldSetItem(fieldSetItem)
        // Runs after applyFieldSetItem, so the view model already holds the field set when
        // template values are stored and the automatic load may start.
        addFieldViews(fieldSetItem.fieldSet, fieldSetItem.multiCheck)
    }


    /**
     * @param multicheck: поля, входящие в шаги мульти чека, показываются как поля выбора шага мульти чека
     * */
    private fun addFieldViews(accountFields: List<UtilityAccountField>, multicheck: MultiCheck?) {
        // True only when a multi-check is present and isFlatMulticheck returns true.
        flatMulticheck = multicheck?.isFlatMulticheck() == true
        val layoutInflater = layoutInflater
        accountFields.forEach {
            // Finds the first multi-check step whose field list contains this field's code. Such a
            // field is shown as a step chooser instead of a text input.
            val hideMultiCheck = multicheck?.steps?.firstOrNull { step ->
                step.fields?.any { field -> field.code == it.code } == true
            }
            if (hideMultiCheck != null) {
                // A matched step with a null index adds no row at all, yet the field is still
                // skipped by the return below.
                hideMultiCheck.index?.let { index ->
                    layoutInflater.inflate(R.layout.layout_multicheck_field, binding.llContainer, false)
                            .also { view ->
                                view.tag = it.code
                                view.findViewById<TextInputLayout>(R.id.tilMultiCheckField)
                                        .hint = it.name
                                binding.llContainer.addView(view)
                            }
                }
                // Leaves only this field's iteration; the remaining fields are still built.
                return@forEach
            }
            if (it.autoComplete != null) {
                // The description shows with each '|' as a line break and markers turned into
                // styles. The input's tag holds the description, or the name when the description
                // is blank.
                layoutInflater.inflate(R.layout.layout_type_autocomplete, binding.llContainer, false)
                        .also { view ->
                            view.tag = it.code
                            view.findViewById<TextInputLayout>(R.id.tilAutocompleteField)
                                    .hint = it.name
                            view.findViewById<AppCompatTextView>(R.id.tvAutocompleteDescription)
                                    .also { tvAutocompleteDescription ->
                                        tvAutocompleteDescription.text = applyStyleSpans(it.description.replace("|", "\n"))
                                    }
                            (view.findViewById<TextInputEditText>(R.id.tieAutocompleteValueField)).tag =
                                    if (it.description.isBlank()) it.name
                                    else it.description
                            binding.llContainer.addView(view)
                        }
            } else {
                layoutInflater.inflate(R.layout.layout_edittext, binding.llContainer, false)
                        .also { view ->
                            val viewBinding = EditTextFieldBinding.bind(view)
                            // The row is tagged with the field code, the same key that
                            // setFieldValue uses.
                            view.tag = it.code
                            viewBinding.tilField.hint = it.name
                            // Uses the design known at this moment; later designs are applied by
                            // the observer in onViewCreated.
                            viewBinding.tilField.applyBoxStrokeColor(design?.baseColor)
                            viewBinding.tvEdittextTag.text = applyStyleSpans(it.description.replace("|", "\n"))

                            viewBinding.etEdittext.apply {
                                // Waits 400 ms after typing stops. Empty text is sent too, so
                                // clearing a field stores an empty value in the
                                // view model.
                                TextChangeFlowFactory.textChanges(this)
                                        .debounce(400L)
                                        .onEach { value ->
                                            fieldsViewModel.setFieldValue(it.code, value?.toString().orEmpty())
                                        }
                                        .launchIn(viewLifecycleOwner.lifecycleScope)
                                // Number, Phone and Card change the keyboard. Card allows a sign
                                // besides digits. Any other format keeps the input type from the
                                // layout.
                                when (it.format) {
                                    UtilityInputType.Number -> {
                                        inputType = InputType.TYPE_CLASS_NUMBER
                                    }
                                    UtilityInputType.Phone -> {
                                        inputType = InputType.TYPE_CLASS_PHONE
                                    }
                                    UtilityInputType.Card -> {
                                        inputType = InputType.TYPE_CLASS_NUMBER or
                                                InputType.TYPE_NUMBER_FLAG_SIGNED
                                    }
                                    else -> {}
                                }
                            }
                            // Template values are matched by field code and only fill plain text
                            // rows. Autocomplete and multi-check fields are not prefilled here.
                            val fieldUS = (template?.params as? TemplateParams.UtilitiesParams)
                                    ?.fieldSet
                                    ?.fields
                                    ?.firstOrNull { field -> field.code == it.code }
                            if (fieldUS != null) {
                                // Setting the text also emits into the change flow, which stores
                                // the same value again after the debounce.
                                viewBinding.etEdittext.setText(fieldUS.value)
                                // Stored at once too: with a template the check starts below,
                                // before the typed-text debounce would store it.
                                fieldsViewModel.setFieldValue(it.code, fieldUS.value)
                            }
                            binding.llContainer.addView(viewBinding.root)
                        }
            }
        }
        (template)?.let {
            // With a template, loading starts as soon as the fields are built, without waiting for
            // the continue button; only once (no check yet), not again when the view is rebuilt
            // on the way back from the pay screen.
            if (fieldsViewModel.checkResultEvent.value == null) fieldsViewModel.launchLoadCardsAndAccounts()
        }
    }

    /**
     * Handles each domain error in the result separately, so a result with several errors can open
     * several dialogs. Each unmatched error calls super with the whole result once.
     */
    override fun showError(error: Result.Error) {
        error.errors.forEach { domain ->
            when (domain) {
                is ProtocolError -> {
                    // Dialog buttons take their color and corner radius from the design. Both are
                    // null before the first design arrives.
                    this.showErrorDialog(message = domain.message
                            ?: getString(R.string.error_message), designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius))
                }
                is Error500 -> {
                    // The error itself decides whether the server error screen opens in place of a
                    // dialog.
                    if (domain.isShowErrorScreen) {
                        val activity = requireActivity()
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, activity)
                    } else {
                        this.showErrorDialog(message = domain.message
                                ?: getString(R.string.error_500), designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius))
                    }
                }
                // ErrorIo is matched as a single object, and its server message is not used.
                ErrorIo -> {
                    this.showErrorDialog(message = getString(R.string.error_no_internet_connection),
                            designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius))
                }
                else -> super.showError(error)
            }
        }
    }

    override fun setToolbarTopMargin(height: Int) {
        // The given height becomes the toolbar's top padding, which pushes its content below the
        // area of that height.
        ViewUtils.setPaddings(binding.llToolbar, top = height)
    }
}
