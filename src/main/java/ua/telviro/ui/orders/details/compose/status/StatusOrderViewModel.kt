/*
 * Keeps the Compose state for an order's status screen: the order details, a status list derived
 * from their tracking entries, a loading flag and a typed error. getStatusList must run first,
 * because updateOrderProlong does nothing while orderDetailsState is null. A prolong request runs
 * on IO and patches parcel_ttl on the matching tracking entries. It then reassigns the details to
 * force recomposition and posts a refresh event on Main. Any failure goes through a handler that
 * sets a PROLONG error and clears loading.
 */
package ua.telviro.ui.orders.details.compose.status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.OrderStatus
import ua.telviro.data.rest.entities.api2.order.ParcelTtlResponse
import ua.telviro.data.rest.entities.api2.order.StoragePeriod
import ua.telviro.facilities.EventBus
import ua.telviro.ui.orders.compose.fragment.data.ProlongOrderData
import ua.telviro.ui.orders.compose.fragment.data.RefreshOrderStatus
import ua.telviro.utils.compose.ErrorStateCompose
import ua.telviro.utils.compose.ExceptionType
import ua.telviro.utils.compose.emptyTypedError

class StatusOrderViewModel(var restApi: CoroutinesRestApi) : ViewModel() {

    enum class ExceptionDetailsType : ExceptionType {
        PROLONG
    }

    /**
     * A new handler is built for each launch. It hops to Main before writing Compose state,
     * because the failure may surface on an IO thread.
     */
    private fun exceptionHandler(exceptionType: ExceptionType) =
        CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                orderReturnErrorState.value =
                    ErrorStateCompose.ErrorStateTyped(throwable, exceptionType)
                showLoading.value = false
            }
        }

    val showLoading: MutableState<Boolean> = mutableStateOf(false)

    val orderReturnErrorState: MutableState<ErrorStateCompose.ErrorStateTyped> =
        mutableStateOf(emptyTypedError)

    fun clearError() {
        orderReturnErrorState.value = emptyTypedError
    }


    val orderStatusList = mutableStateOf(ArrayList<OrderStatus>())

    /**
     * neverEqualPolicy makes every assignment notify readers, even when the same object is set
     * again, which updateProlongStatus depends on.
     */
    val orderDetailsState = mutableStateOf<OrderDetails?>(null, neverEqualPolicy())

    val showProlongView: MutableLiveData<Boolean> = MutableLiveData()

    fun getStatusList(orderDetails: OrderDetails) {
        orderDetailsState.value = orderDetails
        // This ends as the last tracking entry whose state is not PASSIVE, or null if every entry
        // is passive, in which case nothing is removed.
        var current: OrderStatus? = null
        ArrayList<OrderStatus>().apply {
            orderDetails.tracking.forEach {
                add(it)
                if (it.state != OrderStatus.OrderStatusState.PASSIVE) {
                    current = it
                }
            }

            // Drop passive statuses that precede the last non-passive one
            current?.let { ref ->
                val i = this.iterator()
                while (i.hasNext()) {
                    val it = i.next()
                    // Example: for tracking [P1, A, P2, B, P3], current is B. P1 and P2 are
                    // removed, the loop stops at B, and P3 stays, giving [A, B, P3].
                    if (ref == it) {
                        break
                    } else if (it.state == OrderStatus.OrderStatusState.PASSIVE) {
                        i.remove()
                    }
                }
            }
        }.let {
            orderStatusList.value = it
        }
    }

    fun updateOrderProlong(days: Int) {
        orderDetailsState.value?.let { orderDetails ->
            showLoading.value = true
            viewModelScope.launch(Dispatchers.IO + exceptionHandler(ExceptionDetailsType.PROLONG)) {
                showLoading.value = true
                val response = restApi.updateStoragePeriod(
                    StoragePeriod(days, orderDetails.id)
                )
                updateProlongStatus(response)
                // If the request throws, this block is skipped and the exception handler resets
                // loading instead.
                withContext(Dispatchers.Main) {
                    EventBus.post(
                        RefreshOrderStatus(
                            ProlongOrderData(
                                orderId = orderDetails.id,
                                parcelTtlResponse = response
                            )
                        )
                    )
                    showLoading.value = false
                }
            }
        }
    }

    /**
     * Every tracking entry whose name equals the current status name gets the new parcel_ttl.
     * Nothing happens if no details are loaded.
     */
    fun updateProlongStatus(parcelTtlResponse: ParcelTtlResponse) {
        val statusList = orderDetailsState.value?.tracking
        val status: String? = orderDetailsState.value?.current_status?.name
        statusList?.forEach {
            if (it.name == status) {
                it.parcel_ttl = parcelTtlResponse.parcel_ttl
            }
        }

        // The self-assignment still notifies observers because of neverEqualPolicy, so the UI
        // re-reads the entries that were changed in place.
        orderDetailsState.value = orderDetailsState.value
    }
}
