/*
 * Serializes a value as one JSON object by walking the property bindings in list order. For each
 * binding it writes the name, then the value its accessor reads, encoded by that binding's own
 * adapter.
 */
package com.bank

/** Writes Kotlin instances as JSON objects. */
internal class KotlinJsonAdapter<T>(
    private val kotlinClass: FunctionDescriptorFlags<T>,
    private val bindings: ArrayList<Binding<T, Any?>>,
    @Suppress("UNUSED_PARAMETER") crashlyticsLogger: CrashlyticsLogger,
) : JsonAdapter<T>() {

    override fun write(writer: JsonOutput, value: T?) {
        // Null values are rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value == null")
        }

        writer.beginObject()
        for (binding in bindings) {
            if (binding == null) {
                continue // Skip absent values.
            }
            writer.writeName(binding.name)
            binding.adapter.write(writer, binding.property.get(value))
        }
        writer.endObject()
    }

    /**
     * Labels the adapter with kotlinClass's returnType for debugging output.
     */
    override fun toString() = "KotlinJsonAdapter(${kotlinClass.returnType})"

    data class Binding<K, P>(
        val name: String,
        val adapter: JsonAdapter<P>,
        val property: PropertyAccessor<K, P>,
        val parameter: ParameterInfo?,
    )
}
