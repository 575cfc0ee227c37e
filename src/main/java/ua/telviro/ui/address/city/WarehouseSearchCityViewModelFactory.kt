/*
 * Builds WarehouseSearchCityViewModel for ViewModelProvider, passing in the REST API and content
 * controller that its constructor needs.
 */
package ua.telviro.ui.address.city

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.CoroutinesRestApi

class WarehouseSearchCityViewModelFactory(val restApi: CoroutinesRestApi,
                                          var contentController: ContentController)
    : ViewModelProvider.Factory
{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts any supertype of the view model; every other class throws.
        if (modelClass.isAssignableFrom(WarehouseSearchCityViewModel::class.java)) {
            return WarehouseSearchCityViewModel(restApi, contentController) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
