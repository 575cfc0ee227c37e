/*
 * Gson fills this class from JSON, mapping snake_case keys such as max_cb to readable property
 * names.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Every field is nullable, so a missing key yields null; the per-SKU maps are keyed by SKU string
 * and may also hold null values.
 */
data class PriceBlock(
        @SerializedName("price_cb_text") val priceCashbackText: String?,
        @SerializedName("price_cb_subtext") val priceCashbackSubtext: String?,
        @SerializedName("max_cb") val maxCashback: Int?,
        @SerializedName("price") val price: Int?,
        @SerializedName("max_cb_by_sku") val maxCashbackBySku: HashMap<String, Int?>?,
        @SerializedName("price_by_sku") val priceBySku: HashMap<String, Int?>?
)
