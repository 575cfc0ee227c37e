/*
 * Holds the thank-you screen state and two optional callbacks that the host sets before calling
 * in. load fetches the landing for the order id into uiState, or calls onFinish when there is no
 * id. checkIfFirstOrder calls onFirstOrderTracked when the order list holds exactly one order,
 * unless a stored flag is already set.
 */
package ua.telviro.ui.thankyou

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.utils.TinyDB

private const val HAS_FIRST_ORDER = "has_orders"

class ThankYouViewModel(
    private val api: CoroutinesRestApi,
    private val orderId: String?,
) : ViewModel() {

    var onFinish: (() -> Unit)? = null
    var onFirstOrderTracked: ((String?) -> Unit)? = null

    private val _uiState = MutableStateFlow<ThankYouUiState>(ThankYouUiState.Loading)
    val uiState: StateFlow<ThankYouUiState> = _uiState.asStateFlow()

    fun checkIfFirstOrder(
        context: Context,
        paymentAnalyticNumber: String?
    ) {
        val tinyDB = TinyDB(context)
        val hasFirstOrder = tinyDB.getBoolean(HAS_FIRST_ORDER)

        // The flag is only read here, never written; while it is true, no request is made.
        if (hasFirstOrder)
            return

        viewModelScope.launch {
            try {
                val orders = api.getOrders(null)

                // An absent or empty list skips tracking, and so do two or more orders; exactly
                // one counts as the first. Failures are swallowed so the screen is unaffected.
                if (orders.items?.isEmpty() == false) {
                    val isOrdersOneElement = orders.items!!.size == 1
                    if (isOrdersOneElement) {
                        onFirstOrderTracked?.invoke(paymentAnalyticNumber)
                    }
                }

            } catch (e: java.lang.Exception) {
                //тут нічого не робимо
            }
        }
    }

    fun load() {
        if (orderId.isNullOrEmpty()) {
            onFinish?.invoke()
        } else {
            viewModelScope.launch {
                try {
                    val lending = api.getThankYouLanding(orderId)
                    _uiState.value = ThankYouUiState.Success(lending)
                } catch (e: Exception) {
                    _uiState.value = ThankYouUiState.Error(e)
                }
            }
        }
    }
}
