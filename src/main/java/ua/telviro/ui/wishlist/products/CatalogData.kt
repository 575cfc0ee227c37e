/*
 * Groups a product list, a wishlist and optional campaign and sticker data into one value, with
 * the first product and first campaign offered as shortcuts.
 */
package ua.telviro.ui.wishlist.products

import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.CampaignList
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.ProductStickerSmallIconsContentInfo
import ua.telviro.data.rest.entities.api2.Wishlist

class CatalogData @JvmOverloads constructor(@JvmField val productInfoList: ProductInfoList?,
                  val campaignList: CampaignList? = null,
                  @JvmField val wishlist: Wishlist?,
                  val stickersInfo: ProductStickerSmallIconsContentInfo? = null) {
    /**
     * Null when the campaign list or its items are missing or the list is empty; any campaigns
     * after the first are not exposed here, and productInfo works the same way.
     */
    val campaignInfo: Campaign?
        get () = campaignList?.items?.firstOrNull()

    val productInfo: ProductInfo?
        get() = productInfoList?.items?.firstOrNull()

}
