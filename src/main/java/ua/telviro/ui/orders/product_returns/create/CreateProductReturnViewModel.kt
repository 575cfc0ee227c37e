/*
 * Loads the return options for an order, keeps one editable ProductReturn row for each returnable
 * item, and submits the chosen rows as a return request. getReturnOptions must run first: it
 * stores orderId, fetches options on a background dispatcher and publishes rows, options and
 * loading state on the main thread. The set methods change a row in place, then reassign the same
 * list so observers run again. The sum, the button state and the submission all count only rows
 * that are checked and have a reason. A failure in either request reaches exceptionHandler, which
 * posts the error and clears loading.
 */
package ua.telviro.ui.orders.product_returns.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.order.return_order.create.request.CreateReturnRequest
import ua.telviro.data.rest.entities.api2.order.return_order.create.request.ProductReturn
import ua.telviro.data.rest.entities.api2.order.return_order.create.request.ProductReturnBodyItem
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnProduct
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnReason
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnOptions

class CreateProductReturnViewModel(val restApi: CoroutinesRestApi) : ViewModel() {

    /**
     * A new handler is built on every read. It relaunches on Main because LiveData values may only
     * be set on the main thread.
     */
    private val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                notifyError.value = throwable
                showLoading.value = false
            }
        }

    private val showLoading = MutableLiveData<Boolean>()
    val notifyError = MutableLiveData<Throwable>()
    private val returnOptions = MutableLiveData<ReturnOptions>()
    /**
     * Starts as an empty list and is replaced by the loaded rows, so it is non-null unless set to
     * null elsewhere.
     */
    private val productsReturn = MutableLiveData<ArrayList<ProductReturn>>(arrayListOf())
    private val returnCreatedInfo = MutableLiveData<ReturnInfo>()

    private fun getProductById(returnProduct: ReturnProduct): ProductReturn? {
        // Searches the editable rows by basketitem_id. If ids repeat, only the first matching row
        // is changed.
        return productsReturn.value?.firstOrNull { it.basketitem_id == returnProduct.basketitem_id }
    }

    fun calculateSumOfReturn(): Int? {
        if (productsReturn.value == null) return null
        var sum = 0.0
        // Each row's price is looked up in returnOptions, not read from the row itself. Example:
        // price 199.99 with quantity 2 adds 399.98, and the method returns 399.
        productsReturn.value!!.filter { it.isChecked && it.reason != null }.forEach { product ->
            val price = returnOptions.value?.return_products?.firstOrNull {
                it.basketitem_id == product.basketitem_id
            }?.price

            if (price != null) {
                // The full price is multiplied by the quantity; only the final sum is truncated.
                sum += price.toDouble() * product.quantity
            }
        }
        // toInt truncates toward zero and does not round.
        return sum.toInt()
    }

    fun createReturnIntent() {
        // Returns only when the row list itself is null. An empty selection still goes on and
        // sends a request with no items.
        if (getProductsReturn() == null) return
        showLoading.value = true
        viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
            val reason = arrayListOf<ProductReturnBodyItem>()
            getProductsReturn()!!.forEach { product ->
                reason.add(
                    ProductReturnBodyItem(
                        product.basketitem_id,
                        product.quantity,
                        product.reason?.reason_code,
                    )
                )
            }

            // Uses the orderId stored by the last getReturnOptions call, which is an empty string
            // if that method never ran.
            val bodyRequest = CreateReturnRequest(
                this@CreateProductReturnViewModel.orderId,
                reason
            )

            val returnInfo = restApi.createReturnIntent(bodyRequest)
            // The response is applied on the main thread, and loading is cleared only after
            // return_info is set.
            withContext(Dispatchers.Main) {
                returnCreatedInfo.value = returnInfo.return_info
                showLoading.value = false
            }
        }
    }

    fun getProductsReturn(): List<ProductReturn>? {
        // Uses the same filter as calculateSumOfReturn. The result is a new list that holds the
        // same row objects.
        return productsReturn.value?.filter { it.isChecked && it.reason != null }
    }

    fun getReturnOptions(orderId: String) {
        this.orderId = orderId
        viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
            val response = restApi.getReturnOptions(orderId)
            val rows = arrayListOf<ProductReturn>()
            // Each row starts with quantity 1, unchecked and with no reason. If return_products is
            // null, the published list is empty.
            response.return_products?.forEach {
                // Rows are collected into a local list here and handed to productsReturn on the
                // main thread below, where observers are notified.
                rows.add(
                    ProductReturn(
                        basketitem_id = it.basketitem_id,
                        quantity = 1, product_id = it.product_id,
                        product_pp_id = it.product_pp_id,
                        product_color_id = it.product_color_id,
                        price = it.price,
                        isChecked = false,
                        reason = null,
                    )
                )
            }

            withContext(Dispatchers.Main) {
                productsReturn.value = rows
                returnOptions.value = response
                showLoading.value = false
            }
        }
    }

    private var orderId: String = ""

    /**
     * Exposes the same LiveData object as productsReturn, so observers see every in-place change.
     */
    val availableProductsReturn: MutableLiveData<ArrayList<ProductReturn>>
        get() = productsReturn

    fun getReturnOptionsData(): MutableLiveData<ReturnOptions> = returnOptions
    fun getReturnOptionsReasons(): ArrayList<ReturnReason>? {
        return returnOptions.value?.return_reasons
    }
    fun isReturnCreated(): MutableLiveData<ReturnInfo> = returnCreatedInfo
    fun isShowProgressView(): MutableLiveData<Boolean> = showLoading

    fun setProductChecked(
        returnProduct: ReturnProduct,
        isChecked: Boolean
    ) {
        getProductById(returnProduct)?.apply {
            this.isChecked = isChecked
            // Reassigning the same list is what notifies observers after the in-place change. A
            // ReturnProduct with no matching row changes nothing.
            productsReturn.value = productsReturn.value
        }
    }

    fun setProductQuantity(returnProduct: ReturnProduct, quantity: Int) {
        getProductById(returnProduct)?.apply {
            this.quantity = quantity
            productsReturn.value = productsReturn.value
        }
    }

    fun setProductReason(returnProduct: ReturnProduct, returnReason: ReturnReason) {
        getProductById(returnProduct)?.apply {
            this.reason = returnReason
            productsReturn.value = productsReturn.value
        }
    }

    fun showActionButton(): Boolean {
        // Every checked product needs a reason, and at least one must be checked
        var hasChecked = false
        productsReturn.value?.forEach {
            if (it.isChecked) {
                // The first checked row without a reason decides the result at once.
                if (it.reason == null) return false
                hasChecked = true
            }
        }
        // False when no row is checked or the list is empty or null.
        return hasChecked
    }

    /**
     * Unlike the private overload, this searches the server's options rather than the editable
     * rows. It skips null entries.
     */
    fun getProductById(basketitem_id: Int): ReturnProduct? {
        return returnOptions.value?.return_products?.firstOrNull {
            it != null && it.basketitem_id == basketitem_id
        }
    }
}
