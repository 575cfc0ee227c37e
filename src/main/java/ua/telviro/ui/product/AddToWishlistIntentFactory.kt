/*
 * Carries an add-to-wishlist request across an authentication step. createSerializer builds a
 * factory that toIntent turns into an Intent holding the product id and source. Later,
 * createExecutor reads those extras back, and fromIntent sends the request through the REST api.
 * Both sides must use the same extra keys.
 */
package ua.telviro.ui.product

import android.content.Intent
import android.os.Parcelable

import org.parceler.Parcels

import rx.Observable

import ua.telviro.data.auth.RequestIntentFactory
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.WishlistItemAddDefault
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse

class AddToWishlistIntentFactory(
    @JvmField val productUuid:String?,
    val source:Source?
): RequestIntentFactory<WishListsResponse> {

    /**
     * Builds the call from both fields, which may be null. Subscribing is left to the caller.
     */
    override fun fromIntent(
        restApi: RestApi
    ): Observable<WishListsResponse> {
        return restApi.addToWishlistV2(
            WishlistItemAddDefault(
                productUuid,
                source
            )
        )
    }

    override fun toIntent(): Intent {
        val intent = Intent()
        // The type extra uses a literal key rather than a constant, so any reader must use the
        // same string.
        intent.putExtra(
            "EXTRA_INTENT_TYPE",
            AuthResultIntentType.ADD_TO_WISHLIST
        )
        // Source is wrapped with Parceler so it can be stored as a Parcelable. createExecutor
        // unwraps it.
        intent.putExtra(EXTRA_SOURCE, Parcels.wrap(source))
        intent.putExtra(EXTRA_PRODUCT_UUID, productUuid)
        return intent
    }

    companion object {

        private const val EXTRA_PRODUCT_UUID = "EXTRA_PRODUCT_UUID"
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"

        @JvmStatic
        fun createExecutor(
            intent: Intent
        ): AddToWishlistIntentFactory {
            // A missing product id extra comes back as null.
            return AddToWishlistIntentFactory(
                intent.getStringExtra(EXTRA_PRODUCT_UUID),
                Parcels.unwrap<Source>(intent.getParcelableExtra<Parcelable>(EXTRA_SOURCE))
            )
        }

        @JvmStatic
        fun createSerializer(
            productUuid: String?,
            source: Source?
        ): AddToWishlistIntentFactory {
            return AddToWishlistIntentFactory(productUuid, source)
        }
    }
}
