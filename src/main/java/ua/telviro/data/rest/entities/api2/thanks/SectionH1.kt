/*
 * Holds a heading section of the thanks page as Gson reads it: type, background color, and title
 * text with its color.
 */
package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.annotations.SerializedName

data class SectionH1(
    @SerializedName("section-type") val sectionType: String,
    @SerializedName("section-color-bg") val sectionColorBg: String,
    @SerializedName("text-title") val textTitle: String,
    @SerializedName("text-title-color") val textTitleColor: String,
) : ThanksPageSection()
