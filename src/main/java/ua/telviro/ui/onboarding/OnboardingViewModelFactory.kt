/*
 * Supplies OnboardingViewModel instances built on the given REST API to ViewModelProvider, and
 * rejects requests for any other class.
 */
package ua.telviro.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class OnboardingViewModelFactory(val restApi: CoroutinesRestApi): ViewModelProvider.Factory{
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, for which the cast
        // still holds.
        if (modelClass.isAssignableFrom(OnboardingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OnboardingViewModel(restApi) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
