/*
 * Runs the view model's card-selection use case for one card and writes each emitted result to
 * authScreenResult. selectCard suspends until the flow finishes.
 */
package com.bank

import com.bank.domain.model.auth.AuthCard
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

class SelectCardSuspendLambda(
    private val viewModel: AuthViewModel,
    private val card: AuthCard
) {

    suspend fun selectCard() {
        viewModel.selectCardUseCase(card).collectLatest {
            viewModel.authScreenResult.value = it
        }
    }
}
