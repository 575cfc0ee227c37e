/*
 * On a first start, wraps the launching intent's extras in an edit-template fragment and shows it;
 * with no extras nothing is added.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit

import android.os.Bundle
import com.bank.ErrorHandlingActivity

class EditTemplateActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            intent?.extras?.let { extras ->
                showFragment(EditTemplateFragment.newInstance(extras))
            }
        }
    }

    companion object
}
