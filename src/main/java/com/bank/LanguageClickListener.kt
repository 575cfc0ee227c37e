/*
 * Applies a tapped language: pops the back stack, sets the app locale, sends the choice through
 * the settings view model, then re-enables the tapped view 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment

class LanguageClickListener(
    private val settingsFragment: SettingsNewDesignFragment,
    private val language: Language
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The view stays disabled until DelayedViewAction runs, so repeated taps during the 400 ms
        // delay are not handled.
        view.disable()
        settingsFragment.apply {
            requireActivity().supportFragmentManager.popBackStack()
            LocaleHelper.setLocale(requireContext(), language.code)
            settingsViewModel.setLanguangeServer(language)
        }
        view.postDelayed(DelayedViewAction(view), 400L)
    }

    class DelayedViewAction(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
