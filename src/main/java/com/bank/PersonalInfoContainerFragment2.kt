/*
 * Walks the user through forms taken from the EXTRA_FORMS argument, adding one child fragment at a
 * time to a container. Each form's listener records its answer in formValues and calls
 * showNextForm, which advances formIndex; once the index passes the last form, EXTRA_STEP decides
 * whether the answers go to PersonalInfoCallback or the activity finishes. The child back stack
 * mirrors the shown forms, and emptying it closes the activity.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PersonalInfoContainerFragment2 : BaseFragment2(R.layout.fragment_personal_info_container) {

    /**
     * Receives the no-main-income flag and the completion callback; when null, completion reports
     * nothing.
     */
    var listener: PersonalInfoCallback? = null
    /**
     * Passed on only for the cash_personalInfo step.
     */
    var livingInfo: LivingInfoDomain? = null

    var fragmentCount = 0
    /**
     * Picked from AUTO_WORK_VALUES by the employment_type answer and handed to later list and text
     * forms.
     */
    var autoWorkType: AutoWorkTypeDomain? = null
    /**
     * Answers keyed by form id; a repeated id overwrites the value but keeps its first insertion
     * position.
     */
    val formValues = LinkedHashMap<String, String>()
    var extraValues = LinkedHashMap<String, String>()

    /**
     * Index of the next form; it equals the number of forms shown so far, and reaching the list
     * size means the flow is complete.
     */
    var formIndex = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentCount = childFragmentManager.fragments.size

        showNextForm(true)

        // Backing out of the first form pops the last entry, so the count hits 0 and the host
        // activity closes.
        childFragmentManager.addOnBackStackChangedListener {
            if (childFragmentManager.backStackEntryCount == 0) {
                requireActivity().finish()
             }
        }
    }

    fun getDesignInfoArgument() = arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
    /**
     * Forms are added on top of each other, not replaced, and each goes on the back stack so Back
     * returns to the previous one; the class name serves as tag.
     */
    fun showFragment(fragment: BaseFragment2) { childFragmentManager.beginTransaction().setCustomAnimations(R.animator.enter_from_left,   R.animator.enter_from_right,
        R.animator.exit_from_right,
        R.animator.exit_from_left)
        .add(R.id.clPersonalInfoFragmentContainer, fragment, fragment.javaClass.name).addToBackStack(null).commit()
    }

    /**
     * isFirst is compared with true, so null acts like false; a missing or empty EXTRA_FORMS makes
     * the call do nothing.
     */
    fun showNextForm(isFirst: Boolean? = false) {
        val defaultForms = arguments?.getParcelableArrayList<PersonalInfoDomain>("EXTRA_FORMS")
        if (defaultForms?.isNotEmpty() == true) {
            // Returning here keeps defaultForms[formIndex] from being read past the end; device
            // info is collected before the callback runs.
            if (formIndex == defaultForms.size) {
                when (arguments?.getString("EXTRA_STEP")) {
                    "cash_personalInfo" -> {
                        if (listener != null ) {
                            listener?.apply {
                                DeviceInfoCollector.collectDeviceInfo(requireActivity())
                                onPersonalInfoComplete(formValues, livingInfo) }
                        }
                    }
                    "cash_workInfo" -> {

                        if (listener != null ) {
                            listener?.apply {
                                DeviceInfoCollector.collectDeviceInfo(requireActivity())
                                onPersonalInfoComplete(formValues, null) }
                        }

                    }
                    // Without an EXTRA_STEP completion is silent and the activity stays open,
                    // while an unknown step finishes it.
                    null -> Unit
                    else -> {
                        requireActivity().finish()
                    }
                }
                return
            }
            if (isFirst == true) {
                // Restored entries are popped before the first form is added, while no back stack listener is set yet.
                while (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStackImmediate()
            }
            when (defaultForms[formIndex].type) {
                "list" -> {
                    val fragment = PersonalInfoFormFragment.newInstance(
                        defaultForms[formIndex],
                        autoWorkType,
                        designInfo = getDesignInfoArgument()
                    )
                    fragment.formListener = ListFormListener(defaultForms[formIndex], this)
                    showFragment(fragment)
                }
                "switch" -> {
                    val personalInfoSwitchFormFragment = OpenCreditCardSwitchFormFragment2.newInstance(
                        defaultForms[formIndex],
                        arguments?.getBoolean("EXTRA_IS_BACK_STEP"),
                    )
                    val switchFormListener = object : OpenCreditCardSwitchFormFragment2.OnColorListener {}
                    personalInfoSwitchFormFragment.colorListener = switchFormListener
                    showFragment(personalInfoSwitchFormFragment)
                }
                "edittext", "calendar" -> {

                    val dialog = EditTextFormFragment.newInstance(
                        defaultForms[formIndex],
                        autoWorkType,
                        getDesignInfoArgument()
                    )

                    val resultListener = object : EditTextFormFragment.EditTextFormListener {
                        // Only formId and value are kept, and the answer is stored before
                        // advancing so completion sees it.
                        override fun onResult(
                            formId: String,
                            value: String,
                            baseValue: String?,
                            type: String?
                        ) { formValues[formId] = value
                            showNextForm()
                        }
                    }
                    dialog.listener = resultListener
                    showFragment(dialog)
                }
                "info" -> {
                    val fragment = PhotoDocFormFragment.newInstance(
                        defaultForms[formIndex],
                        arguments?.getBoolean("EXTRA_IS_BACK_STEP"),
                        getDesignInfoArgument()
                    )
                    val startClickListener = object : PhotoDocFormFragment.FinishPhotoDocListener {
                        // The info form records no value; pressing start only advances the flow.
                        override fun onStartClicked() {
                            showNextForm()
                        }
                    }
                    fragment.listener = startClickListener
                    showFragment(fragment)
                }
            }
            formIndex++
            // On the first form, drop any extra back stack entries left after a short delay
            if (isFirst == true) {
                lifecycleScope.launch {
                    delay(400L)
                    if (childFragmentManager.backStackEntryCount > 1) {
                        // Keeps only the newest entry: 3 entries give count 2, so two pops leave
                        // 1. The coroutine runs in lifecycleScope and is cancelled if the
                        // lifecycle ends within the 400 ms.
                        val count = childFragmentManager.backStackEntryCount - 1
                        for (i in 0 until count) { childFragmentManager.popBackStackImmediate()
                        }
                    }
                }
            }
        }
    }

    class ListFormListener(val dialog: PersonalInfoDomain, val v: PersonalInfoContainerFragment2) : PersonalInfoFormFragment.FormValueListener {
        override fun onFormValueSelected(
            formId: String,
            value: String,

            additionalData:LinkedHashMap<String, String>?,
            type:String?
        ) {
            if (dialog.id == "employment_type") {
                // Unemployed, Pensioner and Student set the no-main-income flag; any other value
                // clears it.
                v.listener?.setIsNotHaveMainIncome(value == "Unemployed" ||value == "Pensioner" || value =="Student" )
            }
            v.formValues[formId] = value

            additionalData?.let { v.apply {
                extraValues.clear()
                // From here extraValues is the caller's map itself, so later changes on either
                // side are shared.
                extraValues = additionalData
            } }
            when (dialog.id) {
                "employment_type" -> {
                    val autoWorkTypes = v.arguments?.getParcelableArrayList<AutoWorkTypeDomain>("AUTO_WORK_VALUES")
                    // Assigned before showNextForm so the next form is built with the matching
                    // work type; null when nothing matches or the list is absent.
                    v.autoWorkType = autoWorkTypes?.find { it.employment_type == value }
                }
            }
            v.showNextForm()
        }
    }

    /**
     * Implemented by the host to get the no-income flag during the flow and the collected answers
     * at the end.
     */
    interface PersonalInfoCallback {
        fun setIsNotHaveMainIncome(boolean: Boolean)
        fun onPersonalInfoComplete(formValues: LinkedHashMap<String, String>, livingInfo: LivingInfoDomain?)
    }

    override fun setToolbarTopMargin(requestCode: Int) {}

}
