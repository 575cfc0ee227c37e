/*
 * Puts the saved changes back under prevMeterJsonPath in changeAmounts and reposts the map.
 */
package com.bank

class MetersOldValueSetter(
    private val viewModel: UtilityPaymentViewModel,
    private val prevMeterJsonPath: String,
    private val oldChanges: LinkedHashMap<String, UtilityPaymentViewModel.PaymentResult>
) {
    fun setMetersOldValue(){
        val currentMap = viewModel.changeAmounts.value
        // If changeAmounts holds null, nothing is stored and null is posted.
        currentMap?.put(prevMeterJsonPath, oldChanges)
        viewModel.changeAmounts.postValue(currentMap)
    }
}
