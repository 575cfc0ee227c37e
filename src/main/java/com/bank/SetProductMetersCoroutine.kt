/*
 * Applies a typed meter reading to one product's meter. The input is compared with the meter's
 * newValue. If it is not lower, the meter gets an error result and a null amount; otherwise its
 * error is cleared and the difference is stored as its amount. The meter is then replaced with a
 * copy holding the input as oldValue, and the product goes to updateProduct.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.utilities.UtilityCheckMeter
import com.bank.domain.model.utilities.UtilityCheckProduct
import kotlinx.coroutines.launch

suspend fun MetersInputNewFragment.setProductMeters(
    value: String, inputProduct: UtilityCheckProduct, inputMeter: UtilityCheckMeter
) {
    val meterId = inputMeter.id
    val productId = inputProduct.productId
    val viewModel = getViewModel()

    // Returns quietly only when products has no value; if no product matches the id, first throws.
    when (val product = viewModel.products.value?.first { it.productId == productId }) {
        null -> {
            return
        }
        else -> {
            // Throws NoSuchElementException when the product has no meter with this id.
            val meter = product.meters.first { it.id == meterId }
            val newInputValue = parseDoubleOrZero(value)
            // newValue goes through formatAmount and is parsed back before the comparison, rather
            // than being used raw.
            val oldValue = parseDoubleOrZero(formatAmount(meter.newValue))

            val results = viewModel.changeAmounts
            val amounts = viewModel.amounts

            // Example: with newValue 100, input 120 marks the meter NoProductsError, and input 80
            // stores an amount of 20.
            if (newInputValue >= oldValue) {
                // A fresh map is built when the product has none, but it is stored only if amounts
                // holds a value, because set is a null-safe call.
                val amountsMap =
                    (amounts.value?.get(productId) ?: linkedMapOf()).apply { this[meterId] = null }
                amounts.run {
                    val value = this.value
                    value?.set(productId, amountsMap)
                    this.value = value
                }

                val resultsMap = (results.value?.get(productId) ?: linkedMapOf()).apply {
                    this[meterId] =
                        UtilityPaymentViewModel.PaymentResult.ErrorResult(UtilityPaymentViewModel.PaymentError.NoProductsError)
                }
                // Launched instead of written directly, so this update may land after the function
                // returns.
                viewModel.viewModelScope.launch {
                    results.value?.set(productId, resultsMap)
                    results.value = results.value
                }
            } else {
                // When the product has no results map, there is no error to clear.
                val resultsMap = results.value?.get(productId)?.apply { this[meterId] = null }
                if (resultsMap != null) {
                    results.run {
                        val value = this.value
                        value?.set(productId, resultsMap)
                        this.value = value
                    }
                }

                amounts.run {
                    val map = this.value?.get(productId) ?: linkedMapOf()
                    // Uses the raw newValue, not the formatted one used in the comparison.
                    map[meterId] = meter.newValue - newInputValue
                    val value = this.value
                    value?.set(productId, map)
                    this.value = value
                }
            }

            val metersList = product.meters

            // usedValue is the same difference passed through formatAmount and parsed back, so it
            // can differ from the stored amount.
            val newMeter = meter.copy(
                oldValue = newInputValue,
                usedValue = parseDoubleOrZero(formatAmount(meter.newValue - newInputValue))
            )

            val position = metersList.indexOf(meter)
            // meter was taken from this list, so indexOf finds it; the list is changed in place
            // and is shared by the product and its copy.
            metersList[position] = newMeter

            val finalProduct = product.copy(meters = metersList)

            viewModel.updateProduct(finalProduct)
        }
    }
}
