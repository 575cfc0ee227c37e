/*
 * Lets a ViewModelProvider build SupplierInfoViewModel from the RestApi, ReviewController and
 * AuthController given to this factory.
 */
package ua.telviro.ui.supplier.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.reviews.ReviewController

class SupplierInfoViewModeFactory constructor(
        val restApi: RestApi,
        val reviewController: ReviewController,
        val authController: AuthController
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself. Any unrelated class
        // throws IllegalArgumentException.
        if(modelClass.isAssignableFrom(SupplierInfoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SupplierInfoViewModel(restApi, reviewController, authController) as T
        } else throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
