/*
 * Combines a product list, a wishlist and small sticker icon info into one CatalogData as a
 * three-source RxJava function. campaignList and credits stay null.
 */
package ua.telviro.ui.wishlist;

import rx.functions.Func3;

import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.ProductStickerSmallIconsContentInfo;
import ua.telviro.data.rest.entities.api2.Wishlist;

public class NewProductDetailsObserver implements Func3<ProductInfoList, Wishlist, ProductStickerSmallIconsContentInfo, CatalogData> {
    @Override
    public CatalogData call(ProductInfoList productInfoList, Wishlist wishlist, ProductStickerSmallIconsContentInfo smallIconsContentInfo) {
        return new CatalogData(productInfoList, wishlist, smallIconsContentInfo);
    }
}
