/*
 * Fetches the current credit card opening step for the card template cardName in currencyCode
 * through the view model's use case, passing fixed promo code and source values.
 */
package com.bank

import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCase
import kotlinx.coroutines.flow.collectLatest

class OpenCreditCardCoroutine(
    val viewModel: NewCurrencyAccountViewModel,
    val cardName: String,
    val currencyCode: String
) {

    suspend fun run() {
            viewModel.openCreditCardUseCase.getActualStep(
                     token = "",
                     promoCode = "Credit_Card",
                     templateId = cardName,
                     source = "Credit_Card",
                     currencyCode = currencyCode,
                     cvv2 = null ).collectLatest{
                // Each emitted result replaces the view model's openCreditCardResult value.
                viewModel.openCreditCardResult.value = it
            }
    }
}
