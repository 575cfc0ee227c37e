/*
 * Gives ViewModelProvider new WarehouseCityViewModel instances, passing each one the stored API
 * client and content controller.
 */
package ua.telviro.ui.address.city

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.CoroutinesRestApi

class WarehouseCityViewModelFactory(
    val restApi: CoroutinesRestApi,
    var contentController: ContentController
) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype such as ViewModel itself; any
        // other class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(WarehouseCityViewModel::class.java)) {
            return WarehouseCityViewModel(restApi, contentController) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
