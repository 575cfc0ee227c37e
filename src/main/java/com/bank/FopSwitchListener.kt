/*
 * Keeps the switch checked while the host's selected item value is "FOP", so unchecking it is
 * undone at once.
 */
package com.bank

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class FopSwitchListener(
    private val host: PersonalInfoFormFragment,
    private val switchView: SwitchCompat
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (host.selectedItem?.value == "FOP") switchView.isChecked = true
    }
}
