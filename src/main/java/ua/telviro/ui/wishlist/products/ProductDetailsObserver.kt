/*
 * Zips a possibly null product info list and wishlist into one CatalogData, as an RxJava Func2
 * combining function.
 */
package ua.telviro.ui.wishlist.products

import rx.functions.Func2
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.Wishlist

class ProductDetailsObserver : Func2<ProductInfoList?, Wishlist?, CatalogData?> {
    override fun call(productInfoList: ProductInfoList?, wishlist: Wishlist?): CatalogData {
        return CatalogData(productInfoList, wishlist = wishlist)
    }
}
