/*
 * Loads popular wish lists, plus public wish lists when the user is authorized, from the REST API
 * and publishes the responses through LiveData that the UI observes. Each request method first
 * sets the loading flag on the calling thread. It then launches in viewModelScope on the IO
 * dispatcher with the shared exception handler, and switches to the main dispatcher to write
 * results and clear the flag. On failure the handler posts the throwable to notifyError and clears
 * the loading flag instead.
 */
package ua.telviro.ui.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse

class FavouritesViewModel constructor(
    val restApi: CoroutinesRestApi,
    val authController: AuthController
) : ViewModel() {

    val notifyError = MutableLiveData<Throwable>()

    private val isLoading = MutableLiveData(false)

    private val wishListsPopularResponse = MutableLiveData<WishListsResponse>()
    private val wishListsPublicResponse = MutableLiveData<WishListsResponse>()

    val isShowPopularData = MutableLiveData<Boolean>(null)

    // Reports coroutine failures on the main thread and stops the loading state
    private fun exceptionHandler(): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            run {
                // The handler may run on an IO thread, and LiveData.value may only be set on the
                // main thread, so these writes are wrapped in a new main-dispatcher launch.
                viewModelScope.launch(Dispatchers.Main) {
                    notifyError.value = exception

                    isLoading.value = false
                }
            }
        }

    private suspend fun getPopularWishListsRequest() =
        restApi.getPopularWishLists(
            listsLimit = 10
        )

    private suspend fun getPublicWishListsRequest() =
        restApi.getWishLists(
            isPublic = true,
            listsLimit = 10
        )

    fun getShowPopularData() {
        // Authorization is read once before launching, so the same answer decides both whether the
        // public request runs and whether its result is published.
        val fetchPublic = authController.authorized()
        // Set synchronously so observers see loading before the coroutine starts; like any
        // LiveData.value write, this call must come from the main thread.
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            // Both requests start concurrently through async, so an authorized user waits for the
            // slower of the two rather than for their sum.
            val popularDeferred = async { getPopularWishListsRequest() }
            val publicDeferred = if (fetchPublic) {
                async { getPublicWishListsRequest() }
            } else null

            val popularWishLists = popularDeferred.await()
            val publicWishLists = publicDeferred?.await()

            val itemsJoined = ArrayList<Any?>()
            val popularItems = popularWishLists.items
            itemsJoined.addAll(popularItems ?: emptyList())
            if (publicWishLists != null) {
                val publicItems = publicWishLists.items
                itemsJoined.addAll(publicItems ?: emptyList())
            }

            withContext(Dispatchers.Main) {
                wishListsPopularResponse.value = popularWishLists
                if (fetchPublic) {
                    wishListsPublicResponse.value = publicWishLists
                }
                // True only when the popular response has at least one item; an empty list or null
                // items gives false.
                isShowPopularData.value = !popularWishLists.items.isNullOrEmpty()

                isLoading.value = false
            }
        }
    }

    fun getWishLists() {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val wishLists = restApi.getPopularWishLists(
                listsLimit = 10
            )

            withContext(Dispatchers.Main) {
                isLoading.value = false
                wishListsPopularResponse.value = wishLists
            }
        }
    }

    fun isShowLoadingView(): LiveData<Boolean> {
        return isLoading
    }

    fun getPopularWishListsResponse(): LiveData<WishListsResponse> {
        return wishListsPopularResponse
    }

    fun getPublicWishListsResponse(): LiveData<WishListsResponse> {
        return wishListsPublicResponse
    }

    fun showError(): LiveData<Throwable> {
        return notifyError
    }

}
