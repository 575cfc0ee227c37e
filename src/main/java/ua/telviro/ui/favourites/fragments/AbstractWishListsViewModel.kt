/*
 * Loads wish lists through a subclass-supplied suspend request and exposes items, loading state
 * and errors as LiveData. getWishLists runs the request on the Default dispatcher, then on Main
 * stores the cursor, derives isLastPage and publishes the items; failures go to a handler that
 * publishes the error. loadMore and refresh both go through getWishLists.
 */
package ua.telviro.ui.favourites.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse

abstract class AbstractWishListsViewModel(open val restApi: CoroutinesRestApi) : ViewModel() {

    fun showError(): LiveData<Throwable> = notifyError
    val wishListsData: LiveData<ArrayList<CustomWishlist>>
        get() = _wishListsData
    val isShowLoadingView: LiveData<Boolean>
        get() = isNotRefreshing

    val notifyError: MutableLiveData<Throwable> = MutableLiveData()
    private val _wishListsData: MutableLiveData<ArrayList<CustomWishlist>> = MutableLiveData()
    var isNotRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    var cursor: String? = null
    var isLastPage = false
    var isLoading = false
    var needRefresh = false
    var refresh = false

    /**
     * Relaunches on Main because LiveData.value must be set on the main thread, and clears
     * isLoading so later calls are not blocked.
     */
    private fun exceptionHandler(): CoroutineExceptionHandler =
        object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                viewModelScope.launch(Dispatchers.Main) {
                    notifyError.value = exception
                    isLoading = false
                    isNotRefreshing.value = false
                }
            }
        }

    abstract suspend fun getWishListsRequest(): WishListsResponse?

    fun getWishLists(mIsNotRefreshing: Boolean = true) {
        // isLoading guards against overlapping requests; a second call while one is in flight
        // returns at once.
        if (isLoading)
            return
        isLoading = true
        if (isNotRefreshing.value == true)
            return
        isNotRefreshing.value = mIsNotRefreshing
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            val wishLists: WishListsResponse? = getWishListsRequest()
            withContext(Dispatchers.Main) {
                isLoading = false
                isNotRefreshing.value = false
                cursor = wishLists?.cursor
                // A null cursor marks the last page, after which loadMore does nothing.
                isLastPage = cursor == null
                // Replaces the published list with this response's items rather than appending
                // them.
                _wishListsData.value = wishLists?.items
            }
        }
    }

    fun loadMore() {
        if (cursor == null && isLastPage)
            return
        // Requests more only once a list exists, so the first page must come from getWishLists or
        // setWishListsData.
        if (!wishListsData.value.isNullOrEmpty())
            getWishLists()
    }

    fun refresh() {
        cursor = null
        isLastPage = false
        refresh = true
        // Clears the current list in place; this mutation alone does not notify observers.
        wishListsData.value?.clear()
        getWishLists(true)
    }

    fun setWishListsData(data: WishListsResponse?) {
        _wishListsData.value = data?.items
        cursor = data?.cursor
    }

    companion object {
        const val ITEM_LIMIT = 4
        const val LIST_LIMIT = 10
    }
}
