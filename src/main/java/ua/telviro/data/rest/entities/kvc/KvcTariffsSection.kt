/*
 * Tariffs section, chosen by the deserializer when type is "tariffs", with an optional title and
 * subtitle, the tariff rows and one footer.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcTariffsSection(
    @SerializedName("type") override val type: String = "tariffs",
    @SerializedName("title") override val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("items") val items: List<KvcTariffItem>,
    @SerializedName("footer") val footer: KvcTariffsFooter
) : KvcSection()
