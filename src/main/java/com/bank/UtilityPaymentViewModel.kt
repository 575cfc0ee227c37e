/*
 * Holds utilities payment state: a product list delivered through a LiveEvent, fee and amount
 * maps, and a loading flag. loadProducts clears fees and change results before publishing
 * products, updateProduct swaps one product by id, and the totals sum over checked products only.
 */
package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.utilities.CommunalCheckFee
import com.bank.domain.model.utilities.UtilityCheckProduct
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UtilityPaymentViewModel(val useCase: UtilitiesUseCase) : ViewModel() {

    private val _changeAmounts = MutableLiveData<LinkedHashMap<String, LinkedHashMap<String, PaymentResult>>>(LinkedHashMap())
    private val _amounts = MutableLiveData<LinkedHashMap<String, LinkedHashMap<String, Double>>>(LinkedHashMap())
    private val _communalFees = MutableLiveData<LinkedHashMap<String, CommunalCheckFee>>(LinkedHashMap())
    private val _products = LiveEvent<List<UtilityCheckProduct>>()

    val changeAmounts: MutableLiveData<LinkedHashMap<String, LinkedHashMap<String, PaymentResult>>> = _changeAmounts

    val amounts: MutableLiveData<LinkedHashMap<String, LinkedHashMap<String, Double>>> = _amounts

    val communalFees: MutableLiveData<LinkedHashMap<String, CommunalCheckFee>> = _communalFees

    /**
     * Its type is inferred as MutableStateFlow<Nothing?>, so it can only hold null.
     */
    private val _selectedAccount = MutableStateFlow(null)
    val selectedAccount = _selectedAccount

    val products: LiveEvent<List<UtilityCheckProduct>>
        get() = _products

    val _loading = MutableStateFlow<Boolean>(false)
    val isLoading: LiveData<Boolean> = _loading.asLiveData()

    data class ChangeAmount(
        val accountCode: String,
        val productId: String,
        val amount: Double,
        val minAmount: Double,
        val maxAmount: Double?
    )

    /**
     * The minimum and maximum variants carry the bound that the amount crossed.
     */
    sealed class PaymentError {
        object UnknownError : PaymentError()
        object NoProductsError : PaymentError()
        class BelowMinimumError(val minimum: Double) : PaymentError()
        class AboveMaximumError(val maximum: Double) : PaymentError()
        object EmptyAmountError : PaymentError()
    }

    sealed class PaymentResult {
        object SuccessResult : PaymentResult()
        class ErrorResult(val errorType: PaymentError) : PaymentResult()

        companion object
    }

    // Sums the tariffs of the fees that belong to checked products.
    fun totalFees(): Double {
        // Null when no products have been published; the fee filter below then treats it as an
        // empty list.
        val selectedProductIds = products.value
            ?.filter { product -> product.isChecked }
            ?.map { product -> product.productId }

        return if (communalFees.value.isNullOrEmpty()) {
            0.0
        } else {
            // Fee map keys are compared with product ids, so a fee counts only if its key matches
            // a checked product's id.
            val selectedCommunalFees = communalFees.value
                ?.filter { (accountCode, _) -> accountCode in selectedProductIds.orEmpty() }
                ?.values
                ?.toList()
            // A null fee adds 0.0; for example, checked fees of 12.5 and 7.5 give 20.0.
            selectedCommunalFees?.sumOf { fee -> fee?.paymentTariff ?: 0.0 } ?: 0.0
        }
    }

    /**
     * Returns 0.0 when products are unset; unchecked products are skipped.
     */
    fun totalAmount() =
        products.value?.filter { product -> product.isChecked }?.sumOf { product -> product.amount } ?: 0.0

    fun loadProducts(products: List<UtilityCheckProduct>) {
        // Cleared first so that entries from an earlier product list do not sit alongside the new
        // products.
        _communalFees.value = linkedMapOf()
        _changeAmounts.value = linkedMapOf()
        _products.value = products.toMutableList()
    }

    fun updateProduct(product: UtilityCheckProduct) {
        // Replaces every product with a matching id; if no products are set the value stays null,
        // and an unknown id republishes an unchanged list.
        _products.value = _products.value?.map { if (it.productId == product.productId) product else it }
    }
}
