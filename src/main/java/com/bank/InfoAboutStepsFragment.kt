/*
 * Shows one onboarding step screen built from its arguments: a form with a title, an image, notes
 * and checkbox switches, optional design colors for the next button, and a step marker for the
 * progress bars. Progress comes from OnboardingProgressViewModel as LiveData observed with the
 * view lifecycle, and subscribeOnboardingProgress starts it. Each switch row keeps its
 * OnboardingSwitch in the view tag. The checked state of all rows is read back through those tags,
 * both to set the next button state and to build the map sent on submit. Back navigation and
 * submit go through the Listener in navigator, whose host must be an AuthFragment.
 */
package com.bank

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.auth.OnboardingSwitch
import com.bank.domain.model.Result
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class InfoAboutStepsFragment :
    BaseFragment2(R.layout.fragment_info_about_steps) {

    /**
     * Views are resolved by InfoAboutStepsBindingFactory, which throws if the layout lacks any
     * required child.
     */
    private val binding by viewBinding(InfoAboutStepsBindingFactory)


    /**
     * Set by the owner; while it is null, back and next clicks do nothing.
     */
    var navigator: Listener? = null

    private val viewModel: OnboardingProgressViewModel by viewModel()

    override fun setNextButtonText() {
        binding.btnNext.text = getString(R.string.button_text_start_onboarding)
    }
    /**
     * Returns null when there are no arguments or no value under that key; it is read again on
     * every call, including inside listeners.
     */
    private fun getDesignInfo(): DesignInfo? {
        return arguments?.getParcelable("EXTRA_DESIGN_INFO")
    }
    private fun setProgress(result: Result<OnboardingProgress>) {
        // The bars are filled for the step passed in the arguments; without one they stay hidden.
        result.data?.let { onboardingProgress ->
            OnboardingProgressView.bindProgress(
                layoutInflater, binding.llProgressContainer, binding.tvProgressTitle,
                arguments?.getString("EXTRA_STEP"), onboardingProgress,
                BankUtils.parseColorOrNull(getDesignInfo()?.baseColor)
            )
        }
    }
    /**
     * Counts a row as checked when its tag is null or its checkbox is checked; with no
     * LinearLayout rows, all() returns true.
     */
    private fun areAllSwitchesChecked(): Boolean {
        val container = binding.llSwitchContainer
        return container.children
            .filter { it is LinearLayout }
            .all { view ->
                val switch = view.tag as OnboardingSwitch?
                // Проверяем, что это LinearLayout (комбинированный лейаут)
                switch == null || view !is LinearLayout ||
                    view.findViewById<AppCompatCheckBox>(R.id.cbButton).isChecked
            }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so updates stop reaching setProgress once
        // the view is destroyed.
        viewModel.progress.observe(viewLifecycleOwner, ::setProgress)
        viewModel.subscribeOnboardingProgress()

        // Each design value is applied only if it is present and, for colors, parses; otherwise
        // the button keeps its layout style.
        getDesignInfo()?.let { designInfo ->
            with(binding) {
                BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let {
                    btnNext.backgroundTintList = ColorStateList.valueOf(it)
                }


                BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let {
                    btnNext.setTextColor(it)
                }


                designInfo.buttonCornerRadius?.let {
                    // The radius is truncated to Int, scaled through scaleByDensity, then
                    // truncated again; for example, 12.7 becomes 12 before scaling.
                    btnNext.cornerRadius = resources.scaleByDensity(it.toInt()).toInt()
                }

            }
        }
        val form = arguments?.getParcelable<PersonalInfoDomain>("EXTRA_FORM")
        form?.let { data ->
            with(binding) {
                tvTitle.text = data.title
                // An empty image string hides the logo instead of loading it.
                if (data.image.isEmpty()) {
                    ivLogo.setVisible(false)
                } else {
                    ivLogo.setVisible()
                    ivLogo.loadImage(url = data.image)
                }

                // Each note is inflated without attaching, so it can be filled first and added
                // only if it passes the check below.
                data.notes?.forEachIndexed { index, note ->
                    val noteView = layoutInflater.inflate(
                        R.layout.layout_steps_note_item,
                        llNotesContainer,
                        false
                    )

                    val ivLogo = noteView.findViewById<ImageView>(R.id.ivLogo)
                    val tvTitle = noteView.findViewById<TextView>(R.id.tvTitle)
                    val tvDescription = noteView.findViewById<TextView>(R.id.tvDescription)
                    val flLine = noteView.findViewById<FrameLayout>(R.id.flLine)

                    // A note lacking an icon or a title is dropped: its inflated view is never
                    // added to the container.
                    if (note.icon.isNullOrEmpty() || note.title.isNullOrEmpty()) return@forEachIndexed

                    ivLogo.loadImage(note.icon)
                    tvTitle.text = note.title

                    if (!note.description.isNullOrBlank()) {
                        tvDescription.setVisible()
                        tvDescription.text = note.description
                    }

                    // The divider shows for every index but the last; for example, with three
                    // notes only indices 0 and 1 get it.
                    flLine.setVisible(index < data.notes.size - 1)

                    llNotesContainer.addView(noteView)
                }
                data.switches?.let { switches ->

                    with(binding) {
                        llSwitchContainer.setVisible()

                        // Rows are added in the order of the switches list, and that same
                        // container order is later used for the submit map.
                        switches.forEach { switch ->
                            val switchViewContainer = layoutInflater.inflate(
                                R.layout.layout_onboarding_steps_switch,
                                llSwitchContainer,
                                false
                            ) as LinearLayout

                            // The tag links the row back to its data; areAllSwitchesChecked and
                            // the next-button click both read it.
                            switchViewContainer.tag = switch

                            val clCheckBoxBlock: ConstraintLayout =
                                switchViewContainer.findViewById(R.id.clCheckBoxBlock)

                            val cbButton: AppCompatCheckBox =
                                switchViewContainer.findViewById(R.id.cbButton)

                            val baseColor = BankUtils.parseColorOrNull(getDesignInfo()?.baseColor)

                            // Without a parseable base color the checkbox keeps its layout
                            // drawable; with one, only the checked icon is tinted.
                            if (baseColor != null) {
                                val checkedDrawable = AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_checkbox_checked
                                )?.apply {
                                    setTint(baseColor)
                                }

                                val uncheckedDrawable = AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_checkbox_not_checked
                                )

                                // The checked entry is added first; a StateListDrawable uses the
                                // first matching entry, and the negated attribute matches the
                                // unchecked state.
                                val stateListDrawable = StateListDrawable().apply {
                                    addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
                                    addState(intArrayOf(-android.R.attr.state_checked), uncheckedDrawable)
                                }

                                cbButton.buttonDrawable = stateListDrawable
                            }

                            val tvCheckBoxTitle: AppCompatTextView =
                                switchViewContainer.findViewById(R.id.tvCheckBoxTitle)

                            switch.title?.let { tvCheckBoxTitle.text = it }

                            // The listener is set before the initial value below, so applying
                            // switch.isChecked can fire it while this row is not yet in the
                            // container. The check after the loop evaluates again once all rows
                            // are present.
                            cbButton.setOnCheckedChangeListener { _, isChecked ->
                                val allChecked = areAllSwitchesChecked()
                                applyButtonState(
                                    status = allChecked,
                                    button = binding.btnNext,
                                    customTextColor = BankUtils.parseColorOrNull(getDesignInfo()?.buttonTextColor),
                                    color = BankUtils.parseColorOrNull(getDesignInfo()?.buttonBackgroundColor)
                                )
                            }
                            // Tapping anywhere in the block flips the checkbox, which runs the
                            // listener above.
                            clCheckBoxBlock.setOnClickListener {
                                cbButton.toggle()
                            }

                            switch.isChecked?.let { checked ->
                                cbButton.isChecked = checked
                            }
                            llSwitchContainer.addView(switchViewContainer)
                        }
                    }

                    // Sets the button state once all rows are added; for example, two rows where
                    // one starts unchecked give false.
                    val isAllChecked = areAllSwitchesChecked()
                    applyButtonState(
                        status = isAllChecked,
                        button = binding.btnNext,
                        customTextColor = BankUtils.parseColorOrNull(getDesignInfo()?.buttonTextColor),
                        color = BankUtils.parseColorOrNull(getDesignInfo()?.buttonBackgroundColor)
                    )
                }
            }
        }
        with(binding) {
            // A missing key or missing arguments both give false, which hides the back icon and
            // adds no back callback here.
            val isBackStep = arguments?.getBoolean("EXTRA_IS_BACK_STEP") ?: false

            if (isBackStep) {
                ivBack.clickSafe {
                    navigator?.goBack()
                }

                // The callback is tied to viewLifecycleOwner, so it is removed with the view;
                // while it is active, it takes over system back.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            navigator?.goBack()
                        }
                    })
            } else {
                ivBack.setVisible(false)
            }
            btnNext.clickSafe {
                navigator?.let { nav ->
                    val formData = arguments?.getParcelable<PersonalInfoDomain>("EXTRA_FORM")
                    // The result is null when the form has no switches or no row yields an id.
                    // Duplicate ids keep the value of the last row, and LinkedHashMap keeps the
                    // container order.
                    val switchesMap = formData?.switches?.let {
                        val map = LinkedHashMap<String, Boolean>()
                        binding.llSwitchContainer.children.forEach { view ->
                            val switchData = view.tag as OnboardingSwitch?
                            if (switchData != null && view is LinearLayout) {
                                val checkbox = view.findViewById<AppCompatCheckBox>(R.id.cbButton)
                                switchData.id?.let { id ->
                                    map[id] = checkbox.isChecked
                                }
                            }
                        }
                        map.takeIf { it.isNotEmpty() }
                    }
                    // The host must be an AuthFragment, otherwise this cast throws
                    // ClassCastException.
                    val authViewModel = (nav.host as AuthFragment).viewModel
                    // Launched in the auth view model's scope, so the submit is not tied to this
                    // fragment's view lifecycle.
                    authViewModel.viewModelScope.launch {
                        authViewModel.submitSwitches(switchesMap)
                    }
                }
            }
            ivClose.clickSafe {
                requireActivity().finish()
            }
            ivSupportLogo.clickSafe {
                showSupportDialog()
            }

        }
    }

    /**
     * The top inset is applied as toolbar padding, so the toolbar contents start below that inset.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        with(binding) {
            clToolBar.updatePadding(top = topInset)
        }
    }

    /** The host of this screen: goes one step back, and gives the fragment that runs the flow. */
    interface Listener {
        val host: Fragment

        fun goBack()
    }

    companion object {
    }
}
