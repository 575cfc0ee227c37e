/*
 * Section model extending ThanksPageSection, mapped from hyphenated JSON keys: the type,
 * background color, image URL, title text and title color are declared non-null, while the
 * subtitle text and its color may be absent.
 */
package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.annotations.SerializedName

data class SectionAdBlack(
        @SerializedName("section-type")
        val sectionType: String,

        @SerializedName("section-color-bg")
        val sectionColorBg: String,

        @SerializedName("section-img-url")
        val sectionImgUrl: String,

        @SerializedName("text-title")
        val textTitle: String,

        @SerializedName("text-title-color")
        val textTitleColor: String,

        @SerializedName("text-subtitle")
        val textSubtitle: String?,

        @SerializedName("text-subtitle-color")
        val textSubtitleColor: String?
) : ThanksPageSection()
