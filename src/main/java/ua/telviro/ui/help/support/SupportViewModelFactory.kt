/*
 * Builds SupportViewModel with the given RestApi. Because of the isAssignableFrom check,
 * requesting SupportViewModel or one of its supertypes succeeds, and any other class throws
 * IllegalArgumentException.
 */
package ua.telviro.ui.help.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bank.ApiMarker

import ua.telviro.data.rest.RestApi

class SupportViewModelFactory(val restApi: RestApi) : ViewModelProvider.Factory {
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SupportViewModel::class.java)) {
            return SupportViewModel(restApi) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
