/*
 * Handles a value picked in a re-identification form step. It records the answer, may look up the
 * matching auto work type, and then moves to the next step.
 */
package com.bank

import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.creditdnepr.ui_new_design.reidentification.PersonalInfoContainerFragment
import java.util.LinkedHashMap

class ReIdentificationFormListener(
    private val fragment: PersonalInfoContainerFragment,
    private val personalInfo: PersonalInfoDomain,
) : PersonalInfoFormFragment.FormValueListener {
    override fun onFormValueSelected(
        formId: String,
        value: String,
        selectOptions: LinkedHashMap<String, String>?,
        autoWorkTypeDomain: String?
    ) {
        // Answers are keyed by formId, so a second pick on the same form replaces the earlier
        // answer.
        fragment.switchAnswers[formId] = value

        // This tests personalInfo.id, which is fixed for each listener, not the formId passed in.
        if (personalInfo.id == "employment_type") {
            // Becomes null when the argument list is missing or no entry's employment_type equals
            // the picked value.
            fragment.autoWorkType = fragment.arguments?.getParcelableArrayList<AutoWorkTypeDomain>("AUTO_WORK_VALUES")
                ?.find { it.employment_type == value }
        }

        fragment.currentIndex++
        fragment.showNextStep()
    }
}
