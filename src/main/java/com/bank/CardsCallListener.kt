package com.bank

import androidx.lifecycle.lifecycleScope
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.auth.AuthCard
import kotlinx.coroutines.launch

/**
 * Card choice of the auth cards step: the chosen card is sent to the server and the next auth
 * screen arrives on the view model's authScreenResult, which [authFragment] shows.
 */
class CardsCallListener(val authFragment: AuthFragment) : SelectCardsFragment.CardSelectedListener {
    override fun onResultSuccess(card: AuthCard) {
        authFragment.lifecycleScope.launch {
            SelectCardSuspendLambda(authFragment.viewModel, card).selectCard()
        }
    }
}
