/*
 * Holds one delivery section of the thanks page as Gson reads it from JSON. The title, date and
 * paid price each come with their own color.
 */
package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.annotations.SerializedName

/**
 * Instead of a price image, this section carries an optional crossed-out price and its color. Both
 * crossed-price fields and the title image URL are nullable.
 */
data class SectionDelivery(
    @SerializedName("section-type") val sectionType: String,
    @SerializedName("section-color-bg") val sectionColorBg: String,
    @SerializedName("text-title") val textTitle: String,
    @SerializedName("text-title-color") val textTitleColor: String,
    @SerializedName("text-title-img-url") val textTitleImgUrl: String?,
    @SerializedName("text-date") val textDate: String,
    @SerializedName("text-date-color") val textDateColor: String,
    @SerializedName("text-price-payed") val textPricePayed: String,
    @SerializedName("text-price-payed-color") val textPricePayedColor: String,
    @SerializedName("text-price-crossed") val textPriceCrossed: String?,
    @SerializedName("text-price-crossed-color") val textPriceCrossedColor: String?
) : ThanksPageSection()
