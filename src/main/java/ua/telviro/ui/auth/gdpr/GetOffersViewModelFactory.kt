/*
 * Supplies GetOffersViewModel with the given restApi. create accepts any class that
 * GetOffersViewModel can be assigned to, such as ViewModel itself, and throws
 * IllegalArgumentException for any other class.
 */
package ua.telviro.ui.auth.gdpr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class GetOffersViewModelFactory(
    val restApi: CoroutinesRestApi
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GetOffersViewModel::class.java))
            return GetOffersViewModel(
                restApi
            ) as T
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
