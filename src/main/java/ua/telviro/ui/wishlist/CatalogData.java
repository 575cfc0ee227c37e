/*
 * Holds the results of several catalog requests in one object whose fields never change after
 * construction, so a combining function can return them as a single value. The shorter
 * constructors delegate to the five-argument one and pass null for whatever they do not take, so
 * every field not given is null. The two getters return the first campaign or the first product,
 * or null when the list or its items are absent or empty.
 */
package ua.telviro.ui.wishlist;

import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.CampaignList;
import ua.telviro.data.rest.entities.api2.ProductCreditsInfoList;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.ProductStickerSmallIconsContentInfo;
import ua.telviro.data.rest.entities.api2.Wishlist;

public class CatalogData {
    public final ProductInfoList productInfoList;
    public final Wishlist wishlist;
    public final CampaignList campaignList;
    public final ProductCreditsInfoList credits;
    public final ProductStickerSmallIconsContentInfo stickersInfo;

    public CatalogData(ProductInfoList productInfoList, Wishlist wishlist) {
        this(productInfoList, null, wishlist, null, null);
    }

    public CatalogData(ProductInfoList productInfoList, Wishlist wishlist, ProductStickerSmallIconsContentInfo stickersInfo) {
        this(productInfoList, null, wishlist, null, stickersInfo);
    }

    /**
     * Delegates through the four-argument constructor, so both credits and stickersInfo end up
     * null.
     */
    public CatalogData(ProductInfoList productInfoList, CampaignList campaignList, Wishlist wishlist) {
        this(productInfoList, campaignList, wishlist, null);
    }

    public CatalogData(ProductInfoList productInfoList, CampaignList campaignList, Wishlist wishlist,
                       ProductCreditsInfoList credits) {
        this(productInfoList, campaignList, wishlist, credits, null);
    }

    public CatalogData(ProductInfoList productInfoList, CampaignList campaignList, Wishlist wishlist,
                       ProductCreditsInfoList credits, ProductStickerSmallIconsContentInfo stickersInfo) {
        this.productInfoList = productInfoList;
        this.wishlist = wishlist;
        this.campaignList = campaignList;
        this.credits = credits;
        this.stickersInfo = stickersInfo;
    }

    public Campaign getCampaignInfo() {
        // A list with three campaigns yields the one at index 0. A null list, null items or an
        // empty list yields null, so callers must check the result.
        if (campaignList != null && campaignList.items != null
                && !campaignList.items.isEmpty()) {
            return campaignList.items.get(0);
        }
        return null;
    }

    public ProductInfo getProductInfo() {
        if (productInfoList != null && productInfoList.items != null
                && !productInfoList.items.isEmpty()) {
            return productInfoList.items.get(0);
        }
        return null;
    }
}
