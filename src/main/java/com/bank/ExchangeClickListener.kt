package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.exchange.ExchangeActivity
import com.rebbix.telviro.R

/**
 * The main screen's exchange button: a made-in-Ukraine restricted user gets the restriction
 * message, otherwise the exchange screen opens without a preset currency.
 */
class ExchangeClickListener(
    private val fragment: MainScreenNewDesignFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)

        if (fragment.madeInUkraineRestricted) {
            fragment.showErrorDialog(
                message = fragment.getString(R.string.Made_inukraine_card_restriciton_message),
                onClose = { }
            )
        } else {
            fragment.startActivityLauncher.launch(
                ExchangeActivity.createIntentWithoutCurrency(fragment.requireContext(), fragment.design)
            )
        }

        // Re-enabled after 400 ms, so rapid repeated taps open one screen.
        view.postDelayed(
            {
                ViewUtils.enable(view)
            },
            400L
        )
    }
}
