/*
 * Handles the Ukrainian option in a bottom sheet: it locks the clicked view and dismisses the
 * sheet. It then asks the settings fragment to show its continue dialog for AppLanguage.UKRAINIAN
 * and unlocks the view after 400 ms.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class UkrainianLanguageClickListener(@JvmField val dialog: BottomSheetDialog,
                                     @JvmField val settingsFragment: SettingsNewDesignFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        dialog.dismiss()
        SettingsNewDesignFragment.showContinueDialog(settingsFragment, AppLanguage.UKRAINIAN)
        view.postDelayed(LanguageClickReenableRunnable(view), 400)
    }
}
