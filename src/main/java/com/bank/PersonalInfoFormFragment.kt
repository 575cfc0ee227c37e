/*
 * Shows one onboarding form as a list of choices read from the arguments bundle, and reports the
 * chosen value to formListener when Next is pressed. newInstance packs the form, optional
 * prefilled work values, design colors, step and button flags into the arguments, and
 * onViewCreated reads them back. It builds FormValueItem rows, marks the ones matching the
 * prefilled or default value, and hands them to the adapter. The adapter's selection callback and
 * the preselection step both write selectedItem, which the Next click reads. With a step, the view
 * model's progress LiveData draws the progress bar; without one the progress views are hidden.
 */
package com.bank

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalInfoFormFragment : BaseFragment2(R.layout.fragment_personal_info_list_form) {

    val binding by viewBinding(PersonalInfoFormBinding::bind)

    var formListener: FormValueListener? = null
    private var valueAdapter: FormAdapterFactory? = null

    /**
     * These getters read the arguments bundle again on every access, so they are null when the
     * fragment was built without the matching key.
     */
    val designInfo: DesignInfo? get() = arguments?.getParcelable("EXTRA_DESIGN_INFO")
    private val autoWorkTypeDomain get() =  arguments?.getParcelable<AutoWorkTypeDomain>("AUTO_VALUE")
    private val viewModel: OnboardingProgressViewModel by viewModel()
    /**
     * Starts empty and is kept as is when the form has no values list, so the adapter then gets an
     * empty list.
     */
    private var selectedValues: List<FormValueItem> = emptyList()
    /**
     * Set by a tap in the list or by the first preselected row; it stays null when neither
     * happens.
     */
    var selectedItem: FormValueItem? = null

    private val step: String? get() = arguments?.getString("EXTRA_STEP")

    override fun setToolbarTopMargin(marginTopPx: Int) {
        binding.clToolBar.setMargins(top = marginTopPx)
    }

    override fun setNextButtonText() {
        binding.btnNext.text = getString(R.string.button_text_next)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress is subscribed only for screens opened with a step; observing before subscribing
        // means the first emission is not missed by this observer.
        if (step != null) {
            viewModel.progress.observe(viewLifecycleOwner, ::setupOnboardingProgressBar)
            viewModel.subscribeOnboardingProgress()
        } else {
            binding.llProgressContainer.hide()
            binding.tvProgressTitle.hide()
        }

        // Colors that fail to parse leave the button's layout style in place; the corner radius is
        // given in dp and converted to pixels.
        designInfo?.let {
            BankUtils.parseColorOrNull(it.buttonBackgroundColor)?.let { color ->
                binding.btnNext.backgroundTintList = ColorStateList.valueOf(color)
            }
            BankUtils.parseColorOrNull(it.buttonTextColor)?.let { color ->
                binding.btnNext.setTextColor(color)
            }
            it.buttonCornerRadius?.let { radius ->
                binding.btnNext.cornerRadius = resources.dpToPx(radius).toInt()
            }
        }

        FragmentNavigator.prepareActivity(requireActivity())

        val addData = arguments?.getParcelable<PersonalInfoDomain>("EXTRA_PERSONAL_INFO_FORM")

        // When the form argument is missing, none of the buttons, list or switches are set up.
        addData?.let {

            setupCloseButton()
            setupBackButton()
            binding.ivSupportLogo.setOnClickListener { showSupportDialog() }

            binding.titleText.text = it.title
            if (it.description.isNotEmpty()) {
                binding.tvDescription.show()
                binding.tvDescription.text = it.description
            } else {
                binding.tvDescription.hide()
            }

            // A tap always enables Next, but restyles it only when both the background and the
            // text color parse.
            valueAdapter = FormAdapterFactory { value ->
                binding.btnNext.isEnabled = true
                selectedItem = value
                BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)?.let { bgColor ->
                    BankUtils.parseColorOrNull(designInfo?.buttonTextColor)?.let {
                        applyButtonState(status = true,
                            button = binding.btnNext,
                            customTextColor = it,
                            color = bgColor)
                    }
                }
            }

            // For kind_activity and position, a prefilled autoWorkTypeDomain decides the checked
            // row instead of defaultValue. For example, with position "manager" prefilled, only
            // the value "manager" is checked whatever the default says.
            when (it.id) {
                "kind_activity" -> {
                    selectedValues = it.values?.map { value ->
                        val checked = if (autoWorkTypeDomain != null) {
                            autoWorkTypeDomain?.kind_activity == value.value
                        } else {
                            it.defaultValue == value.value
                        }
                         FormValueItem(
                            title = value.title,
                            value = value.value,
                            isChecked = checked
                        )
                    } ?: selectedValues
                }
                "position" -> {
                    selectedValues = it.values?.map { value ->
                        val checked = if (autoWorkTypeDomain != null) {
                            autoWorkTypeDomain?.position == value.value
                        } else {
                            it.defaultValue == value.value
                        }
                        FormValueItem(
                            title = value.title,
                            value = value.value,
                            isChecked = checked
                        )
                    } ?: selectedValues
                }
                else -> {
                    // Other form ids are always checked against defaultValue alone.
                    selectedValues = it.values?.map { value ->
                        FormValueItem(
                            title = value.title,
                            value = value.value,
                            isChecked = it.defaultValue == value.value
                        )
                    } ?: selectedValues
                }
            }
            valueAdapter?.submitItems(items = selectedValues,designInfo = designInfo)

            binding.rvFormValues.adapter = valueAdapter

            // An optional form (required false) passes status true, so Next can be pressed before
            // any choice; a required one waits for a selection.
            applyButtonState(
                addData.required.not(),
                binding.btnNext,
                customTextColor = BankUtils.parseColorOrNull(designInfo?.buttonTextColor),
                color = BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
            )

            binding.btnNext.setOnClickListener {
                // With no selection the form id is reported with an empty string as its value.
                val string = if (selectedItem != null) {
                    selectedItem!!.value
                } else {
                    ""
                }
                // No analytics map is sent; the step is passed through so the listener can tell
                // screens apart.
                formListener?.onFormValueSelected(addData.id, string, null, step)

            }
            // Only the first checked row is used, even if several values match.
            val findFirstSelectedItem = selectedValues.firstOrNull { it.isChecked }
            findFirstSelectedItem?.let { item ->
                val position = selectedValues.indexOf(item)
                val recyclerView = binding.rvFormValues
                // The cast needs the list's layout manager to be a LinearLayoutManager; any other
                // type throws here.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(position, 0)
                // The scroll is repeated in a posted runnable so that it still applies after the
                // RecyclerView runs its pending layout for the newly set adapter.
                recyclerView.post {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0)
                }
                // Counting the preselected row as the selection lets Next send it without a tap.
                selectedItem = findFirstSelectedItem
                binding.btnNext.apply {
                    val colors = BankUtils.parseColorOrNull(designInfo?.buttonTextColor)
                    val bgColor = BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
                    // Unlike the tap callback, this call applies the enabled state even when the
                    // colors are null.
                    applyButtonState(
                        true,
                        binding.btnNext,
                        customTextColor = colors, color = bgColor
                    )
                }
            }
            // One switch row is inflated per entry, and the entry is stored as the row's tag.
            addData.switches?.let { switches ->
                binding.llSwitchContainer.show()
                switches.forEach {
                    val v: LinearLayout = layoutInflater.inflate(
                        R.layout.layout_onboarding_switch, binding.llSwitchContainer, false
                    ) as LinearLayout
                    v.tag = it
                    val check = v.findViewById<SwitchCompat>(R.id.switchCompat)
                    val title = v.findViewById<AppCompatTextView>(R.id.tvTitle)

                    // A designInfo baseColor that is missing or fails to parse falls back to the
                    // app's green.
                    val baseColor = BankUtils.parseColorOrNull(designInfo?.baseColor) ?: ContextCompat.getColor(
                        requireContext(),
                        R.color.green_new_design
                    )
                    val inactive = ContextCompat.getColor(requireContext(), R.color.grey_time_item_border)
                    // The state and color arrays pair by index: checked uses baseColor, unchecked
                    // uses the grey border color.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    )
                    val colors = intArrayOf(
                        baseColor,
                        inactive
                    )


                    check.trackTintList = ColorStateList(states, colors)

                    it.title?.let { title.text = it }
                    // A null isChecked leaves the switch in the state set by its layout.
                    it.isChecked?.let { isChecked ->
                        check.isChecked = isChecked
                    }
                    check.setOnCheckedChangeListener { _, _ ->
                    }
                    binding.llSwitchContainer.addView(v)
                }
            }
        }
    }

    private fun setupCloseButton() {
        // The button is shown when there is no arguments bundle or the key is missing.
        if (arguments?.getBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE", true) ?: true) {
            binding.ivClose.show()
            binding.ivClose.setOnClickListener {
                // Closing ends the whole activity with RESULT_OK instead of popping just this
                // fragment.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        } else binding.ivClose.hide()
    }

    private fun setupBackButton() {
        // A missing key reads as false and hides the back arrow.
        binding.ivBack.setVisible(arguments?.getBoolean("EXTRA_IS_BACKSTEP") ?: true)
        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupOnboardingProgressBar(result: Result<OnboardingProgress>) {
        // The stage title and the filled bars come from the progress for this screen's step.
        result.data?.let { onboardingProgress ->
            OnboardingProgressView.bindProgress(
                layoutInflater, binding.llProgressContainer, binding.tvProgressTitle, step,
                onboardingProgress, BankUtils.parseColorOrNull(designInfo?.baseColor)
            )
        }
    }

    /**
     * codeId is the form id, and selectedItemCodeValue is the chosen value, or an empty string
     * when nothing is chosen.
     */
    interface FormValueListener {
        fun onFormValueSelected(
            codeId: String,
            selectedItemCodeValue: String,
            analytics_data: LinkedHashMap<String, String>?,
            step: String?
        )
    }

    companion object {
        const val EXTRA_IS_REIDENTIFICATION = "EXTRA_IS_REIDENTIFICATION"

        fun newInstance(
            form: PersonalInfoDomain,
            autoWorkTypeDomain: AutoWorkTypeDomain? = null,
            isReidentification: Boolean = false,
            designInfo: DesignInfo?,
            isBackStep: Boolean = true,
            step: String? = null,
            isShowCloseButton: Boolean? = null
        ): PersonalInfoFormFragment {
            return PersonalInfoFormFragment().apply {
                setArgs({
                    putParcelable("EXTRA_PERSONAL_INFO_FORM", form)
                    putParcelable("AUTO_VALUE", autoWorkTypeDomain)
                    putBoolean(EXTRA_IS_REIDENTIFICATION, isReidentification)
                    putParcelable("EXTRA_DESIGN_INFO", designInfo)
                    // The close flag is stored only when given, so a null leaves the key missing
                    // and setupCloseButton's default of showing the button applies.
                    isShowCloseButton?.let { putBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE", it) }
                    // A null step is stored as null, which makes onViewCreated hide the progress
                    // views.
                    putString("EXTRA_STEP", step)
                    // isBackStep defaults to true here, so the back arrow is hidden only when a
                    // caller passes false.
                    putBoolean("EXTRA_IS_BACKSTEP", isBackStep)
                })
            }
        }
    }
}
