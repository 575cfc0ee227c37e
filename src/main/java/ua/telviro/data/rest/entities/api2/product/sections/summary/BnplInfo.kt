/*
 * Gson maps a Bnpl block made of a title, button text, a link, a default payment plan and per-SKU
 * plans.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * paymentBySku maps SKU strings to plans, and paymentDefault is held separately; any field may be
 * null.
 */
data class BnplInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("button_text") val buttonText: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("payment_default") val paymentDefault: BnplPaymentInfo?,
    @SerializedName("payment_by_sku") val paymentBySku: HashMap<String, BnplPaymentInfo>?
)
