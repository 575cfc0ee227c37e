/*
 * Drives a promotion screen: it loads promo info, activates or buys the offer, binds a bank card
 * and polls the card binding status. Each public call first publishes a loading state to one state
 * flow. It then launches a coroutine on the IO dispatcher, and that coroutine replaces the state
 * with a single result: data, error, activation flag, card response or bind status. A shared
 * exception handler turns uncaught failures into an error state on Main. Status polling keeps one
 * job and a main-looper handler, and cancelBankCardStatusJob stops both.
 */
package ua.telviro.ui.checkout.try_black.updated

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.RequestSubscribeBlack
import ua.telviro.utils.RestUtils

class TryBlackPromoViewModel(
    val coroutinesRestApi: CoroutinesRestApi,
) : ViewModel() {

    internal val _promoStateFlow: MutableStateFlow<TryBlackPromoState>
    val promoStateFlow: MutableStateFlow<TryBlackPromoState>

    /**
     * Latest card status check. Each new check cancels it before replacing it.
     */
    private var getBankCardStatusJob: Job? = null

    /**
     * Schedules the delayed re-poll on the main thread. Removing its callbacks drops a pending
     * poll.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Both fields hold the same flow instance. It starts in the loading state, so observers see
     * loading before any request runs.
     */
    init {
        _promoStateFlow = MutableStateFlow(TryBlackPromoState(isLoading = true))
        promoStateFlow = _promoStateFlow
    }

    /**
     * With shouldBuyBlack true and an accept action other than "bind-card", the promo data is
     * never published and activation starts with the button url. A missing action counts as
     * non-bind, and a missing url is passed as an empty string.
     */
    fun getPromoInfo(url: String, shouldBuyBlack: Boolean = false) {
        _promoStateFlow.value = TryBlackPromoState(isLoading = true)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val response = coroutinesRestApi.getBlackPromotionInfo(url)
            withContext(Dispatchers.Main) {
                val body = response.body()
                if (!response.isSuccessful) {
                    _promoStateFlow.value = TryBlackPromoState(isLoading = false, error = HttpException(response))
                } else if (shouldBuyBlack && !isBindCardAction(body?.contentResponse?.blackProposition?.footer?.acceptButton?.action ?: "")) {
                    val url = body?.contentResponse?.blackProposition?.footer?.acceptButton?.url ?: ""
                    activateBlack(url)
                } else {
                    _promoStateFlow.value = TryBlackPromoState(isLoading = false, data = body)
                }
            }
        }
    }

    /**
     * An action matching none of the four ActionType values launches nothing, so the state stays
     * at loading.
     */
    fun activateBlackPromotion(action: String, url: String) {
        _promoStateFlow.value = TryBlackPromoState(isLoading = true)
        when (action) {
            ActionType.BIND_CARD_AND_BUY_BLACK.value -> bindCardAndBuyBlack(url)

            ActionType.BIND_CARD_AND_TRY_BLACK.value -> bindCardAndTryBlack()

            ActionType.TRY_BLACK.value,
            ActionType.BUY_BLACK.value -> activateBlack(url)
        }
    }

    /**
     * Clears a pending re-poll first, so no new check starts after the running one is cancelled.
     */
    fun cancelBankCardStatusJob() {
        handler.removeCallbacksAndMessages(null)
        _promoStateFlow.value = TryBlackPromoState(isLoading = false)
        getBankCardStatusJob?.apply { if (isActive) cancel() }
    }

    /**
     * A PROCESSING status publishes nothing and schedules another call 3000 ms later. The state
     * therefore stays at loading through the whole poll cycle.
     */
    fun checkCardBindStatus(orderReference: String) {
        _promoStateFlow.value = TryBlackPromoState(isLoading = true)
        getBankCardStatusJob?.apply { if (isActive) cancel() }
        getBankCardStatusJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            try {
                val response = coroutinesRestApi.checkCardBindStatus(orderReference)
                if (response.isSuccessful) {
                    val status = response.body()?.status
                    // The bank is still processing the card, poll again later
                    if (status?.name == "PROCESSING") {
                        checkCardBindStatusWithDelay(orderReference)
                    } else {
                        _promoStateFlow.value = TryBlackPromoState(isLoading = false, bindCardStatusEnum = status)
                    }
                } else {
                    _promoStateFlow.value = TryBlackPromoState(isLoading = false, error = HttpException(response))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                _promoStateFlow.value = TryBlackPromoState(isLoading = false, error = e)
            }
        }
    }

    /**
     * Success is judged only by whether the error body has text, not by the status code; non-empty
     * text is parsed into the error message.
     */
    private fun activateBlack(url: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val response = coroutinesRestApi.activateBlackPromotion(url)
            withContext(Dispatchers.Main) {
                val errorMessage = response.errorBody()?.string()
                if (!errorMessage.isNullOrEmpty()) {
                    _promoStateFlow.value =
                        TryBlackPromoState(isLoading = false, error = Throwable(RestUtils.parseErrorMessage(errorMessage)))
                } else {
                    _promoStateFlow.value = TryBlackPromoState(isLoading = false, isActivated = true)
                }
            }
        }
    }

    /**
     * Posts a BLACK subscribe request to the given url and publishes only the card field, which is
     * null when the body is absent.
     */
    private fun bindCardAndBuyBlack(url: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val response = coroutinesRestApi.createCardAndBuyBlack(
                url,
                RequestSubscribeBlack(RequestSubscribeBlack.SubscribeType.BLACK)
            )
            withContext(Dispatchers.Main) {
                if (!response.isSuccessful) {
                    _promoStateFlow.value = TryBlackPromoState(isLoading = false, error = HttpException(response))
                } else {
                    _promoStateFlow.value = TryBlackPromoState(isLoading = false, cardResponse = response.body()?.card)
                }
            }
        }
    }

    /**
     * The card response is published as returned; failures reach the state only through the
     * exception handler.
     */
    private fun bindCardAndTryBlack() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val response = coroutinesRestApi.createBankCard(true)
            withContext(Dispatchers.Main) {
                _promoStateFlow.value = TryBlackPromoState(isLoading = false, cardResponse = response)
            }
        }
    }

    /**
     * At most one delayed check is ever queued, because older callbacks are removed before
     * posting.
     */
    private fun checkCardBindStatusWithDelay(orderReference: String) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            { checkCardBindStatus(orderReference) },
            3000L
        )
    }

    /**
     * Shared by every launch. It publishes the exception as an error state from a new Main
     * coroutine.
     */
    private fun exceptionHandler() = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Dispatchers.Main) {
            _promoStateFlow.value =
                TryBlackPromoState(isLoading = false, error = exception)
        }
    }

    /**
     * Exact, case-sensitive match against "bind-card".
     */
    internal fun isBindCardAction(action: String) = action == BIND_CARD_ACTION

    companion object {
        const val BIND_CARD_ACTION = "bind-card"
    }

    /**
     * The value strings are what activateBlackPromotion compares the incoming action against.
     */
    enum class ActionType(val value: String) {
        BIND_CARD_AND_BUY_BLACK("bind-card-buy-black"),
        BIND_CARD_AND_TRY_BLACK("bind-card-try-black"),
        TRY_BLACK("try-black"),
        BUY_BLACK("buy-black")
    }
}
