package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

/**
 * Callers should read items, which never returns null, rather than the nullable sections.
 */
data class KvcLandingResponse(
    @SerializedName("sections")
    val sections: List<KvcSection>?
) {
    // Секции без null: при отсутствии в ответе — пустой список
    val items: List<KvcSection> get() = sections.orEmpty()
}
