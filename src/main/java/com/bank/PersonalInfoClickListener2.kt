/*
 * Handles a click that adds another tax residency entry. It disables the clicked view, then adds a
 * ContainerTag built from the personal info fields unless the container already holds the maximum
 * count passed in the fragment arguments. It re-enables the view 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.auth.onboarding.questionnaire.adapter.ItemField
import com.bank.domain.model.auth.PersonalInfoDomain

class PersonalInfoClickListener2(
    val binding: ResidencyInfoBinding,
    val questionnaireFragment: TaxResidencyInfoFragment,
    val personalInfoList: List<PersonalInfoDomain>
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        val childCount = binding.container.childCount
        val arguments = questionnaireFragment.arguments
        // maxCount is null only when the fragment has no arguments; a missing key in existing
        // arguments gives 0 from getInt.
        val maxCount = arguments?.getInt("EXTRA_MAX_COUNT_COUNTRY")
        // A new entry is added only while the maximum count is not reached
        if (maxCount == null || childCount != maxCount) {
            // Each domain item is copied field by field into a new ItemField, so every added entry
            // gets its own list.
            val list = personalInfoList.map { personalInfoDomain ->
                ItemField(
                    personalInfoDomain.id,
                    personalInfoDomain.order,
                    personalInfoDomain.title,
                    personalInfoDomain.re,
                    personalInfoDomain.subtype,
                    personalInfoDomain.field_invalid_message,
                    personalInfoDomain.required,
                    personalInfoDomain.type,
                    personalInfoDomain.values
                )
            }
            questionnaireFragment.addFragment(ContainerTag(list))
        }
        view.postDelayed(ViewReenableRunnable(view), 400L)
    }
}
