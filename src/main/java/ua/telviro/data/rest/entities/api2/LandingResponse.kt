/*
 * Models a landing response whose sections list holds polymorphic section objects, and supplies a
 * Gson deserializer that picks each section's concrete class from its "type" field. The
 * deserializer looks the tag up in SupportedLandingSection and delegates to the context for that
 * class. When the type is unknown or parsing fails, it falls back to a plain LandingBaseSection
 * that carries only the tag.
 */
package ua.telviro.data.rest.entities.api2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.text.TextUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import ua.telviro.ui.landing.loader.SupportedLandingSection
import java.lang.reflect.Type

data class LandingResponse(
    @JvmField
    var params: LandingData? = null
) {

    data class LandingData(
        @JvmField
        var name: String? = null,
        var title: String? = null,
        var description: String? = null,
        @JvmField
        var subscription_count: Int = 0,
        @JvmField
        var sections: List<LandingBaseSection>? = null
    )


    class Deserializer : JsonDeserializer<LandingBaseSection?> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext
        ): LandingBaseSection? {
            var section: LandingBaseSection? = null

            // A null or non-object element returns null rather than a base section.
            if (json != null && json.isJsonObject) {
                val jsonType = json.asJsonObject["type"]
                val typeTag = if (jsonType != null && jsonType.isJsonPrimitive
                ) jsonType.asString
                else null

                // Blank tags and the literal text "null" skip the lookup, so {"type":"null"} ends
                // up as a base section with type "null".
                if (!TextUtils.isEmpty(typeTag) && !typeTag.equals("null", ignoreCase = true)) {
                    val landingSectionType =
                        if (typeTag != null) SupportedLandingSection.findByType(typeTag) else null
                    if (landingSectionType != null) {
                        try {
                            section = context.deserialize(
                                json,
                                landingSectionType.dataClassType
                            )
                        } catch (t: Throwable) {
                            // Failures are reported to Crashlytics and swallowed, so one bad
                            // section does not abort the whole response.
                            FirebaseCrashlytics.getInstance().recordException(t)
                        }
                    }
                }

                if (section == null) {
                    // Default condition, if the type is unknown or deserialization failed
                    section = LandingBaseSection()
                    section.type = typeTag
                }
            }

            return section
        }

    }

}
