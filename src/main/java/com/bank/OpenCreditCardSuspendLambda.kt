/*
 * Fetches the current credit-card step for a product in viewModelScope and publishes each result;
 * collectLatest drops handling of a result once a newer one arrives.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun MarketingNotificationDetailsViewModel.openCreditCard(productId: String) = viewModelScope.launch {
    openCreditCardUseCase.getActualStep(
        orderId = "",
        type = "Credit_Card",
        productId = productId,
        productCode = "Credit_Card",
        publicKey = null
    ).collectLatest { result -> openCreditCardResultMutable.value = result }
}
