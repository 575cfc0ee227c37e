/*
 * Handles the top-up tap on the main screen and picks one action in priority order: a restriction
 * error dialog first, then opening a new currency account when applyTopMargins is set, otherwise
 * launching TopUpActivity if the user has cards. The button is re-enabled after 400 ms.
 */
package com.bank

import android.content.Intent
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpActivity
import com.rebbix.telviro.R

class TopUpClickListener (
    private val fragment: MainScreenNewDesignFragment
): View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)

        when {
            fragment.madeInUkraineRestricted -> {
                fragment.showErrorDialog(
                    message = fragment.getString(R.string.Made_inukraine_card_restriciton_message),
                    onClose = { }
                )
            }

            fragment.applyTopMargins -> {
                fragment.openNewCurrencyAccount()
            }

            else -> {
                // With no cards, the tap does nothing beyond the temporary disable.
                if (fragment.cards.isNotEmpty())
                    fragment.startActivityLauncher.launch(
                        Intent(fragment.requireContext(), TopUpActivity::class.java)
                    )
            }
        }

        view.postDelayed(
            {
                ViewUtils.enable(view)
            },
            400L
        )
    }
}
