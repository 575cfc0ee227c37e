/*
 * Holds one cashback section of the thanks page as Gson reads it from JSON. Each text comes paired
 * with its color, and SerializedName maps the hyphenated keys to camelCase properties.
 */
package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.annotations.SerializedName

/**
 * Only the title image URL is nullable; the paid-price image URL is declared non-null.
 */
data class SectionCashback(
    @SerializedName("section-type") val sectionType: String,
    @SerializedName("section-color-bg") val sectionColorBg: String,
    @SerializedName("text-title") val textTitle: String,
    @SerializedName("text-title-color") val textTitleColor: String,
    @SerializedName("text-title-img-url") val textTitleImgUrl: String?,
    @SerializedName("text-date") val textDate: String,
    @SerializedName("text-date-color") val textDateColor: String,
    @SerializedName("text-price-payed") val textPricePayed: String,
    @SerializedName("text-price-payed-color") val textPricePayedColor: String,
    @SerializedName("text-price-payed-img-url") val textPricePayedImgUrl: String
) : ThanksPageSection()
