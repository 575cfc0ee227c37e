/*
 * Closes the template editing screen on tap, returning RESULT_OK with a flag that tells the caller
 * templates need updating.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

class CloseClickListener(private val fragment: EditTemplateFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()
        with(fragment) {
            // The result is set before finish() so that it is delivered to the caller.
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("NEED_UP_DATE_TEMPLATES", true))
            requireActivity().finish()
        }
        view.postDelayed({ view.enable() }, 400)
    }
}
