package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

/**
 * The receiver block of the template editor: opens the sheet of the user's cards and accounts to
 * send to.
 */
class ReceiverBlockClickListener(private val fragment: EditTemplateFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view stays disabled for 400 ms so that a double tap opens only one sheet.
        view.disable()
        fragment.showRecipientSheet(isSender = false)
        view.postDelayed({ view.enable() }, 400)
    }
}
