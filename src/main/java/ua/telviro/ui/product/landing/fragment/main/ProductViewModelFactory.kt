/*
 * Builds ProductLandingViewModel with its REST API and auth controller for ViewModelProvider.
 * Because the check is isAssignableFrom, a request for ViewModel itself also succeeds; any other
 * class gets IllegalArgumentException.
 */
package ua.telviro.ui.product.landing.fragment.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi

class ProductViewModelFactory(
    val restApi: CoroutinesRestApi,
    val authController: AuthController
) : ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProductLandingViewModel::class.java)) {
            return ProductLandingViewModel(restApi, authController) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
