/*
 * Builds a PostOfficesViewModel from the REST API, content controller, checkout state and details
 * type passed to the factory, for ViewModelProvider to hand out.
 */
package ua.telviro.ui.address.offices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.address.offices.details.DetailsType

class PostOfficesViewModelFactory(
    val restApi: CoroutinesRestApi,
    var contentController: ContentController,
    var mCheckoutState: CheckoutState,
    var detailsType: DetailsType
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts PostOfficesViewModel or any supertype of it. Asking for
        // ViewModel::class.java also yields a PostOfficesViewModel, while a subclass of it falls
        // through to the exception.
        if (modelClass.isAssignableFrom(PostOfficesViewModel::class.java)) {
            return PostOfficesViewModel(
                restApi,
                contentController,
                mCheckoutState,
                detailsType
            ) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }

}
