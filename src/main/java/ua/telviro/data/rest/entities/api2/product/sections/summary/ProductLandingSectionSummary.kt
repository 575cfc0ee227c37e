/*
 * Models the summary section of a product landing response as a data class that Gson fills from
 * JSON. It extends LandingBaseSection, so it can be passed wherever a landing section is expected.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

import com.google.gson.annotations.SerializedName
import java.util.HashMap
import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.data.rest.entities.api2.product.sections.gallery.ProductLandingPromoNew

/**
 * Properties without SerializedName take their JSON key from the property name as written, while
 * annotated ones read a differently named key. The rating type is the reviews package Rating, not
 * the Rating declared beside this class. The by-SKU maps are keyed by SKU string.
 */
data class ProductLandingSectionSummary(
    var name: String,
    var old_price: String?,
    var price: String?,
    var discount: String?,
    var black_delivery_text: String?,
    var rating: ua.telviro.data.rest.entities.api2.reviews.Rating?,
    var is_disabled: Boolean,
    var campaign_id: Int?,
    var bnpl_20260209: BnplInfo?,
    @SerializedName("kastacard_price")
    var nortazoCardPrice: Int?,
    @SerializedName("kastacard_price_by_sku")
    val nortazoCardPriceBySku: HashMap<String, Int>?,
    var promo: ProductLandingPromoNew?,
    @SerializedName("cb_details")
    var cashbackDetails: CashbackDetails?,
    var advantages: List<Advantage>?,
    @SerializedName("kastacard_is_first_buy")
    var kastacardIsFirstBuy: Boolean?,
    @SerializedName("kastacard_is_first_buy_by_sku")
    val kastacardIsFirstBuyBySku: HashMap<String, Boolean>?
) : LandingBaseSection()
