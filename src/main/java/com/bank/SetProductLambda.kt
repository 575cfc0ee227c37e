/*
 * Copies a utility product's limits into the view model, where a missing maximum becomes
 * Double.MAX_VALUE. fixedAmount is set to the minimum only for fixed-amount products and cleared
 * otherwise, and then the product is published as selected.
 */
package com.bank

import com.bank.domain.model.utilities.UtilityCheckProduct

internal class InternalPaymentFragment(private val viewModel: UtilitiesPayViewModel, private val product: UtilityCheckProduct) {

    fun setProduct() {
        viewModel.minAmount = product.amountMin
        viewModel.maxAmount = product.amountMax ?: Double.MAX_VALUE

        if (product.isFixedAmount()) {
            viewModel.fixedAmount.value = product.amountMin
        } else {
            viewModel.fixedAmount.value = null
        }

        viewModel.selectedProduct.value = product
    }
}
