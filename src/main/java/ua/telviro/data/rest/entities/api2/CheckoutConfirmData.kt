/*
 * Request body for confirming a checkout: promo code, SKUs, delivery, payment and optional flags,
 * serialized by Gson under the hyphenated names given. Fields left null are omitted under Gson's
 * default settings, and the class is open for subclassing.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.purchase.Source

open class CheckoutConfirmData {
    var promocode: String? = null
    var skus: MutableList<CheckoutSkuItem>? = null
    var delivery: CheckoutConfirmDelivery? = null
    var payment: CheckoutConfirmPayment? = null

    @SerializedName("get-bnpl-contract-html-preview")
    var getBnplContractHtmlPreview: Boolean? = null

    @SerializedName("source")
    var source: Source? = null

    @SerializedName("get-user-addresses")
    var withUserAddresses: Boolean? = null

    @SerializedName("use-cashback")
    var useCashback: Boolean? = null

    @SerializedName("dont-call-me")
    var dontCallMe: Boolean? = null
}
