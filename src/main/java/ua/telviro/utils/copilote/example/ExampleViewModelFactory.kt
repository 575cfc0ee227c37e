/*
 * Lets a ViewModelProvider build an ExampleViewModel around the given rest API.
 */
package ua.telviro.utils.copilote.example

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class ExampleViewModelFactory(val restApi: CoroutinesRestApi) : ViewModelProvider.Factory {
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is ExampleViewModel or one of its supertypes; every
        // other class reaches the exception.
        if (modelClass.isAssignableFrom(ExampleViewModel::class.java))
            return ExampleViewModel(restApi) as T
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
