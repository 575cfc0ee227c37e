/*
 * Gson support for a polymorphic base type. Call of() with the base class and the type field name,
 * register every subtype with registerSubtype, then pass the factory to a GsonBuilder. create()
 * copies the registrations into delegate maps when Gson first asks for the base type's adapter, so
 * a subtype registered after that is not seen by that adapter. Reading and writing both look up
 * the subtype's own Gson adapter and add the label step around it.
 */
package ua.telviro.data.rest.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a polymorphic type: each JSON object names its subtype by a label in the type
 * field, and the object is read as the subtype registered under that label. Writing puts the
 * label back into the type field. A label that is not registered fails the read.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String
) : TypeAdapterFactory {

    /**
     * The two maps are kept in step as exact inverses, so a label and its class always map back to
     * each other.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // Throws IllegalArgumentException on a repeated class or label, which keeps both maps
        // one-to-one.
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only an exact match is handled; returning null lets Gson ask its other factories,
        // including for registered subtypes requested directly.
        if (type.rawType != baseType) {
            return null
        }
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            // getDelegateAdapter skips this factory, so the subtype gets its plain reflective or
            // registered adapter and never this one.
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                // The whole object is read as a tree first, because the type field may come after
                // other fields.
                val element = elementAdapter.read(reader)
                if (element == null || element.isJsonNull) {
                    return null
                }
                val labelElement = element.asJsonObject.get(typeFieldName)
                    ?: throw JsonParseException("cannot read ${baseType.name}: no field named $typeFieldName")
                val label = labelElement.asString
                val delegate = labelToDelegate[label]
                    ?: throw JsonParseException("cannot read ${baseType.name} subtype named $label")
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(element) as R
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // The runtime class is looked up exactly, so a subclass of a registered subtype
                // has no label and fails below.
                val subtype = (value as Any).javaClass
                val label = subtypeToLabel[subtype]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[subtype] as TypeAdapter<Any>?
                if (label == null || delegate == null) {
                    throw JsonParseException("cannot write ${subtype.name}: it is not registered")
                }
                // The label is added first and any field of the same name from the delegate is
                // dropped, so the output has one type field, at the start.
                val source = delegate.toJsonTree(value).asJsonObject
                val result = JsonObject()
                result.add(typeFieldName, JsonPrimitive(label))
                for ((name, element) in source.entrySet()) {
                    if (name != typeFieldName) {
                        result.add(name, element)
                    }
                }
                elementAdapter.write(out, result)
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName)
    }
}
