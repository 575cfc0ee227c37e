/*
 * Hosts ChangePinFragment with dark status bar icons. The companion builds the launching intent,
 * packing the card, the first-installation flag and the optional design into one extras bundle
 * under the keys the fragment reads back.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.ErrorHandlingActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinFragment.Companion.EXTRA_IS_FIRST_PIN_INSTALLATION
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinFragment.Companion.EXTRA_SCREEN_DESIGN
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design

class ChangePinActivity : ErrorHandlingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
// Turn on the black status bar text.
        windowInsetsController.isAppearanceLightStatusBars = true

        // Runs only on first creation, so a recreated activity does not stack a second fragment.
        if (savedInstanceState == null) {
            intent?.extras?.let { args ->
                val fragment = ChangePinFragment()
                fragment.arguments = args
                showFragment(fragment)
            }
        }
    }

    companion object {
        /**
         * Delegates to newIntent, so both entry points produce the same intent.
         */
        fun createIntent(context: Context, card: Card, isFirstInstallation: Boolean, design: Design?): Intent =
            newIntent(context, card, isFirstInstallation, design)

        fun newIntent(context: Context,
                      card: Card,
                      isFirstInstallation: Boolean,
                      design: Design?): Intent {
            val intent = Intent(context, ChangePinActivity::class.java)
            val bundle = Bundle()
            // The "card" key is a plain literal that must match the literal getCard reads in
            // ChangePinFragment.
            bundle.putParcelable("card", card)
            bundle.putBoolean(EXTRA_IS_FIRST_PIN_INSTALLATION, isFirstInstallation)
            // A null design is stored as null, getDesign then returns null and the pin view keeps
            // its default colour.
            bundle.putParcelable(EXTRA_SCREEN_DESIGN, design)
            intent.putExtras(bundle)
            return intent
        }
    }

}
