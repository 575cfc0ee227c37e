/*
 * Reports the form's chosen value, plus the on/off state of each tagged switch row, to the form
 * listener. It then re-enables the clicked view after 400 ms.
 */
package com.bank

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import com.bank.domain.model.auth.OnboardingSwitch
import com.bank.domain.model.auth.PersonalInfoDomain
import com.rebbix.telviro.R

class SwitchSaveClickListener(
    private val screen: PersonalInfoFormFragment,
    private val personalInfo: PersonalInfoDomain
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Locks the view against repeat taps until PostDelayedHideRunnable releases it.
        view.lockClicks()
        screen.formListener?.onFormValueSelected(
            fieldId = personalInfo.id,
            selectedValue = screen.selectedItem?.value ?: "",
            switchesValue = personalInfo.switches?.let {
                mutableMapOf<String, Boolean>().apply {
                    screen.binding.llSwitchContainer.children.forEach { switchView ->
                        val tag = switchView.tag ?: return@forEach
                        // Untagged rows are skipped just above; a tag of any other type throws
                        // here.
                        val switchData = tag as OnboardingSwitch
                        // Only LinearLayout rows are read, each expected to hold a switchCompat.
                        if (switchView is LinearLayout) {
                            val switch =
                                switchView.findViewById<SwitchCompat>(R.id.switchCompat)
                            // Switches whose id is null are left out; the others are keyed by id.
                            switchData.id
                                ?.let { put(it, switch.isChecked) }

                        }
                    }
                }.ifEmpty { null }
            },
            displayText = screen.selectedItem?.title
        )
        view.postDelayed(PostDelayedHideRunnable(view), 400)
    }
}
