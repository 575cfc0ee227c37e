/*
 * Gson maps a cashback block made of an icon typed as the delivery package's Logo, rich text, and
 * amount and label strings.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.product.sections.delivery.Logo

/**
 * cashbackAmount stays a String, so no numeric parsing happens here.
 */
data class CashbackBlock(
    @SerializedName("icon_before") val iconBefore: Logo?,
    @SerializedName("rich_text") val richText: String?,
    @SerializedName("cashback_amount") val cashbackAmount: String?,
    @SerializedName("cashback_text") val cashbackText: String?
)
