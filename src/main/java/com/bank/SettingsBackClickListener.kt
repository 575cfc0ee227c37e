/*
 * On click, pops the top back-stack entry and launches logout in the view model's coroutine scope
 * without waiting for it to finish. The clicked view is disabled first and re-enabled 400 ms
 * later.
 */
package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import kotlinx.coroutines.launch

class SettingsBackClickListener1(private val settingsFragment: SettingsNewDesignFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)

        with(settingsFragment) {
            requireActivity().supportFragmentManager.popBackStack()
            settingsViewModel.viewModelScope.launch {
                settingsViewModel.logout()
            }
        }

        // Enable the button after delay
        view.postDelayed({
            ViewUtils.enable(view)
        }, 400L)
    }
}
