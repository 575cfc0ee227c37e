/*
 * Turns one JSON section object into the matching KvcSection subclass by reading its type key,
 * then handing the same element to the Gson context with that class. Unknown or missing types give
 * null, so callers must allow for null sections.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class KvcSectionDeserializer : JsonDeserializer<KvcSection> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): KvcSection? {
        if (json == null) return null

        // A missing type key gives null, but an element that is not a JSON object makes
        // asJsonObject throw.
        val type = json.asJsonObject?.get("type")?.asString ?: return null

        return when (type) {
            "hero" -> context.deserialize(json, KvcHeroSection::class.java)
            "tariffs" -> context.deserialize(json, KvcTariffsSection::class.java)
            "footer" -> context.deserialize(json, KvcFooterSection::class.java)
            "grid-stats" -> context.deserialize(json, KvcGridStatsSection::class.java)
            "faq" -> context.deserialize(json, KvcFaqSection::class.java)
            "steps" -> context.deserialize(json, KvcStepsSection::class.java)
            "horizontal-list" -> context.deserialize(json, KvcHorizontalListSection::class.java)
            else -> null
        }
    }
}
