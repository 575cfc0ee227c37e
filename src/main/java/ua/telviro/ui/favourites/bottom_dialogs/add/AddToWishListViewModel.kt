/*
 * Backs a dialog that lists a product's wishlists page by page and adds the product to a chosen
 * list. Callers set productUuid and source first. getWishLists then fetches pages on the IO
 * dispatcher, continuing from the stored cursor. addToWishList posts the item and, on success,
 * marks the list and posts an event. Results and loading flags reach the UI through LiveData set
 * on the main thread, and errors go to notifyError.
 */
package ua.telviro.ui.favourites.bottom_dialogs.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.WishlistItemAdd
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse
import ua.telviro.facilities.EventBus
import ua.telviro.ui.favourites.fragments.common.utils.AddToOpenWishEvent
import ua.telviro.ui.favourites.fragments.common.utils.UpdateOpenWishList

class AddToWishListViewModel(val coroutinesRestApi: CoroutinesRestApi) : ViewModel() {
    val notifyError = MutableLiveData<Throwable>()
    private val updateCustomWishlist = MutableLiveData<CustomWishlist>()

    val wishListsResponse = MutableLiveData<WishListsResponse>()

    var showProgressView = MutableLiveData(false)


    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)


    var productUuid: String? = null

    var source : Source? = null

    var isLastPage = false
    var cursor: String? = null


    /**
     * Catches exceptions the launched coroutines don't handle themselves, such as a failed
     * getWishLists call. It switches to Main because LiveData.value must be set on the main
     * thread, and it resets both flags so no spinner stays visible.
     */
    private fun exceptionHandler() = CoroutineExceptionHandler { _, th ->
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = th
            showProgressView.value = false
            isLoading.value = false
        }
    }

    fun addToWishList(customWishlist: CustomWishlist) {
        showProgressView.value = true

        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            // A null productUuid is sent as an empty string rather than stopping the request.
            val wishlistItemAdd = WishlistItemAdd(
                this@AddToWishListViewModel.productUuid ?: "",
                this@AddToWishListViewModel.source,
                customWishlist.reference
            )
            // fold is inline, so its lambdas can call withContext. On success the list object
            // itself is flagged, so observers of updateCustomWishlist see that it now holds the
            // product.
            addToWishlistRequest(wishlistItemAdd).fold(
                onSuccess = {
                    customWishlist.has_product_key = true

                    withContext(Dispatchers.Main) {
                        updateCustomWishlist.value = customWishlist
                        showProgressView.value = false
                        EventBus.postToUi(
                            AddToOpenWishEvent(
                                UpdateOpenWishList(
                                    productUuid,
                                    customWishlist.reference
                                )
                            )
                        )
                    }

                },
                onFailure = { th ->
                    withContext(Dispatchers.Main) {
                        notifyError.value = th
                        showProgressView.value = false
                        isLoading.value = false
                    }
                }
            )
        }

    }

    /**
     * A non-2xx response becomes an HttpException failure, and any thrown error also becomes a
     * failure. Both then reach addToWishList's onFailure branch instead of the exception handler.
     */
    private suspend fun addToWishlistRequest(wishlistItemAdd: WishlistItemAdd): Result<Void?> =
        withContext(Dispatchers.IO) {
            try {
                val response = coroutinesRestApi.addToWishlist(wishlistItemAdd)
                if (response.isSuccessful) {
                    Result.success(response.body())
                } else Result.failure(HttpException(response))
            } catch (ex: Throwable) {
                Result.failure(ex)
            }
        }

    fun getUpdateCustomWishlist(): MutableLiveData<CustomWishlist> {
        return updateCustomWishlist
    }

    /**
     * Returns the same LiveData as getUpdateCustomWishlist.
     */
    fun getUpdateWishListItem(): MutableLiveData<CustomWishlist> {
        return updateCustomWishlist
    }



    fun getWishLists() {
        // Without a product id there is nothing to query, so the call does nothing and isLoading
        // stays false.
        if (productUuid == null) return
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            // Requests the page after the stored cursor, which is null before any page has loaded,
            // with a page size of 15.
            val wishListsResponse =
                coroutinesRestApi.getWishListsForBottomMenu(
                    productUuid!!,
                    cursor,
                    15,
                    1
                )
            withContext(Dispatchers.Main) {
                cursor = wishListsResponse.cursor

                // A null cursor in the response means there are no more pages. For example, a
                // cursor of "abc" keeps paging, while null sets isLastPage to true.
                isLastPage = cursor == null
                this@AddToWishListViewModel.wishListsResponse.value = wishListsResponse
                isLoading.value = false
            }
        }
    }

    fun isShowLoadingView(): LiveData<Boolean> {
        return isLoading
    }

    fun isShowProgressView(): LiveData<Boolean> {
        return showProgressView
    }
    /**
     * Seeds the state from a response loaded elsewhere, so the next getWishLists call continues
     * after that response's cursor and respects its last-page status.
     */
    fun setWishListsResponse(wishListsResponse: WishListsResponse) {
        this.wishListsResponse.value =wishListsResponse
        this.cursor = wishListsResponse.cursor
        this.isLastPage = cursor == null
    }



}
