/*
 * Holds the delivery section of a product landing page as Gson fills it from JSON: optional texts,
 * three optional promo blocks, a tab list and a string map.
 */
package ua.telviro.data.rest.entities.api2.product.sections.delivery

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionDelivery(
        val title: String?,
        val api: String,
        val estimate: String?,
        val expand_label: String?,
        val black_block: BlackBlock?,
        val enjoyblack_block: EnjoyBlackBlock?,
        val tryblack_block: TryBlackBlock?,
        var tabs: ArrayList<DeliveryTab>?,
        @SerializedName("api_by_sku") val apiBySku: HashMap<String, String>?
) : LandingBaseSection()
