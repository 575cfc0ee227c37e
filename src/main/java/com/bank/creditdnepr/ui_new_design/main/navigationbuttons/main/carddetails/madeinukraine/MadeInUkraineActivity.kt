package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine

import android.os.Bundle
import com.bank.ErrorHandlingActivity

/**
 * Hosts the "Made in Ukraine" cashback screen of a card. The caller's extras (EXTRA_PLASTIC_ID,
 * EXTRA_ACCOUNT_NUM, EXTRA_IS_ENABLED, EXTRA_SCREEN_DATA) become the fragment's arguments; the
 * success screen finishes it with RESULT_OK and NEED_REFRESH.
 */
class MadeInUkraineActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the screen.
        if (savedInstanceState == null) {
            val fragment = MadeInUkraineFragment()
            fragment.arguments = intent.extras
            showFragment(fragment)
        }
    }
}
