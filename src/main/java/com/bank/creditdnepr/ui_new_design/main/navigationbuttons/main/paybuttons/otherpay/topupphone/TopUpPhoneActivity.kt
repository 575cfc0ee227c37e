/*
 * Starts the phone top-up flow at one of two screens, depending on which extras the intent
 * carries. A template extra opens the amount screen with that template and the optional screen
 * design. Otherwise the contacts screen opens, pre-filled with the "PHONE_NUMBER" string when it
 * is present. The companion's builders write the same keys that onCreate reads.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.topupphone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.TopUpPhoneAmountFragment
import com.bank.TopUpPhoneContactsFragment
import com.bank.domain.model.design.Design
import com.bank.domain.model.templates.Template

class TopUpPhoneActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val templateItem: Template? = intent?.extras?.getParcelable("template")
            // Order matters: a template wins even if a phone number is also present.
            when {
                templateItem != null -> {
                    val design: Design? = intent?.extras?.getParcelable("EXTRA_SCREEN_DESIGN")
                    val fragment = TopUpPhoneAmountFragment.newInstance(templateItem, design)
                    FragmentNavigator.navigateTo(this, fragment)
                }
                intent?.extras?.getString("PHONE_NUMBER") != null -> {
                    val phone: String? = intent?.extras?.getString("PHONE_NUMBER")
                    val fragment = TopUpPhoneContactsFragment.newInstance(phone)
                    FragmentNavigator.navigateTo(this, fragment)
                }
                else -> {
                    // This is the same call the previous branch would make with a null phone, so a
                    // missing number and missing extras lead to the same screen.
                    val fragment = TopUpPhoneContactsFragment.newInstance(null)
                    FragmentNavigator.navigateTo(this, fragment)
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context, phone: String?): Intent = createPhoneIntent(context, phone)

        fun newIntent(context: Context, phone: String?): Intent = createPhoneIntent(context, phone)

        /**
         * design may be null; putExtra then stores null under the key, and onCreate reads it back
         * as null.
         */
        fun createTemplateIntent(context: Context, template: Template, design: Design?): Intent {
            return Intent(context, TopUpPhoneActivity::class.java).apply {
                putExtra("template", template)
                putExtra("EXTRA_SCREEN_DESIGN", design)
            }
        }

        fun createPhoneIntent(context: Context, phone: String?): Intent {
            return Intent(context, TopUpPhoneActivity::class.java).apply {
                putExtra("PHONE_NUMBER", phone)
            }
        }
    }
}
