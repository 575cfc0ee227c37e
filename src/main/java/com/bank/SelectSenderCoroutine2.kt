package com.bank

import android.os.Parcelable

// Body of the coroutine launched by UtilitiesPayViewModel.selectSender.
internal fun selectSender(
    viewModel: UtilitiesPayViewModel,
    selectedSender: Parcelable?,
    amountFlexible: Double
) {
    // The selected sender is published to the shared state before the amount is stored.
    viewModel.sharedFlowState.value = selectedSender
    viewModel.selectedAmount = amountFlexible
}
