/*
 * Loads favourite suppliers page by page through a cursor and exposes them, with loading and error
 * flags, as LiveData. getFavSuppliers fetches on the IO dispatcher, then on Main stores the next
 * cursor, marks every item subscribed and publishes the page; refresh resets paging and cancels
 * any running load first.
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

class FavSuppliersViewModel (
    val restApi: CoroutinesRestApi
) : ViewModel() {

    var cursor: String? = null

    var isLastPage = false

    var refresh = false

    private var loadJob: Job? = null

    /**
     * Failures happen on the IO dispatcher, so the handler switches to Main before setting
     * LiveData values.
     */
    private fun exceptionHandler() = CoroutineExceptionHandler { _, _ ->
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = true
            isLoading.value = false
        }
    }

    private val notifyError = MutableLiveData<Boolean>()

    val suppliersList = MutableLiveData<List<FavSupplier>>()

    var isLoading = MutableLiveData(false)

    fun showError(): LiveData<Boolean> = notifyError

    fun isShowLoadingView(): LiveData<Boolean> = isLoading


    fun refresh() {
        cursor = null
        isLastPage = false
        refresh = true
        loadJob?.cancel()
        isLoading.value = false
        getFavSuppliers(false)
    }

    fun loadMore() {
        // Both conditions hold only after a response returned a null cursor; on the first call
        // isLastPage is still false, so loading proceeds.
        if (cursor == null && isLastPage ) return
        getFavSuppliers()
    }

    fun getFavSuppliers(showLoading: Boolean = true) {
        // This blocks overlapping requests only while isLoading is true, which refresh's call with
        // false never sets.
        if (isLoading.value == true) return

        isLoading.value = showLoading
        notifyError.value = false
        loadJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val favSuppliersResponse = restApi.getFavSuppliersList(cursor)
            withContext(Dispatchers.Main) {
                isLoading.value = false
                cursor = favSuppliersResponse.cursor
                isLastPage = cursor == null
                favSuppliersResponse.items.forEach { it.mIsSubscribed = true }
                // Each response replaces the list value with that page's items.
                suppliersList.value = favSuppliersResponse.items
            }
        }
    }
}
