/*
 * KvcSection subtype with optional title and subtitle, KvcHeroItem entries and one KvcCta.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcHeroSection(
    @SerializedName("type") override val type: String = "hero",
    @SerializedName("title") override val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("items") val items: List<KvcHeroItem>,
    @SerializedName("cta") val cta: KvcCta
) : KvcSection()
