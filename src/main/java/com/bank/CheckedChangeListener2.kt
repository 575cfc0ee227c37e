/*
 * Routes a checked-state change to one of three targets chosen by kind. Kind 0 passes the new
 * state to the designInfo callback of an OpenedDepositDetailsFragment when that callback is set.
 * Kind 1 enables the submit button of a ProductPassportBinding only while the control is checked.
 * Any other kind passes the state to the settings view model's masked-balance use case.
 */
package com.bank

import android.widget.CompoundButton
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment

/**
 * target must have the type that matches kind, or the cast in onCheckedChanged throws
 * ClassCastException.
 */
class CheckedChangeListener2(@JvmField val target: Any, @JvmField val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val callback = (target as OpenedDepositDetailsFragment).designInfo
                if (callback != null) {
                    callback.invoke(isChecked)
                }
                return
            }
            1 -> {
                (target as ProductPassportBinding).submitButton.setEnabled(isChecked)
                return
            }
            else -> {
                val viewModel = (target as SettingsNewDesignFragment).settingsViewModel
                viewModel.setIsMaskedBalanceUseCase.synchronizeMaskedBalance(isChecked)
                return
            }
        }
    }
}
