/*
 * Pairs a PriceBlock with a CashbackBlock; the latter's JSON key is cb_block, and either may be
 * null.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

import com.google.gson.annotations.SerializedName

data class CashbackDetails(
    @SerializedName("price_block") val priceBlock: PriceBlock?,
    @SerializedName("cb_block") val cashbackBlock: CashbackBlock?
)
