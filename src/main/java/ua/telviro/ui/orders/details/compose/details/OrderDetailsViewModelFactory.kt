/*
 * Builds NewOrderDetailsViewModel for ViewModelProvider, handing it the REST API and the auth,
 * profile and content controllers held by the factory. Any requested class the view model cannot
 * be assigned to fails with IllegalArgumentException.
 */
package ua.telviro.ui.orders.details.compose.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bank.ApiMarker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.content.ContentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi

class OrderDetailsViewModelFactory(val restApi: CoroutinesRestApi, var authController: AuthController, var profileController: ProfileController, var contentController: ContentController) : ViewModelProvider.Factory {
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is NewOrderDetailsViewModel or a supertype of
        // it, such as ViewModel itself.
        if (!modelClass.isAssignableFrom(NewOrderDetailsViewModel::class.java)) {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
        // The unchecked cast is sound because the check above ensured T accepts this instance.
        return NewOrderDetailsViewModel(restApi, authController, profileController, contentController) as T
    }
}
