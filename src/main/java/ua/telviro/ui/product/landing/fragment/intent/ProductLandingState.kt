/*
 * States the product landing view renders: idle, a loading flag, an error with its cause, or the
 * landing response together with an optional wishlist.
 */
package ua.telviro.ui.product.landing.fragment.intent

import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.product.landing.ProductLandingResponse

sealed class ProductLandingState {
    object Idle : ProductLandingState()

    data class Loading(val loading: Boolean) : ProductLandingState()

    data class Error(val error : Throwable) : ProductLandingState()

    data class ProductLandingViews(
        val productLandingResponse: ProductLandingResponse,
        val wishList: Wishlist?
        ) : ProductLandingState()
}
