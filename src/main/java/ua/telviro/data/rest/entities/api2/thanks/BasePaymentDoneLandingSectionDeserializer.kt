/*
 * Turns one section JSON object into a typed section: it reads the section-type string, finds the
 * matching PaymentDoneLandingEnum entry and has Gson build that entry's data class, otherwise
 * returning a bare base section holding the raw type.
 */
package ua.telviro.data.rest.entities.api2.thanks

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ua.telviro.ui.payment.landing.PaymentDoneLandingEnum
import java.lang.reflect.Type

class BasePaymentDoneLandingSectionDeserializer : JsonDeserializer<BasePaymentDoneLandingSection> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): BasePaymentDoneLandingSection? {
        var baseSection: BasePaymentDoneLandingSection? = null

        // Null or non-object input yields null rather than a default section.
        if (json != null && json.isJsonObject) {
            val sectionTypeElement = json.asJsonObject["section-type"]
            // A missing key or a JSON null is not a primitive, so both leave sectionType null.
            val sectionType = sectionTypeElement?.takeIf {
                it.isJsonPrimitive
            }?.asString

            // Empty strings and the literal text null in any case, such as NULL, skip the lookup.
            if (sectionType != null && !sectionType.isNullOrEmpty() && sectionType.lowercase() != "null") {
                val landingEnum = PaymentDoneLandingEnum.fromType(sectionType)
                if (landingEnum != null) {
                    try {
                        val dataClass = landingEnum.dataClass
                        baseSection = context.deserialize(json, dataClass)
                    } catch (t: Throwable) {
                        // Any failure is only recorded, leaving the result null so the fallback
                        // below applies.
                        FirebaseCrashlytics.getInstance().recordException(t)
                    }

                }
            }

            // create a default section if there is no matching section type
            if (baseSection == null) {
                baseSection = BasePaymentDoneLandingSection()
                // Keeps the raw value, which may be null, empty or an unknown type.
                baseSection.sectionType = sectionType
            }
        }
        return baseSection
    }
}
