/*
 * Loads brand items page by page from the REST API and publishes them as LiveData for a screen to
 * observe. getFavBrands runs one fetch at a time on IO, marks every returned item subscribed, then
 * on Main stores the next cursor and posts the page. loadMore and refresh both go through
 * getFavBrands; refresh first cancels the current fetch and resets paging. Failures reach
 * observers through showError.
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
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.brands.BrandSub

class SubBrandsViewModel(val restApi: CoroutinesRestApi) : ViewModel() {
    /**
     * Next-page token from the last response; null before the first load and after the final page.
     */
    var cursor: String? = null
    var isLastPage = false
    var refresh = false
    /**
     * Set false when each load starts and true when a load fails; observers read it through
     * showError.
     */
    private val notifyError = MutableLiveData<Boolean>()

    val brandsList: MutableLiveData<List<BrandSub>> = MutableLiveData()

    var isLoading = MutableLiveData(false)
    var isRefreshing = MutableLiveData(false)
    /**
     * Handle to the current fetch: getFavBrands checks it to refuse overlapping loads, and refresh
     * cancels it.
     */
    private var loadJob: Job? = null

    // Reports a failed load on the main thread
    private fun exceptionHandler(): CoroutineExceptionHandler {
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // handleException runs on the thread where the coroutine failed, an IO thread
                // here, so the LiveData writes move to Main, where setValue must be called.
                viewModelScope.launch(Dispatchers.Main) {
                    notifyError.value = true
                    isLoading.value = false
                }
            }

        }
    }

    fun getFavBrands(showLoad: Boolean = true) {
        // Drops the call while a load is in flight; the job stays active until its Main-thread
        // block finishes or it fails.
        if (loadJob?.isActive == true) return
        // A refresh passes false, so no loading view shows; the guard above still blocks a
        // second call.
        isLoading.value = showLoad
        notifyError.value = false
        loadJob = viewModelScope.launch(
            Dispatchers.IO + exceptionHandler()
        ) {
            val result = restApi.getFavBrandsList(cursor)
            for (brands in result.items) {
                brands.mIsSubscribed = true
            }
            withContext(Dispatchers.Main) {
                isLoading.value = false
                cursor = result.cursor
                // No cursor in the response means no further pages remain.
                isLastPage = cursor === null
                // Replaces the value with this page's items only, not a running list.
                brandsList.value = result.items
            }
        }
    }

    fun loadMore() {
        // Before the first load, cursor is null but isLastPage is false, so the first call still
        // loads.
        if (cursor == null && isLastPage) return
        getFavBrands()
    }

    fun refresh() {
        // Cancelling makes isActive false at once, so the guard in getFavBrands lets the restart
        // through, and a cancelled job does not reach the error handler.
        loadJob?.cancel()
        cursor = null
        isLastPage = false
        refresh = true
        getFavBrands(showLoad = false)
    }


    fun showError(): LiveData<Boolean> {
        return notifyError
    }


    fun isShowLoadingView(): LiveData<Boolean> {
        return isLoading
    }
}
