/*
 * Gives ViewModelProvider a way to build MainViewModel, which needs the REST API passed to its
 * constructor.
 */
package ua.telviro.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class MainViewModelFactory(val restApi: CoroutinesRestApi) : ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            MainViewModel(restApi) as T
        } else {
            // Any other requested class fails here.
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

}
