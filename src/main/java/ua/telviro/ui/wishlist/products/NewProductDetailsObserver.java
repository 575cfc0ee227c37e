/*
 * Combines a product list, a wishlist and sticker icon content into one CatalogData, as an RxJava
 * Func3 that can merge three streams.
 */
package ua.telviro.ui.wishlist.products;

import rx.functions.Func3;

import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.ProductStickerSmallIconsContentInfo;
import ua.telviro.data.rest.entities.api2.Wishlist;

public class NewProductDetailsObserver implements Func3<ProductInfoList, Wishlist,
        ProductStickerSmallIconsContentInfo, CatalogData> {

    @Override
    public CatalogData call(ProductInfoList productInfoList, Wishlist wishlist,
                            ProductStickerSmallIconsContentInfo contentInfo) {
        // The second constructor argument is always null here.
        return new CatalogData(productInfoList, null, wishlist, contentInfo);
    }

}
