/*
 * Collects each promoUseCase result for "promo" into viewModel.promoResult.
 */
package com.bank

class GetPromoScreensInfoCoroutine(val viewModel: PromoViewModel) {

    suspend operator fun invoke() {
        return viewModel.promoUseCase.invoke("promo").collect { result -> viewModel.promoResult.value = result }
    }
}
