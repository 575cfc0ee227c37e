/*
 * Builds WarehouseSearchStreetViewModel for ViewModelProvider, passing the REST API, content
 * controller, checkout state and details type in the order its constructor takes them.
 */
package ua.telviro.ui.address.city

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.address.offices.details.DetailsType

class WarehouseSearchStreetViewModelFactory(val restApi: CoroutinesRestApi,
                                            var contentController: ContentController,
                                            var mCheckoutState: CheckoutState,
                                            var detailsType: DetailsType)
    : ViewModelProvider.Factory
{
    // T is erased at runtime, so the cast is unchecked; the isAssignableFrom check before it makes
    // the cast hold.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that this view model cannot be assigned to throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(WarehouseSearchStreetViewModel::class.java)) {
            return WarehouseSearchStreetViewModel(restApi, contentController, mCheckoutState, detailsType) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
