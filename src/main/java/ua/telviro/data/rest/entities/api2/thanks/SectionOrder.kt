/*
 * Holds one order-summary section of the thanks page, filled by Gson from a JSON object and passed
 * around as a ThanksPageSection. Each string field is paired with its colour fields, and the
 * savings, paid-price image and crossed-price values are nullable, so those parts may be absent.
 */
package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.annotations.SerializedName

data class SectionOrder(
        @SerializedName("section-type")
        val sectionType: String,

        @SerializedName("section-color-bg")
        val sectionColorBg: String,

        @SerializedName("text-title")
        val textTitle: String,

        @SerializedName("text-title-color")
        val textTitleColor: String,

        @SerializedName("text-order-code")
        val textOrderCode: String,

        @SerializedName("text-order-code-color")
        val textOrderCodeColor: String,

        @SerializedName("text-savings")
        val textSavings: String?,

        @SerializedName("text-savings-color")
        val textSavingsColor: String?,

        @SerializedName("text-savings-color-bg")
        val textSavingsColorBg: String?,

        @SerializedName("text-price-payed")
        val textPricePayed: String,

        @SerializedName("text-price-payed-color")
        val textPricePayedColor: String,

        @SerializedName("text-price-payed-img-url")
        val textPricePayedImgUrl: String?,

        @SerializedName("text-price-crossed")
        val textPriceCrossed: String?,

        @SerializedName("text-price-crossed-color")
        val textPriceCrossedColor: String?,

        @SerializedName("order-items-total-count")
        val orderItemsTotalCount: Int,

        @SerializedName("order-items-img-urls")
        val orderItemsImgUrls: List<String>

): ThanksPageSection()
