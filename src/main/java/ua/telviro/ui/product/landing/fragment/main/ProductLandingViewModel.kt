/*
 * Turns fetch intents into screen state. The fragment sends FetchProductLanding into an unlimited
 * channel; the collector started in init calls getProductInfo, which posts Loading(true), fetches
 * the landing and, for authorized users, the wishlist, then posts Loading(false) and
 * ProductLandingViews. On failure it posts Error and then Loading(false). State is exposed
 * read-only as LiveData starting from Idle.
 */
package ua.telviro.ui.product.landing.fragment.main

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.ApiMarker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.product.landing.ProductLandingResponse
import ua.telviro.ui.product.landing.fragment.intent.ProductLandingIntent
import ua.telviro.ui.product.landing.fragment.intent.ProductLandingState

@ApiMarker
class ProductLandingViewModel(
    val restApi: CoroutinesRestApi,
    val authController: AuthController
) : ViewModel() {

    private val viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    /**
     * Unlimited capacity means send never suspends; intents queue and are taken by the single
     * collector in order.
     */
    val productLandingIntent = Channel<ProductLandingIntent>(Channel.UNLIMITED)
    private val mutableState = MutableLiveData<ProductLandingState>(ProductLandingState.Idle)
    val state: LiveData<ProductLandingState> get() = mutableState

    init {
        handleIntent()
    }

    private suspend fun getProduct(productId: String?, campaign: Int?, cacheSegment: String?): ProductLandingResponse {
        return restApi.getProductLandingAsync(productId, campaign, cacheSegment)
    }

    /**
     * Checks the wishlist for a one-item list; the unchecked cast lets a null id through as a list
     * element.
     */
    private suspend fun getWishList(productId: String?): Wishlist {
        @Suppress("UNCHECKED_CAST")
        return restApi.getWishlistCheck(arrayListOf(productId) as ArrayList<String>)
    }

    /**
     * The collector handles intents one at a time, but getProductInfo launches its own coroutine
     * and returns at once, so several fetches can run together and post results in completion
     * order.
     */
    private fun handleIntent() {
        viewModelScope.launch {
            productLandingIntent.receiveAsFlow().collect {
                when (it) {
                    is ProductLandingIntent.FetchProductLanding -> {
                        getProductInfo(it.productId, it.campaign, it.cache_segment)
                    }
                }
            }
        }
    }

    fun getProductInfo(productId: String?, campaign: Int?, cacheSegment: String?) {
        // The catch below handles Exceptions; this handler receives other Throwables that escape
        // the launch and posts the same Error and Loading(false) pair.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Log.e("ProductLandingViewModel", "Перехоплено виняток: ${throwable.message}", throwable)
            mutableState.value = ProductLandingState.Error(throwable)
            mutableState.value = ProductLandingState.Loading(false)
        }
        mutableState.value = ProductLandingState.Loading(true)
        viewModelScope.launch(exceptionHandler) {
            try { coroutineScope {
                Log.d("ProductLandingViewModel", "Початок API викликів")
                // The landing request is started before the wishlist is awaited, so the two
                // requests can overlap.
                val productLanding = async { getProduct(productId, campaign, cacheSegment) }
                val wishList = if (authController.authorized()) {
                    Log.d("ProductLandingViewModel", "User is authorized")
                    async {
                        Log.d("ProductLandingViewModel", "Fetching wishlist")
                        getWishList(productId)
                    }.await().also {
                        Log.d("ProductLandingViewModel", "Wishlist fetched successfully")
                    }
                } else {
                    null
                }
                Log.d("ProductLandingViewModel", "Before await productLanding")
                val productLandingResponse = productLanding.await()
                Log.d("ProductLandingViewModel", "Before after productLanding")
                Log.d("ProductLandingViewModel", "Оновлення стану до Loading(false)")
                // setValue delivers each value at once to active observers, so render hides the
                // progress before drawing the views.
                mutableState.value = ProductLandingState.Loading(false)
                Log.d("ProductLandingViewModel", "Оновлення стану до ProductLandingViews")
                mutableState.value =
                    ProductLandingState.ProductLandingViews(productLandingResponse, wishList)
                Log.d("ProductLandingViewModel", "Стан успішно оновлено")
            } } catch (e: Exception) {
                Log.e("ProductLandingViewModel", "Необроблений виняток: ${e.message}", e)
                // Error is delivered first and Loading(false) then hides the progress view.
                mutableState.value = ProductLandingState.Error(e)
                mutableState.value = ProductLandingState.Loading(false)
            }
        }
    }
}
