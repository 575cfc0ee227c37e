/*
 * A string-to-string map of product attributes, built from a JSON object by the nested
 * Deserializer. The Deserializer keeps only primitive values, turns each into a string, and drops
 * any that read as the text "null". PropertyKeys and the companion constants supply the key names
 * used to look entries up. Each override only forwards its arguments to the same HashMap member.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

class Properties : HashMap<String, String>() {

    override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys

    override val size: Int
        get() = super.size

    override val values: MutableCollection<String>
        get() = super.values

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: String): Boolean {
        return super.containsValue(value)
    }

    override fun get(key: String): String? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: String): String {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: String): String? {
        return super.remove(key)
    }

    override fun remove(key: String, value: String): Boolean {
        return super.remove(key, value)
    }

    /**
     * Each constant's key is the exact JSON field name, so it can be used directly as a map key;
     * the SerializedName annotations carry the same text for when Gson reads or writes the enum
     * itself.
     */
    enum class PropertyKeys(val key: String) {
        @SerializedName("Id")
        ID("Id"),

        @SerializedName("Description")
        DESCRIPTION("Description"),

        @SerializedName("DeliveryType")
        DELIVERYTYPE("DeliveryType"),

        @SerializedName("ReturnType")
        RETURNTYPE("ReturnType"),

        @SerializedName("Returnability")
        RETURNABILITY("Returnability"),

        @SerializedName("Brand")
        BRAND("Brand"),

        @SerializedName("BrandOrigin")
        BRANDORIGIN("BrandOrigin"),

        @SerializedName("Origin")
        ORIGIN("Origin"),

        @SerializedName("ProductGroup")
        PRODUCTGROUP("ProductGroup"),

        @SerializedName("ProductSubgroup")
        PRODUCTSUBGROUP("ProductSubgroup"),

        @SerializedName("Color")
        COLOR("Color"),

        @SerializedName("Year")
        YEAR("Year"),

        @SerializedName("Age")
        AGE("Age"),

        @SerializedName("Affiliation")
        AFFILIATION("Affiliation"),

        @SerializedName("Audience")
        AUDIENCE("Audience"),

        @SerializedName("Kind")
        KIND("Kind"),

        @SerializedName("Style")
        STYLE("Style"),

        @SerializedName("Collection")
        COLLECTION("Collection"),

        @SerializedName("Fashion")
        FASHION("Fashion"),

        @SerializedName("Season")
        SEASON("Season"),

        @SerializedName("Pattern")
        PATTERN("Pattern"),

        @SerializedName("Structure")
        STRUCTURE("Structure"),

        @SerializedName("Strength")
        STRENGTH("Strength"),

        @SerializedName("Destination")
        DESTINATION("Destination"),

        @SerializedName("BodyPart")
        BODYPART("BodyPart"),

        @SerializedName("Size")
        SIZE("Size"),

        @SerializedName("Price")
        PRICE("Price"),

        @SerializedName("Weight")
        WEIGHT("Weight"),

        @SerializedName("Virtual")
        VIRTUAL("Virtual"),

        @SerializedName("SizeOnPhoto")
        SIZEONPHOTO("SizeOnPhoto"),

        /**
         * Unlike the other keys, this one is lower snake case, and the next one contains a space;
         * the key string must match the JSON text exactly or the lookup finds nothing.
         */
        @SerializedName("age_restrictions_adult")
        AGE_RESTRICTIONS_ADULT("age_restrictions_adult"),

        @SerializedName("Defect description")
        DEFECT_DESCRIPTION("Defect description")
        ;

        /**
         * Returns the JSON key rather than the constant name, so DEFECT_DESCRIPTION prints as
         * "Defect description" in string templates or anywhere else a string is built from it.
         */
        override fun toString(): String {
            return key
        }
    }

    companion object {
        // Keys of the product's category path, from the top category down.
        const val Category1 = "Category1"
        const val Category2 = "Category2"
        const val Category3 = "Category3"
        const val Category4 = "Category4"
    }

    class Deserializer : JsonDeserializer<Properties> {
        /**
         * asJsonObject throws if the element is an array, a primitive or JSON null, so the payload
         * must be an object.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Properties {
            val jsonObject = json.asJsonObject
            val map = Properties()
            jsonObject.entrySet().forEach {
                // Nested objects, arrays and JSON null are skipped; numbers and booleans become
                // strings through asString, so 12.5 is stored as "12.5" and true as "true".
                if (it.value?.isJsonPrimitive == true) {
                    val valueString = it.value.asString
                    // Skip values that arrive as the literal string "null"
                    if (valueString != "null") {
                        map.put(it.key, valueString)
                    }
                }
            }
            return map
        }
    }

}
