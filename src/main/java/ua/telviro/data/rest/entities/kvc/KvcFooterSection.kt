/*
 * Gson model of the closing section, with an optional title and subtitle, a licence block, a
 * partner list and a button caption.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcFooterSection(
    @SerializedName("type")
    override val type: String = "footer",

    @SerializedName("title")
    override val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("license")
    val license: KvcLicense,

    @SerializedName("partners")
    val partners: List<KvcPartner>,

    @SerializedName("button-text")
    val buttonText: String
) : KvcSection()
