package com.bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Each emitted step replaces the previous result; the launch ends with the ViewModel scope.
 */
fun MarketingNotificationDetailsViewModel.openCreditCard(productId: String) = viewModelScope.launch {
    openCreditCardUseCase.getActualStep(
        amount = "",
        operation = "Credit_Card",
        processStepIdentifier = productId,
        processType = "Credit_Card",
        additionalData = null
    ).collectLatest { result -> openCreditCardResultMutable.value = result }
}
