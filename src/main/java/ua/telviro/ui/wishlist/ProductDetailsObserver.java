/*
 * Combines a product list and a wishlist into one CatalogData for RxJava, leaving campaigns,
 * credits and stickers null.
 */
package ua.telviro.ui.wishlist;

import rx.functions.Func2;

import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.Wishlist;

public class ProductDetailsObserver implements Func2<ProductInfoList, Wishlist, CatalogData> {
    @Override
    public CatalogData call(ProductInfoList productInfoList, Wishlist wishlist) {
        return new CatalogData(productInfoList, wishlist);
    }
}
