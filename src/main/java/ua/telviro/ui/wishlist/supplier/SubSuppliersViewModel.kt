/*
 * Loads subscribed suppliers from the REST API one page at a time and exposes the page, a loading
 * flag and an error flag as LiveData. getFavSuppliers fetches on Dispatchers.Default, then
 * switches to Main to update cursor, isLastPage and the list. loadMore asks for the next page with
 * the stored cursor. refresh clears paging state and reloads without the loading indicator.
 */
package ua.telviro.ui.wishlist.supplier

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
import ua.telviro.data.wishlist.suppliers.FavSupplier

class SubSuppliersViewModel (
    val restApi: CoroutinesRestApi
) : ViewModel() {

    var cursor: String? = null
    var isLastPage = false
    var refresh = false
    private val notifyError: MutableLiveData<Boolean> = MutableLiveData()
    val suppliersList: MutableLiveData<List<FavSupplier>> = MutableLiveData()
    var isLoading = MutableLiveData(false)
    private var loadJob: Job? = null

    /**
     * Each launch gets its own handler, which posts to Main so that both LiveData values are set
     * on the main thread.
     */
    private fun exceptionHandler() = CoroutineExceptionHandler { _, _ ->
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = true
            isLoading.value = false
        }
    }

    fun getFavSuppliers(showLoad: Boolean = true) {

        // Blocks a second request while a visible load is in progress.
        if (isLoading.value == true)
            return

        isLoading.value = showLoad
        notifyError.value = false

        loadJob = viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            val item = restApi.getFavSuppliersList(cursor)
            withContext(Dispatchers.Main) {
                isLoading.value = false
                cursor = item.cursor
                // A response without a cursor, for example the last page, sets isLastPage true,
                // and loadMore then makes no further request.
                isLastPage = cursor == null
                item.items.forEach {
                    it.mIsSubscribed = true
                }
                // Observers get only the items of this page, not a list built up across pages.
                suppliersList.value = item.items
            }
        }
    }

    fun isShowLoadingView(): LiveData<Boolean> {
        return isLoading
    }

    fun showError(): LiveData<Boolean> {
        return notifyError
    }

    fun loadMore() {
        if (cursor != null || !isLastPage) {
            getFavSuppliers()
        }
    }

    fun refresh() {
        // Cancelling the job and clearing isLoading first keeps the guard in getFavSuppliers from
        // rejecting the reload.
        loadJob?.cancel()
        isLoading.value = false
        cursor = null
        isLastPage = false
        refresh = true
        getFavSuppliers(false)
    }
}
