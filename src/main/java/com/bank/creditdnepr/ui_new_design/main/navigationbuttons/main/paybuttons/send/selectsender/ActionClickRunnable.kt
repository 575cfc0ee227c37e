/*
 * Unlocks the view passed in when run; a null view makes run throw a NullPointerException.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import android.view.View
import com.bank.ViewUtils

class ActionClickRunnable(val view: View?) : Runnable {
    override fun run() {
        ViewUtils.unlockView(view!!)
    }
}
