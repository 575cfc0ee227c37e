package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.GPayViewModel
import com.bank.domain.model.card.Card
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the Google Pay settings of one card. The card travels in the intent and is handed to the
 * wallet view model that [GpayCardFragment] shares with this activity.
 */
class GPayActivity : ErrorHandlingActivity() {

    private val walletViewModel: GPayViewModel by viewModel()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the fragment reads it; a missing extra leaves the card null.
        walletViewModel.card = intent.getParcelableExtra(EXTRA_CARD)
        // After recreation the fragment manager restores the screen.
        if (savedInstanceState == null) {
            showFragment(GpayCardFragment())
        }
    }

    companion object Launcher {
        private const val EXTRA_CARD = "EXTRA_CARD"

        fun createIntent(context: Context, card: Card): Intent =
            Intent(context, GPayActivity::class.java).apply {
                putExtra(EXTRA_CARD, card)
            }

        fun newIntent(context: Context, card: Card): Intent = createIntent(context, card)
    }
}
