/*
 * Creates NewOrdersViewModel for a ViewModelProvider, passing it the REST API and the auth,
 * profile and content controllers held by this factory.
 */
package ua.telviro.ui.orders.compose.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bank.ApiMarker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.content.ContentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi

class OrdersReviewViewModelFactory constructor(val restApi: CoroutinesRestApi,
                                               var authController: AuthController,
                                               var profileController: ProfileController,
                                               var contentController: ContentController
                                            ) : ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts NewOrdersViewModel or any supertype of it, such as ViewModel
        // itself; the unchecked cast to T then succeeds for those.
        if (modelClass.isAssignableFrom(NewOrdersViewModel::class.java)) {
            return NewOrdersViewModel(
                restApi,
                authController,
                profileController,
                contentController
            ) as T
        }

        // Any other requested class fails here.
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
