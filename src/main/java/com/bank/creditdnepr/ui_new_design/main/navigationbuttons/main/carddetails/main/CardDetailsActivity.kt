/*
 * Hosts a card screen. The companion puts the card and an activation flag into the intent's
 * extras. On first creation, onCreate reads that flag and shows either the activation info
 * fragment or the card details fragment, and hands the whole extras bundle on as its arguments. A
 * back request from the activation fragment comes through the listener and closes the activity.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.CardActivateInfoFragment
import com.bank.ErrorHandlingActivity
import com.bank.domain.model.card.Card

class CardDetailsActivity : ErrorHandlingActivity(), CardActivateInfoFragment.BackListener {

    companion object {
        /**
         * newIntent and createIntentDefault both leave the activation flag false.
         */
        fun newIntent(context: Context, card: Card): Intent = createIntent(context, card)

        fun createIntentDefault(context: Context, card: Card): Intent = createIntent(context, card)

        /**
         * JvmOverloads also gives Java callers a two-argument form, where the flag defaults to
         * false.
         */
        @JvmOverloads
        fun createIntent(context: Context, card: Card, needActivateCard: Boolean = false): Intent {
            return Intent(context, CardDetailsActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable("card", card)
                    putBoolean("EXTRA_IS_NEED_ACTIVATE_CARD", needActivateCard)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment is only created and shown here on first creation. With saved state, nothing
        // is added in this block.
        if (savedInstanceState == null) {
            intent?.let { intent ->
                intent.extras?.let { args ->
                    val fragment = if (args.getBoolean("EXTRA_IS_NEED_ACTIVATE_CARD")) {
                        CardActivateInfoFragment().apply {
                            backListener = this@CardDetailsActivity
                            arguments = args
                        }
                    } else {
                        // The details fragment gets the same extras, including the card under the
                        // "card" key.
                        CardDetailsNewDesignFragment().apply { arguments = args }
                    }
                    showFragment(fragment)
                }
            }
        }
    }

    /** Back from the activate-card screen closes the card screen it was opened in. */
    override fun onBackRequested() {
        finish()
    }
}
