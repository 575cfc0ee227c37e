/*
 * Sends a person-to-person transfer built from the view model's current P2pProcessModel state and
 * publishes every result the use case emits to p2pResult. The receiver comes from receiverInput,
 * the comment is always viewModel.emptyString and the currency is viewModel.currency; every other
 * argument is read from uiState.
 */
package com.bank

suspend fun P2pClickSendCoroutine(viewModel: P2pSelectSenderViewModel) {
    // uiState.value is read and cast again for each argument, so it must hold a P2pProcessModel
    // and receiverInput a String when this runs, or the cast throws.
    viewModel.processUseCase.invoke(
        senderItem = (viewModel.uiState.value as P2pProcessModel).senderP2pItem,
        receiver = viewModel.receiverInput.value as String,
        amount = (viewModel.uiState.value as P2pProcessModel).amount,
        comment = viewModel.emptyString,
        receiverName = (viewModel.uiState.value as P2pProcessModel).receiverName,
        receiverCode = (viewModel.uiState.value as P2pProcessModel).receiverCode,
        description = (viewModel.uiState.value as P2pProcessModel).description,
        amountCurrency = viewModel.currency,
        isExchangeProcess = (viewModel.uiState.value as P2pProcessModel).isExchangeProcess,
        amountForExchange = (viewModel.uiState.value as P2pProcessModel).amountForExchange,
        isActualPayeeEquals = (viewModel.uiState.value as P2pProcessModel).isActualPayeeEquals,
        actualPayee = (viewModel.uiState.value as P2pProcessModel).actualPayee,
        structuredDescriptionFields = (viewModel.uiState.value as P2pProcessModel).structuredDescriptionFields,
        isInstantPayment = (viewModel.uiState.value as P2pProcessModel).isInstantPaymentAvailable,
        receiverTargetCode = (viewModel.uiState.value as P2pProcessModel).receiverTargetCode,
        paymentReference = (viewModel.uiState.value as P2pProcessModel).paymentReference,
        displayInfo = (viewModel.uiState.value as P2pProcessModel).displayInfo,
        causedByQR = (viewModel.uiState.value as P2pProcessModel).causedByQR,
        formatVersion = (viewModel.uiState.value as P2pProcessModel).formatVersion
    ).collect {
        // collect suspends until the flow completes, and each emitted value overwrites the
        // previous p2pResult.
        viewModel.p2pResult.value = it
    }
}
