/*
 * Keeps a CVV-control switch, its date section and the matching in-memory CVV security rule in
 * step when the checked state changes. Checking shows the date block, fills in the settings' end
 * date and marks the rule active. Unchecking hides the block, clears the field, and resets the
 * rule's active flag and both dates.
 */
package com.bank

import android.widget.CompoundButton

import com.bank.domain.model.card.CardCvvSettings
import com.rebbix.telviro.R

class CvvCheckedChangeListener(
    val holder: LayoutCvvControlBinding,
    val cvvSettings: CardCvvSettings,
    val ruleList: List<SettingsScreenState.CvvSecureState>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        holder.svCvvSettings.isChecked = isChecked
        if (isChecked) {
            holder.svCvvSettings.isChecked = true

            holder.clCvvSettingsDate.show()
            holder.tlCvvSettings.hint = holder.root.context.getString(R.string.control_cvv_disable_request_cvv)

            holder.etCvvSettings.setText(cvvSettings.dateEnd)
            // Only the first rule with the same ruleGroup is changed; if none matches, the rules
            // stay as they were.
            ruleList.find { it.secure.ruleGroup == cvvSettings.ruleGroup }?.secure?.let {
                it.isActive = 1
            }

        } else {
            holder.svCvvSettings.isChecked = false

            holder.clCvvSettingsDate.hide()
            // The hint gets the same text in both branches, so toggling never changes it.
            holder.tlCvvSettings.hint = holder.root.context.getString(R.string.control_cvv_disable_request_cvv)

            holder.etCvvSettings.setText("")

            // Each of these three lookups finds the same first matching rule again, clearing its
            // active flag, end date and start date in turn.
            ruleList.find { it.secure.ruleGroup == cvvSettings.ruleGroup }?.secure?.let { secure ->
                secure.isActive = 0
            }
            ruleList.find { it.secure.ruleGroup == cvvSettings.ruleGroup }?.secure?.let { secure ->
                secure.dateEnd = ""
            }
            ruleList.find { it.secure.ruleGroup == cvvSettings.ruleGroup }?.secure?.let { secure ->
                secure.dateBegin = ""
            }
        }
    }
}
