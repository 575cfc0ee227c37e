/*
 * Opens the currency exchange screen by handing the activity's Intent extras unchanged to
 * SelectExchangeCurrencyFragment. The companion builds those extras with fixed origin flags, an
 * optional preselected currency and an optional design.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.exchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import androidx.core.os.bundleOf
import com.bank.SelectExchangeCurrencyFragment
import com.bank.domain.model.design.Design

class ExchangeActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // If the Intent carries no extras, no fragment is shown; Intents built by createIntent
            // always have extras, so this only happens for Intents built elsewhere.
            intent.extras?.run {
                SelectExchangeCurrencyFragment().apply {
                    // this@run is the extras Bundle itself, so the fragment reads exactly the keys
                    // that createIntent writes.
                    arguments = this@run
                }.let { showFragment(it) }
            }
        }
    }

    companion object {
        fun newIntent(context: Context, activityStyle: Design?): Intent =
            createIntentWithoutCurrency(context, activityStyle)

        fun createIntent(
            context: Context,
            currency: String?,
            activityStyle: Design?
        ): Intent =
            Intent(context, ExchangeActivity::class.java).apply {
                // Both origin flags are always false here, marking the screen as opened from
                // neither the main nor the P2P screen.
                putExtras(
                    bundleOf(
                        "EXTRA_IS_COME_FROM_MAIN_SCREEN" to false,
                        "EXTRA_IS_COME_FROM_P2P_SCREEN" to false,
                        "EXTRA_SELECTED_CURRENCY" to currency,
                        "EXTRA_SCREEN_DESIGN" to activityStyle
                    )
                )
            }

        /**
         * Passes a null currency, so the EXTRA_SELECTED_CURRENCY key is present but holds null.
         */
        fun createIntentWithoutCurrency(
            context: Context,
            activityStyle: Design?
        ): Intent =
            createIntent(context, null,activityStyle)
    }
}
