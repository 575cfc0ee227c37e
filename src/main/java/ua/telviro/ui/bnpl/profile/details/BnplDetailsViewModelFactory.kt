/*
 * Creates BnplDetailsViewModel with the application and REST API service for any requested class
 * it can be assigned to. Any other class raises IllegalArgumentException instead of falling back
 * to the default factory.
 */
package ua.telviro.ui.bnpl.profile.details

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class BnplDetailsViewModelFactory(private val application: Application, private val apiService: CoroutinesRestApi) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BnplDetailsViewModel::class.java)) {
            return BnplDetailsViewModel(application, apiService) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
