/*
 * Carries one basket entry as parsed from JSON, with derived values for display, expiry and change
 * tracking. Expiry compares the server date, shifted by the client correction, with the device
 * clock; editQuantity and removed hold pending local edits that isChanged reports.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName
import java.util.Date
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.utils.ServerDateTimeUtils

data class BasketItem(
        @JvmField var expires_at: Date? = null,
        @JvmField var created_at: Date? = null,
        @JvmField var valid_until: Date? = null,
        @JvmField var bpi: Long = 0,
        @JvmField var pp_sku_id: String? = null,
        @JvmField var buy_id: String? = null,
        @JvmField var campaign_id: Int = 0,
        @JvmField var product_id: Int = 0,
        @JvmField var pp_color_id: Int = 0,
        @JvmField var sku_id: Int = 0,
        @JvmField var id: Long = 0,
        @JvmField var quantity: Int = 0,
        @SerializedName("kastacard_price") @JvmField var nortazoCardPrice: Float = 0f,
        @JvmField var price: Float = 0f,
        @JvmField var old_price: Float = 0f,
        @JvmField var pp_id: Int = 0,
        @JvmField var reservation_timeout_seconds: Long = 0,
        @JvmField var editQuantity: Int = 0,
        @JvmField var removed: Boolean = false,
        @JvmField var applyed: Boolean = false,
        @JvmField var min_basket_amount: Float = 0f,
        @JvmField var mProductInfo: ProductInfo? = null,
        @JvmField var mCampaignInfo: Campaign? = null,
        @SerializedName("kastacard_is_first_buy") @JvmField var kastacardIsFirstBuy: Boolean? = null) {

    /**
     * No expiry date yields 0.
     */
    val expiresInMillis: Long get() = expires_at?.time ?: 0L

    /**
     * editQuantity 0 means no pending edit, so the server quantity shows; an edit to 3 shows 3.
     */
    val quantityForView: Int get() = if (editQuantity == 0) quantity else editQuantity

    /**
     * pp_id 5 and pp_color_id 2 give "5:2".
     */
    val uuid: String get() = "$pp_id:$pp_color_id"

    // An item without an expiry date never expires
    fun isExpired(): Boolean {
        val expiresAt = expires_at ?: return false
        // Expired once the corrected expiry time is at or before now; equal times count as
        // expired.
        return ServerDateTimeUtils.getClientDateTimeCorrection() + expiresAt.time <= System.currentTimeMillis()
    }

    val isChanged: Boolean get() {
        // True for removal or any nonzero pending quantity.
        return removed || editQuantity != 0
    }

    /**
     * Modnakarta items belong to campaign 22148, as BuyPane tells them apart
     */
    fun isModnaKarna(): Boolean = campaign_id == 22148
}
