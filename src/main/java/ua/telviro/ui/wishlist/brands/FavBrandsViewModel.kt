/*
 * Loads the user's favourite brands page by page from the REST API and publishes each page through
 * LiveData. getFavBrands sends the current cursor on the IO dispatcher, then stores the next
 * cursor and the page on the main thread; loadMore and refresh both go through it.
 */
package ua.telviro.ui.wishlist.brands

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.brands.FavBrand

class FavBrandsViewModel(
    val restApi: CoroutinesRestApi,
): ViewModel() {

    /**
     * True after a failed request; cleared when the next request starts.
     */
    private val notifyError = MutableLiveData<Boolean>()
    fun showError(): LiveData<Boolean> = notifyError

    val brandsList = MutableLiveData<List<FavBrand>>()
    var isLoading = MutableLiveData(false)
    fun isShowLoadingView(): LiveData<Boolean> = isLoading
    var isRefreshing = MutableLiveData(false)
    var isLastPage = false
    var refresh = false
    /**
     * Position sent for the next page; null before the first page and after the last one.
     */
    var cursor:String? = null
    private var loadJob: Job? = null

    // Reports the failure on the main thread and stops the loading state.
    private fun exceptionHandler() = CoroutineExceptionHandler { _, _ ->
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = true
            isLoading.value = false
        }
    }

    fun getFavBrands(loading: Boolean = true) {
        // Drops a call while one is in flight, whatever loading flag it was started with.
        if (loadJob?.isActive == true) return
        isLoading.value = loading
        notifyError.value = false

        loadJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            // A null cursor asks for the first page.
            val response = restApi.getFavBrandsList(cursor)
            response.items.forEach {
                it.mIsSubscribed = true
            }
            // This local list shadows the property, hence the qualified name below; each page
            // replaces the published list rather than adding to it.
            val brandsList = response.items.map { FavBrand(it.cursor, it.logo, it.name, it.subscription_count, it.mIsSubscribed) }
            withContext(Dispatchers.Main) {
                isLoading.value = false
                cursor = response.cursor
                // Example: a response whose cursor is null sets isLastPage, so later loadMore
                // calls return without a request.
                isLastPage = cursor == null
                this@FavBrandsViewModel.brandsList.value = brandsList
            }
        }
    }

    fun loadMore() {
        // After refresh the cursor is null but isLastPage is false, so the first page still loads.
        if (cursor == null && this.isLastPage) return
        getFavBrands()
    }

    fun refresh() {
        // Cancelling makes isActive false at once, so the in-flight check in getFavBrands lets the
        // new request start.
        loadJob?.cancel()
        cursor = null
        isLastPage = false
        refresh = true
        getFavBrands(loading = false)
    }
}
