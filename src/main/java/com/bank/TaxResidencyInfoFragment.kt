/*
 * Shows a tax-residency questionnaire step where the user fills one block of fields per country,
 * adds more blocks up to a limit and removes extra ones. The field definitions, title,
 * description, colours, back-step flag and country limit all come from the fragment arguments.
 * Each block is inflated from those definitions, with the block model kept as the tag of its field
 * container and each field model as the tag of its row. Next reads those tags to validate the
 * fields, then hands one map per block to QuestionnaireViewModel. The auth screen that comes back
 * is forwarded to the parent AuthFragment, or routed into handleError.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.auth.onboarding.questionnaire.adapter.ItemField
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatImageView

import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class TaxResidencyInfoFragment :
    BaseFragment2(R.layout.fragment_tax_residency_info) {

    /**
     * View binding for fragment_tax_residency_info, obtained through ViewBindingFactory with the
     * generated bind function.
     */
    val binding: FragmentTaxResidencyInfoBinding by ViewBindingFactory.viewBinding(
        this,
        FragmentTaxResidencyInfoBinding::bind,
    )

    /**
     * Receives releaseAuth when the user goes back from this step. It stays null until setListener
     * is called, and every use is a safe call, so back then does nothing.
     */
    var navigationListener: TaxCountryListener? = null

    fun setListener(listener: TaxCountryListener) {
        navigationListener = listener
    }

    private val onboardingViewModel: OnboardingProgressViewModel by viewModel()
    private val personalInfoViewModel: QuestionnaireViewModel by viewModel()

    /**
     * Sets both the Next button label and the add-country label from string resources.
     */
    override fun setNextButtonText() {
        binding.btnNext.text = getString(R.string.button_text_next)
        binding.tvAddCountry.text = getString(R.string.add_country)
    }

    /**
     * Inflates one country block for model and appends it to the container. Each field becomes a
     * row whose tag is its ItemField, styled by type: options rows open a picker and edittext rows
     * take typed input. Only a block after the first gets a delete icon, and the add-country card
     * hides once the block count reaches EXTRA_MAX_COUNT_COUNTRY.
     */
    @SuppressLint("UseCompatTextViewDrawableApis")
    private fun addResidencyItem(model: TaxResidencyInfoItem) {

        val containerView =
            layoutInflater.inflate(
                R.layout.layout_tax_residency_info_item,
                binding.llTaxResidencyInfoContainer,
                false,
            )
        val llResidencyItem = containerView.findViewById<LinearLayout>(R.id.llContainer)

        // Removal and Next find blocks by reading the tag of the container's direct children, so
        // they rely on llContainer being the root of the inflated item layout.
        llResidencyItem.tag = model

        // The block is appended only after this loop, so childCount here counts earlier blocks.
        // For the first block it is 0 and no delete icon appears; for a second block it is 1, so
        // its row at index 0 gets the icon that removes the whole block.
        model.fields.forEachIndexed { index, item ->

            val isDelete = index == 0 &&  binding.llTaxResidencyInfoContainer.childCount != 0

            // Rows are inflated without a parent and attached by addView once they are set up.
            val view =
                layoutInflater.inflate(
                    R.layout.layout_your_work_info_item,
                    null,
                    false,
                )

            view.tag = item

            val textInputLayout = view.findViewById<TextInputLayout>(R.id.textInputLayout)
            val textInputEditText = view.findViewById<TextInputEditText>(R.id.textInputEditText)
            val ivDelete = view.findViewById<AppCompatImageView>(R.id.ivDelete)

            // The design's base colour, or the default green when it is missing or does not parse,
            // is used for the focused state below.
            val primaryColor =
                BankUtils.parseColorOrNull(designInfo?.baseColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)

            // The hint colour the field has now, kept as the unfocused colour.
            val hint = textInputEditText.currentHintTextColor

            val defaultColor =
                ContextCompat.getColor(
                    requireContext(),
                    R.color.outlined_edittext_color_selector,
                )

            // Focused state first, then the empty state set that matches everything else: a
            // focused field shows primaryColor and any other shows its original hint colour.
            val state1 = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf())
            val stateListDefaultHintColors = ColorStateList(state1, intArrayOf(primaryColor, hint))

            val state2 = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf())
            // Same pattern for the box outline, which only edittext rows receive.
            val boxStrokColor1 =
                ColorStateList(state2, intArrayOf(primaryColor, defaultColor))

            textInputLayout.hint = item.title

            // The icon's click removes the whole block model, not just this row.
            ViewUtils.setVisible(ivDelete, isDelete)
            ivDelete.setOnClickListener {
                removeProfileView(model)
            }

            // Types other than options and edittext get only the hint and delete handling above.
            when (item.type) {
                "options" -> {
                    textInputLayout.defaultHintTextColor = stateListDefaultHintColors
                    textInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_right_new_design,
                        0,
                    )
                    textInputEditText.compoundDrawableTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), ua.telviro.R.color.black),
                        )
                    // Option fields are not typed into; a tap opens the field's value list on top,
                    // as the sibling questionnaire step (QuestionnaireFragment) does.
                    textInputEditText.isCursorVisible = false
                    textInputEditText.isFocusable = false
                    textInputEditText.setOnClickListener {
                        // Clears this row's error before opening the list; the check runs per
                        // field, so the error is cleared when any field in the block has an
                        // invalid-field message.
                        model.fields.forEach {
                            it.fieldInvalidMessage?.let { errorMessage ->
                                textInputLayout.error = null
                            }
                        }
                        // The picker is built from the argument form entry with the same id as
                        // this field; with no match nothing opens.
                        arguments?.getParcelableArrayList<PersonalInfoDomain>("EXTRA_FORM")
                            ?.firstOrNull { it.id == item.id }
                            ?.let { form ->
                                val picker = PersonalInfoFormFragment.newInstance(form, designInfo = designInfo)
                                // The pick closes the list and becomes the field's value and text.
                                picker.formListener = object : PersonalInfoFormFragment.FormValueListener {
                                    override fun onFormValueSelected(
                                        codeId: String,
                                        selectedItemCodeValue: String,
                                        analytics_data: LinkedHashMap<String, String>?,
                                        step: String?,
                                    ) {
                                        // The back press closes the picker before the value is
                                        // stored. The title is looked up among the field's values,
                                        // so a code with no match leaves the title null and the
                                        // text empty.
                                        requireActivity().onBackPressed()
                                        item.selectedValue = selectedItemCodeValue
                                        item.selectedValueTitle =
                                            item.values?.firstOrNull { it.value == selectedItemCodeValue }?.title
                                        textInputEditText.setText(item.selectedValueTitle)
                                    }
                                }
                                FragmentNavigator.openFragment(requireActivity(), picker)
                            }
                    }
                }

                "edittext" -> {
                    textInputLayout.defaultHintTextColor = stateListDefaultHintColors
                    textInputLayout.setBoxStrokeColorStateList(boxStrokColor1)

                    // Removes any arrow drawable and restores focus and cursor, so the row works
                    // as plain text input.
                    textInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    textInputEditText.isCursorVisible = true
                    textInputEditText.isFocusable = true
                    textInputEditText.isFocusableInTouchMode = true

                    // Only subtype number switches to the numeric keyboard; any other subtype, or
                    // none, gets plain text.
                    textInputEditText.inputType =
                        if (item.subtype == "number") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT

                    // Prefills a stored value and puts the cursor after its last character; with
                    // no value the field starts empty.
                    textInputEditText.setText(item.selectedValue ?: "")
                    item.selectedValue?.let {
                        textInputEditText.setSelection(it.length)
                    }
                    // Nothing in this file writes selectedValue for edittext rows, so what Next
                    // validates for them is what this watcher stores.
                    textInputEditText.addTextChangedListener(
                        TaxResidencyWatcher(
                            textInputLayout,
                            item,
                            this,
                            model,
                        ),
                    )
                }
            }

            llResidencyItem.addView(view)
        }

        // Added after all rows are built, which is why the childCount check above sees only
        // earlier blocks.
        binding.llTaxResidencyInfoContainer.addView(containerView)

        // Bundle.getInt returns 0 for a missing key, so this is null only when there are no
        // arguments; in that case, or with the key missing, the card never hides. Example: with a
        // limit of 3 the card hides right after the third block is added, when childCount equals
        // 3.
        val maxCount = arguments?.getInt("EXTRA_MAX_COUNT_COUNTRY")

        ViewUtils.setVisible(
            binding.mcvAddCountry,
            maxCount == null || (binding.llTaxResidencyInfoContainer.childCount != maxCount),
        )
    }

    /**
     * Removes the block tagged with model and shows the add-country card again, since the count is
     * then below any limit.
     */
    private fun removeProfileView(model: TaxResidencyInfoItem) {
        binding.llTaxResidencyInfoContainer.children
            .firstOrNull { it.tag == model }
            ?.let { binding.llTaxResidencyInfoContainer.removeView(it) }

        ViewUtils.setVisible(binding.mcvAddCountry, true)
    }

    /**
     * Read from the arguments on each access rather than stored; null when there are no arguments
     * or no such entry.
     */
    private val designInfo: DesignInfo?
        get() = arguments?.getParcelable("EXTRA_DESIGN_INFO")


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Design overrides apply only when EXTRA_DESIGN_INFO is present. Each colour is applied
        // only if it parses; otherwise the layout's own style stays.
        designInfo?.let { designInfo ->

            BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let { color ->
                binding.btnNext.backgroundTintList = ColorStateList.valueOf(color)
            }

            BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let { color ->
                binding.btnNext.setTextColor(color)
            }

            // The radius is cut to a whole number before density scaling.
            designInfo.buttonCornerRadius?.toInt()?.let { value ->
                binding.btnNext.cornerRadius = scaleByDensity(resources, value.toFloat()).toInt()
            }

            val primaryColor =
                BankUtils.parseColorOrNull(designInfo.baseColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)

            // The add-country card gets a 2-unit outline scaled by density, in the base colour or
            // the default green.
            binding.mcvAddCountry.strokeWidth = scaleByDensity(resources, 2f).toInt()

            binding.mcvAddCountry.setStrokeColor(ColorStateList.valueOf(primaryColor))
        }

        // The saved answer's next auth screen goes to the hosting AuthFragment, as the other
        // questionnaire steps (QuestionnaireFragment) do with the same view model.
        personalInfoViewModel.authScreenLiveData.observe(viewLifecycleOwner) {
            // Loading is ignored. Success expects non-null data and error a non-null error, and
            // the screen is shown only when the parent is an AuthFragment.
            when (it.status) {
                Result.Status.LOADING -> Unit
                Result.Status.SUCCESS -> (parentFragment as? AuthFragment)?.showScreen(it.data!!)
                Result.Status.ERROR -> handleError(it.error!!)
            }
        }

        onboardingViewModel.subscribeOnboardingProgress()

        // The keyboard is hidden each time the view is created.
        FragmentNavigator.hideKeyboard(requireActivity())

        binding.ivClose.setOnClickListener {
            // The click is disabled first and re-enabled 400 ms later; every button here except
            // the add-country card uses this pattern.
            ViewUtils.preventDoubleClick(it)
            requireActivity().finish()

            it.postDelayed({ ViewUtils.enableClick(it) }, 400L)
        }

        binding.tvTitle.text = arguments?.getString("EXTRA_TITLE")

        // The description view is shown only when the argument is present; otherwise its
        // visibility stays as the layout sets it.
        if (arguments?.getString("EXTRA_DESCRIPTION") != null) {
            binding.tvDescription.show()
            binding.tvDescription.text = arguments?.getString("EXTRA_DESCRIPTION")
        }

        // Without arguments or the key this is false: the back icon is hidden and no back callback
        // is registered.
        val isBackScreen = arguments?.getBoolean("EXTRA_IS_BACK_STEP") ?: false

        if (isBackScreen) {
            binding.ivBack.setOnClickListener {
                ViewUtils.preventDoubleClick(it)
                navigationListener?.releaseAuth()
                it.postDelayed({ ViewUtils.enableClick(it) }, 400L)
            }

            // Tied to viewLifecycleOwner, so the callback is dropped along with the view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // An open picker or any other extra activity-level fragment is popped
                        // first. Otherwise the parent manager's stack is popped, and only when
                        // that stack is empty does back leave the step.
                        if (requireActivity().supportFragmentManager.fragments.size > 1) {
                            requireActivity().supportFragmentManager.popBackStack()
                        } else {
                            if (parentFragmentManager.backStackEntryCount == 0) {
                                if (arguments?.getBoolean("EXTRA_IS_BACK_STEP") == true) {
                                    navigationListener?.releaseAuth()
                                } else {
                                    requireActivity().finish()
                                }
                            } else {
                                parentFragmentManager.popBackStack()
                            }
                        }
                    }
                },
            )
        } else {
            binding.ivBack.hide()
        }

        binding.ivSupportLogo.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            showSupportDialog()

            it.postDelayed({ ViewUtils.enableClick(it) }, 400L)
        }

        // Validation and saving run in one click; the save starts only when no field failed.
        binding.btnNext.setOnClickListener {
            ViewUtils.preventDoubleClick(it)

            // Stops at the first invalid field and marks it; nothing is saved then
            var showError = false
            containers@ for (profileView in binding.llTaxResidencyInfoContainer.children) {
                val llResidencyItem = profileView as LinearLayout

                // This block's field models, used to look up the sibling opt-out field below.
                val residencyCountryItems =
                    llResidencyItem.children.mapNotNull { it.tag as? ItemField }.toList()

                for (child in llResidencyItem.children) {
                    if (child.tag is ItemField) {
                        val item = child.tag as ItemField

                        // A required field with a null, empty or blank value fails.
                        if (item.required && (item.selectedValue.isNullOrBlank())) {
                            child.findViewById<TextInputLayout>(R.id.textInputLayout).error =
                                item.fieldInvalidMessage
                            showError = true
                            break@containers
                        }

                        // An empty rnokpp passes only when the same block's not_have_rnokpp_info
                        // field has a value; a required rnokpp has already failed above. Example:
                        // rnokpp blank with that field chosen passes, while both blank marks the
                        // rnokpp row.
                        if (item.id == "rnokpp" && item.selectedValue.isNullOrBlank()) {
                            val notHaveRnokppItem =
                                residencyCountryItems.firstOrNull {
                                    it.id == "not_have_rnokpp_info"
                                }

                            if (notHaveRnokppItem?.selectedValue.isNullOrBlank()) {
                                child.findViewById<TextInputLayout>(R.id.textInputLayout).error =
                                    item.fieldInvalidMessage
                                showError = true
                                break@containers
                            }
                        }
                    }
                }
            }

            if (!showError) {
                // One map per country block, in screen order, keyed by field id; a field with no
                // value is sent as an empty string rather than being dropped.
                val residency =
                    binding.llTaxResidencyInfoContainer.children.toList().map { profileView ->
                        val item = profileView.tag as TaxResidencyInfoItem

                        item.fields
                            .associate {
                                it.id to it.selectedValue.orEmpty()
                            }
                    }

                // The result arrives through authScreenLiveData, observed above.
                personalInfoViewModel.saveTaxResidencyInfo(residency)
            }

            it.postDelayed({ ViewUtils.enableClick(it) }, 400L)
        }

        // The first block is built from EXTRA_FORM. Each add builds new ItemField objects from the
        // same list, so blocks do not share selected values. Without EXTRA_FORM no block is shown
        // and the add card has no click action.
        arguments?.getParcelableArrayList<PersonalInfoDomain>("EXTRA_FORM")?.toList()
            ?.let { formFields ->
                addResidencyItem(
                    TaxResidencyInfoItem(
                        formFields.map { model ->
                            ItemField(
                                model.id,
                                model.order,
                                model.title,
                                model.re,
                                model.subtype,
                                model.field_invalid_message,
                                model.required,
                                model.type,
                                model.values,
                            )
                        },
                    ),
                )
                binding.mcvAddCountry.setOnClickListener {

                    addResidencyItem(
                        TaxResidencyInfoItem(
                            formFields.map { model ->
                                ItemField(
                                    model.id,
                                    model.order,
                                    model.title,
                                    model.re,
                                    model.subtype,
                                    model.field_invalid_message,
                                    model.required,
                                    model.type,
                                    model.values,
                                )
                            },
                        ),
                    )
                }
            }
    }

    /**
     * Each domain error in the result is handled separately, so several errors can open several
     * dialogs.
     */
    override fun handleError(error: Result.Error) {
        error.errors.forEach { domainError ->
            when (domainError) {
                is ProtocolError -> {
                    // Uses the server's message when present, else a generic text.
                    val message = domainError.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        message = message,
                        title = getString(R.string.error_dialog_screen_title),
                        buttonText =
                            getString(
                                R.string.error_dialog_screen_button_text,
                            ),
                        designInfo = designInfo,

                        onClose = { },
                    )
                }
                is Error500 ->
                    if (domainError.isShowErrorScreen) {
                        // A 500 flagged for a full screen opens the server-error screen instead of
                        // a dialog.
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = domainError.message ?: getString(R.string.error_500),
                            title = getString(R.string.error_dialog_screen_title),
                            buttonText = getString(R.string.error_dialog_screen_button_text),
                            designInfo = designInfo,
                            onClose = {
                                parentFragmentManager.fragments.filterIsInstance<CloseErrorAction>()
                                    .forEach {
                                        // Runs once per CloseErrorAction fragment in the parent
                                        // manager; with none, closing the dialog leaves the screen
                                        // open.
                                        requireActivity().finish()
                                    }
                            },
                        )
                    }

                // ErrorIo is matched as a value rather than by type. Any other error kind passes
                // the whole result to the base handler, once per such error.
                ErrorIo ->
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        title = getString(R.string.error_dialog_screen_title),
                        buttonText =
                            getString(
                                R.string.error_dialog_screen_button_text,
                            ),
                        designInfo = designInfo,
                        onClose = { },
                    )
                else -> super.handleError(error)
            }
        }
    }

    /**
     * The top inset is applied as padding on the toolbar container.
     */
    override fun setToolbarTopMargin(topPx: Int) {
        binding.clToolBar.updatePadding(top = topPx)
    }

    companion object
}
