/*
 * Applies a newly typed meter reading to the view model's per-product state. It finds the current
 * product and meter by id and compares the reading with the meter's previous value. A reading that
 * is not above the previous one records an error and clears the amount; a higher one stores the
 * difference as the amount and clears any earlier error. It then replaces the meter in the
 * product's list with one carrying the new value and monthly payment, and passes the product to
 * updateProduct.
 */
package com.bank

import androidx.lifecycle.viewModelScope

import com.bank.domain.model.utilities.UtilityCheckMeter
import com.bank.domain.model.utilities.UtilityCheckProduct

import kotlinx.coroutines.launch

class MeterValueUpdateCollector(
    private val fragment: MetersInputNewFragment,
    private val product: UtilityCheckProduct,
    private val meter: UtilityCheckMeter
) {
    suspend fun update(newValue: String) {
        val viewModel = fragment.getViewModel()
        val productId = product.productId
        val meterId = meter.id
        // The reading is parsed once and reused for the comparison, the amount and the stored
        // meter value.
        val enteredAmount = newValue.parseDoubleOrZero()

        // first throws if the product or meter id is no longer present; a null products value
        // skips the whole update.
        val product = viewModel.products.value?.first { it.productId == productId }
        product?.meters?.let { meters ->
            val meter = meters.first { it.id == meterId }
            val oldValue = meter.oldValue.toAmountString().parseDoubleOrZero()
            with(viewModel) {
                val changeAmounts = changeAmounts
                val amounts = amounts

                // Example: with an old value of 120, entering 150 stores 30 as the amount, while
                // entering 120 or 100 takes the error branch.
                if (oldValue >= enteredAmount) {
                    // A reading not above the previous one clears the amount and is marked as an error
                    val productAmounts = amounts.value?.get(productId) ?: LinkedHashMap()
                    productAmounts[meterId] = null
                    // If amounts holds no map yet, apply runs on null and the change is dropped.
                    amounts.value = amounts.value?.apply {
                        set(productId, productAmounts)
                    }
                    val productChanges = changeAmounts.value?.get(productId) ?: LinkedHashMap()
                    productChanges[meterId] = UtilityPaymentViewModel.PaymentResult.ErrorResult(
                        UtilityPaymentViewModel.PaymentError.NoProductsError
                    )
                    viewModelScope.launch {
                        changeAmounts.value = changeAmounts.value?.apply {
                            set(productId, productChanges)
                        }
                    }
                } else {
                    // An earlier error is cleared only when the product already has a change map.
                    changeAmounts.value?.get(productId)?.let { productChanges ->
                        productChanges[meterId] = null
                        changeAmounts.value = changeAmounts.value?.apply {
                            set(productId, productChanges)
                        }
                    }
                    val productAmounts = amounts.value?.get(productId) ?: LinkedHashMap()
                    // The raw oldValue is used here, not the formatted value used in the
                    // comparison.
                    productAmounts[meterId] = enteredAmount - meter.oldValue
                    amounts.value = amounts.value?.apply {
                        set(productId, productAmounts)
                    }
                }
            }

            with(product) {
                // The meter is located by equality and written back in place, so meters must be a
                // mutable list before the product copy is passed on.
                val indexOf = meters.indexOf(meter)
                meters[indexOf] = meter.copy(
                    newValue = enteredAmount.toAmountString().parseDoubleOrZero(),
                    paymentPerMonth = (enteredAmount - meter.oldValue).toAmountString().parseDoubleOrZero()
                )
                viewModel.updateProduct(copy(meters = meters))
            }
        }
    }
}
