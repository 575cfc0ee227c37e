/*
 * Creates ChooseDeliveryTypeViewModel for a ViewModelProvider, handing it the REST API and content
 * controller this factory holds.
 */
package ua.telviro.ui.address.choose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.CoroutinesRestApi

class ChooseDeliveryViewModelFactory(
    val restApi: CoroutinesRestApi,
    var contentController: ContentController,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for ChooseDeliveryTypeViewModel or any of its supertypes, so the cast below
        // holds; any other class throws.
        return if (modelClass.isAssignableFrom(ChooseDeliveryTypeViewModel::class.java)) {
            ChooseDeliveryTypeViewModel(restApi, contentController) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
