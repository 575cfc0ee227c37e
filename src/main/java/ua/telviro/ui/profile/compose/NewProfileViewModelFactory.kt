/*
 * Creates NewProfileViewModel from the REST API, auth controller, cookie manager and host provider
 * passed to the factory. Asking for any other class throws IllegalArgumentException.
 */
package ua.telviro.ui.profile.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.net.CookieManager
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi

class NewProfileViewModelFactory(
    private val coroutinesRestApi: CoroutinesRestApi,
    private val authController: AuthController,
    private val cookieManager: CookieManager,
    private val hostProvider: HostProvider,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself returns a
        // NewProfileViewModel too.
        if (modelClass.isAssignableFrom(NewProfileViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewProfileViewModel(
                coroutinesRestApi,
                authController,
                cookieManager,
                hostProvider
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
