/*
 * Loads promo screen info for a reference and posts each result from the use case's flow to a
 * single-shot live event. Every call starts a new collection in the view model's scope, and that
 * collection stops when the view model is cleared.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.promo.Promo
import com.bank.domain.usecase.promo.PromoUseCase
import kotlinx.coroutines.launch

class PromoViewModel(
    @JvmField val promoUseCase: PromoUseCase
) : ViewModel() {

    @JvmField
    val promoResult =
        SingleLiveEvent<Result<Promo>>()

    fun getPromoScreensInfo(ref: String) {
        viewModelScope.launch {
            promoUseCase(ref).collect { promoResult.value = it }
        }
    }
}
