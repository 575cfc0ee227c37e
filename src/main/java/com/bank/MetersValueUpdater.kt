package com.bank

class MetersValueUpdater(
    private val viewModel: UtilityPaymentViewModel,
    private val key: String,
    private val values: LinkedHashMap<String, UtilityPaymentViewModel.PaymentResult>
) {
    /**
     * Stores the values under the key in the current map; nothing is stored while no map is set.
     */
    fun update() {
        // Posts the map even when it is null, so observers always get notified
        val amounts = viewModel.changeAmounts.value
        amounts?.put(key, values)
        viewModel.changeAmounts.postValue(amounts)
    }
}
