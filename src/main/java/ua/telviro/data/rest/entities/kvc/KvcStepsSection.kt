/*
 * Steps section, picked by the deserializer when type is "steps", with an optional title and
 * ordered step items.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcStepsSection(
    @SerializedName("type") override val type: String = "steps",
    @SerializedName("title") override val title: String?,
    @SerializedName("items") val items: List<KvcStepItem>
) : KvcSection()
