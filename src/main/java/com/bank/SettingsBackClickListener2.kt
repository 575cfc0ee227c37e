/*
 * Pops the activity's fragment back stack when the settings back button is tapped, locking clicks
 * until SettingsViewResetRunnable releases them 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment

/**
 * Кнопка "Назад" экрана настроек
 */
class SettingsBackClickListener2(
    private val fragment: SettingsNewDesignFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockClicks(view)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        view.postDelayed(SettingsViewResetRunnable(view), 400)
    }
}
