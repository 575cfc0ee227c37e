/*
 * Passes each toggle of the bound compound button to the fragment, which updates the apply-changes
 * button with the checked state and the design's parsed button color.
 */
package com.bank

import android.widget.CompoundButton
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine.MadeInUkraineFragment

class ApplyChangesCheckedListener(
    private val fragment: MadeInUkraineFragment,
    private val binding: MadeInUkraineBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The third argument is always null; only the state, button and color vary.
        fragment.applyButtonState(
            isChecked, binding.btnApplyChanges, null,
            BankUtils.parseColorOrNull(fragment.design?.buttonColor)
        )
    }
}
