/*
 * Factory that gives ViewModelProvider a PayOrdersViewModel built from the rest API, the two
 * controllers and the order id passed to its constructor. Any class it cannot serve is rejected
 * with an IllegalArgumentException.
 */
package ua.telviro.ui.orders.compose.fragment.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi

class PayOrderViewModelFactory(
        val restApi : CoroutinesRestApi,
        var authController: AuthController,
        var profileController: ProfileController,
        var orderId: String)
    :
    ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a new
        // PayOrdersViewModel returned as T.
        if (modelClass.isAssignableFrom(PayOrdersViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PayOrdersViewModel(restApi, authController, profileController, orderId) as T
        }
        // This is reached for any class that PayOrdersViewModel cannot be assigned to.
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
