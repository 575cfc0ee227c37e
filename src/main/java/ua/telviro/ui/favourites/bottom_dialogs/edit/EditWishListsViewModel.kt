/*
 * Creates and edits wish lists through the REST API and publishes the outcome as LiveData. Each
 * call raises the progress flag on the caller's thread, runs the request on the Default
 * dispatcher, then switches to Main to store the resulting list and lower the flag. Failures go to
 * notifyError, either through the shared exception handler or, for edits, as an HttpException
 * built from an unsuccessful response.
 */
package ua.telviro.ui.favourites.bottom_dialogs.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.favourites.create_new.CreateWishListBody
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist

class EditWishListsViewModel(
    val coroutinesRestApi: CoroutinesRestApi,
) : ViewModel() {

    val notifyError = MutableLiveData<Throwable>()

    private val showProgressView = MutableLiveData<Boolean>()

    private val customWishlist: MutableLiveData<CustomWishlist> =
        MutableLiveData<CustomWishlist>()
    val isShowLoadingView: LiveData<Boolean>
        get() = showProgressView

    val customWishList: MutableLiveData<CustomWishlist>
        get() = customWishlist

    // Reports the failure on the main thread and hides the progress view.
    private fun exceptionHandler() = CoroutineExceptionHandler { _, ex ->
        viewModelScope.launch(Main) {
            notifyError.value = ex
            showProgressView.value = false
        }
    }

    fun createNewWishList(listName: String, isPublic: Boolean) {
        // This uses setValue, so callers must be on the main thread.
        showProgressView.value = true
        viewModelScope.launch(Default + exceptionHandler()) {
            // Unlike editWishList, no reference is passed here, only the name and visibility.
            val createWishListBody = CreateWishListBody(null, listName, isPublic)
            val customWishlist = coroutinesRestApi.createNewWishLists(createWishListBody)
            withContext(Main) {
                // The qualified name is needed because the local val above shadows the field.
                this@EditWishListsViewModel.customWishlist.value = customWishlist
                showProgressView.value = false
            }
        }
    }

    fun editWishList(
        currentCustomWishlist: CustomWishlist,
        listName: String,
        isPublic: Boolean,
    ) {
        showProgressView.value = true
        viewModelScope.launch(Default + exceptionHandler()) {
            val createWishListBody =
                CreateWishListBody(
                    currentCustomWishlist.reference,
                    listName,
                    isPublic
                )
            val editWishListResponse = coroutinesRestApi.editWishList(createWishListBody)
            withContext(Main) {
                // The flag is cleared before branching, so it drops on both success and HTTP
                // failure.
                showProgressView.value = false
                if (editWishListResponse.isSuccessful) {
                    // The caller's object is changed in place and posted again, so observers
                    // receive that same instance with the new name and visibility.
                    with(currentCustomWishlist) {
                        is_public = isPublic
                        list_name = listName
                    }
                    customWishlist.value = currentCustomWishlist
                } else {
                    notifyError.value = HttpException(editWishListResponse)
                }
            }
        }
    }
}
