/*
 * Builds the pre-onboarding view model with the REST api it needs, because ViewModelProvider's
 * default factory cannot pass constructor arguments.
 */
package ua.telviro.ui.preonbording

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ua.telviro.data.rest.CoroutinesRestApi

class PreOnboardingViewModelFactory(
    private val api: CoroutinesRestApi
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel; any unrelated
        // class reaches the throw below.
        if (modelClass.isAssignableFrom(PreOnbordingViewModel::class.java)) {

            @Suppress("UNCHECKED_CAST")
            return PreOnbordingViewModel(api) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
