/*
 * RxJava 1 Func2 that merges a product list and a wishlist into a CatalogData and leaves the
 * campaign and sticker fields at their null defaults.
 */
package ua.telviro.ui.wishlist.products

import rx.functions.Func2
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.Wishlist

class NewProductDetailsWithLabelsObserver : Func2<ProductInfoList, Wishlist, CatalogData> {
    override fun call(productInfoList: ProductInfoList?, wishlist: Wishlist?): CatalogData {
        return CatalogData(productInfoList, wishlist = wishlist)
    }
}
