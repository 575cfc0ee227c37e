/*
 * Builds the lists view model with the shared REST client for ViewModelProvider. create accepts
 * only classes assignable from BnplListsMainViewModel, such as that class itself; any other
 * requested class throws IllegalArgumentException.
 */
package ua.telviro.ui.bnpl.profile.lists.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class BnplListsMainViewModelFactory(
    val restApi: CoroutinesRestApi
) : ViewModelProvider.Factory {
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BnplListsMainViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BnplListsMainViewModel(restApi) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
