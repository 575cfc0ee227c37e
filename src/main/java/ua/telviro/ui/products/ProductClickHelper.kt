/*
 * Declares the event types posted on EventBus for product interactions. Each event carries its
 * payload and the list position it came from.
 */
package ua.telviro.ui.products

import android.view.View
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.facilities.EventBus

class ProductClickHelper {

    class OnBuyClickedEvent(value: ProductInfo?, val productPosition: Int) : EventBus.Event<ProductInfo>(value)

    class OnClickedEvent(val view: View?, value: ProductInfo?, val productPosition: Int) : EventBus.Event<ProductInfo>(value)

    /**
     * This event carries an image URL string instead of a ProductInfo.
     */
    class OnDisplayedProductImageEvent(value: String?, val position: Int) : EventBus.Event<String>(value)

    class OnWishlistClickedEvent(value: ProductInfo?, val productPosition: Int) : EventBus.Event<ProductInfo>(value)
}
