/*
 * Runs a re-identification questionnaire one step at a time. The step list comes from the
 * arguments, and currentIndex picks the step that showNextStep turns into a child fragment. Each
 * child's listener stores its answer, bumps currentIndex and calls showNextStep again. This loop
 * repeats until the index reaches the list size, and then FormListener.onFormsCollected receives
 * the data. Every shown step is stacked on the child back stack, which the back handler pops and
 * onViewCreated uses to restore currentIndex.
 */
package com.bank.creditdnepr.ui_new_design.reidentification

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bank.AddressFormArgsInitializer
import com.bank.AddressFormFragment
import com.bank.ArgumentsPutter4
import com.bank.BaseFragment2
import com.bank.BranchesFragment
import com.bank.EditTextFormFragment
import com.bank.EditTextFormFragment.EditTextFormListener
import com.bank.PersonalInfoArgsInitializer
import com.bank.PersonalInfoFormFragment
import com.bank.ReIdentificationFormListener
import com.bank.setArgs
import com.bank.viewBinding
import com.bank.FragmentPersonalInfoContainerBinding
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class PersonalInfoContainerFragment : BaseFragment2(R.layout.fragment_personal_info_container) {

    /**
     * onFormsCollected fires once every step has been passed; onFinished is called instead when a
     * checked switch has an id from disabledStepIds.
     */
    interface FormListener {
        fun onFormsCollected(
            switchAnswers: LinkedHashMap<String, Any>,
            livingInfo: LivingInfoDomain?,
            registrationInfo: RegistrationInfoDomain?
        )
        fun onFinished()
    }

    private val binding: FragmentPersonalInfoContainerBinding by viewBinding(FragmentPersonalInfoContainerBinding::bind)
    var listener: FormListener? = null
    /**
     * Index of the step on screen. Listeners advance it before calling showNextStep, and it equals
     * the list size only briefly while completion is reported.
     */
    var currentIndex: Int = 0
    /**
     * Answers keyed by step id, or by the address action type. Answering a step again after going
     * back overwrites its value and keeps the key's original position.
     */
    val switchAnswers: LinkedHashMap<String, Any> = linkedMapOf()
    var livingInfo: LivingInfoDomain? = null
    var registrationInfo: RegistrationInfoDomain? = null
    var autoWorkType: AutoWorkTypeDomain? = null
    /**
     * Ids of steps flagged disableNextStep. A checked switch with one of these ids ends the flow
     * early.
     */
    var disabledStepIds: List<String?> = emptyList()

    val designInfo: DesignInfo?
        get() = arguments?.getParcelable("DESIGN_INFO")

    fun showNextStep() {
        val steps = arguments
            ?.getParcelableArrayList<PersonalInfoDomain>("personal_info_form")
            ?: return
        // All steps answered: the index moves back to the last step, e.g. with 3 steps it goes 3 →
        // 2, so a later answer on that still-visible step reports again.
        if (currentIndex == steps.size) {
            currentIndex--
            listener?.onFormsCollected(switchAnswers, livingInfo, registrationInfo)
            return
        }
        val step = steps[currentIndex]
        // A null step, or a type not listed below, adds no child, so nothing advances
        // currentIndex.
        when (step?.type) {
            "switch" -> {
                // Only the address_same_registration switch gets the address form, whose save also
                // returns the living and registration addresses.
                val fragment = if (step.id == "address_same_registration") {
                    AddressFormFragment().apply {
                        setArgs(AddressFormArgsInitializer(step, designInfo, true, null))
                        this.listener = object : AddressFormFragment.AddressListener {
                            override fun onAddressSaved(
                                actionType: String,
                                sameAddressAsRegistration: Boolean,
                                registrationInfo: RegistrationInfoDomain?,
                                livingInfo: LivingInfoDomain?
                            ) {
                                // The key is the action type the form reports, not step.id.
                                switchAnswers[actionType] = sameAddressAsRegistration
                                this@PersonalInfoContainerFragment.livingInfo = livingInfo
                                this@PersonalInfoContainerFragment.registrationInfo = registrationInfo
                                currentIndex++
                                showNextStep()
                            }
                        }
                    }
                } else {
                    BranchesFragment().apply {
                        setArgs(
                            PersonalInfoArgsInitializer(
                                personalInfo = step,
                                reidentification = true,
                                designInfo = designInfo
                            )
                        )
                        this.answerListener = PersonalInfoSwitchListener(this@PersonalInfoContainerFragment)
                    }
                }
                showChildFragment(fragment)
            }
            "list" -> {
                val fragment = PersonalInfoFormFragment.newInstance(
                    form = step,
                    autoWorkTypeDomain = autoWorkType,
                    isReidentification = true,
                    designInfo = designInfo
                )
                fragment.formListener = ReIdentificationFormListener(this, step)
                showChildFragment(fragment)
            }
            "calendar", "edittext" -> {
                val fragment = EditTextFormFragment.newInstance(
                    form = step,
                    autoWorkType = autoWorkType,
                    designInfo = designInfo
                )
                // The last two callback values are ignored, so calendar and text answers land in
                // switchAnswers next to switch answers.
                fragment.listener = EditTextFormListener { id, value, _, _ ->
                    switchAnswers[id] = value
                    currentIndex++
                    showNextStep()
                }
                showChildFragment(fragment)
            }
        }
    }

    /**
     * Using add rather than replace keeps earlier steps beneath the new one, and each shown step
     * makes one back stack entry; onViewCreated and the back handler rely on that count.
     */
    fun showChildFragment(fragment: BaseFragment2) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.enter_from_left, R.animator.enter_from_right, R.animator.exit_from_right, R.animator.exit_from_left)
            .add(R.id.clPersonalInfoFragmentContainer, fragment, fragment.javaClass.name)
            .addToBackStack(null)
            .commit()
    }

    override fun setToolbarTopMargin(systemTopPx: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val steps = arguments
            ?.getParcelableArrayList<PersonalInfoDomain>("personal_info_form")
        // This runs before the first step is shown, so the switch listener already sees it. A
        // missing list gives an empty list.
        disabledStepIds = steps?.filter { it.disableNextStep == true }?.map { it.id } ?: emptyList()
        // An empty child back stack means a fresh start. Otherwise the children survived a view
        // recreation and the index is rebuilt from the stack, e.g. three stacked steps give
        // currentIndex 2.
        if (childFragmentManager.backStackEntryCount == 0) {
            showNextStep()
        } else {
            currentIndex = childFragmentManager.backStackEntryCount - 1
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back undoes one step: the index drops by one, but never below 0, and the top
                // child is popped. The answer that child gave stays in switchAnswers.
                if (childFragmentManager.fragments.size > 1) {
                    if (currentIndex != 0) currentIndex--
                    childFragmentManager.popBackStack()
                } else {
                    // On the first step, back leaves this container: it pops the parent back stack
                    // if that has entries, otherwise it finishes the activity.
                    if (parentFragmentManager.backStackEntryCount != 0) {
                        parentFragmentManager.popBackStack()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        })
    }

    companion object Factory {
        fun newInstance(
            formField: List<PersonalInfoDomain>?,
            formFields2: List<Parcelable>? = null,
            formFields3: List<Parcelable>? = null,
            formFields4: List<Parcelable>? = null,
            formFields5: List<Parcelable>? = null,
            designInfo: DesignInfo?
        ) = PersonalInfoContainerFragment().apply {
            setArgs(ArgumentsPutter4(formField, formFields2, formFields3, formFields4, formFields5, null, designInfo))
        }
    }
}
