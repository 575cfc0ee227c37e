package com.bank.creditdnepr.ui_new_design.reidentification

import com.bank.BranchesFragment

/**
 * [BranchesFragment.AnswerListener] that stores switch answers in
 * [PersonalInfoContainerFragment] and moves it on to the next step.
 */
class PersonalInfoSwitchListener(
    val fragment: PersonalInfoContainerFragment,
) : BranchesFragment.AnswerListener {

    /**
     * Records the answer and advances the index before deciding, so showNextStep picks the
     * following step.
     */
    override fun onResult(formId: String, checked: Boolean) {
        fragment.switchAnswers[formId] = checked
        fragment.currentIndex++
        if (checked && fragment.disabledStepIds.contains(formId)) {
            fragment.listener?.onFinished()
        } else {
            fragment.showNextStep()
        }
    }
}
