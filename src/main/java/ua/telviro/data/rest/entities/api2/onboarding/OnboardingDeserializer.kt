/*
 * Gson deserializer that turns a JSON object into an onboarding component chosen by its "ui-type"
 * string. The type is looked up in SupportedUiComponents, and a class found there is parsed
 * through the deserialization context. Any failure during that parsing goes to Crashlytics. For
 * object input it never returns null: unknown or failing types fall back to a plain base component
 * that keeps the raw type.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import android.text.TextUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import ua.telviro.data.rest.entities.api2.SupportedUiComponents

class OnboardingDeserializer : JsonDeserializer<BaseOnboardingComponent?> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ua.telviro.data.rest.entities.api2.onboarding.BaseOnboardingComponent? {
        // Arrays, primitives and JSON null produce null instead of a component.
        if (!json.isJsonObject) {
            return null
        }

        val jsonObject: JsonObject = json.asJsonObject
        val typeElement = jsonObject["ui-type"]
        var type: String? = null
        // A "ui-type" that is an object or array counts as absent, so type stays null.
        if (typeElement != null && typeElement.isJsonPrimitive) {
            type = typeElement.asString
        }

        var component: ua.telviro.data.rest.entities.api2.onboarding.BaseOnboardingComponent? = null
        // A missing or empty type, or the literal string "null" in any case, skips the lookup and
        // falls through to the plain fallback.
        if (!TextUtils.isEmpty(type) && !type.equals("null", ignoreCase = true)) {
            val supportedUiItem = SupportedUiComponents.findByType(type)
            if (supportedUiItem != null) {
                try {
                    component = if (supportedUiItem.clazz != BaseOnboardingComponent::class.java) {
                        context.deserialize<BaseOnboardingComponent>(
                            json,
                            supportedUiItem.clazz
                        )
                    } else {
                        // When the lookup maps to the base class itself, the component is built
                        // directly with its type set rather than parsed from JSON.
                        BaseOnboardingComponent().apply {
                            uiType = type
                        }
                    }
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        }
        // Unknown types and caught exceptions both end here, so callers get a base component with
        // the original type string.
        if (component == null) {
            component = BaseOnboardingComponent()
            component.uiType = type
        }
        return component
    }
}
