/*
 * Builds a CashbackInfoViewModel for a ViewModelProvider from the REST API and profile controller
 * it was given, and refuses any other requested class.
 */
package ua.telviro.ui.cashback.expiration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi

class CashbackExpirationViewModelFactory(
    private val api: CoroutinesRestApi,
    private val profileController: ProfileController,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for CashbackInfoViewModel or any supertype of it, so a request for plain
        // ViewModel also gets one.
        if (modelClass.isAssignableFrom(CashbackInfoViewModel::class.java)) {
            return CashbackInfoViewModel(
                api,
                profileController
            ) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
