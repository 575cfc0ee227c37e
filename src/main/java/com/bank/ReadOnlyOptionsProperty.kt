/*
 * Stores initialValue in a, and a(property) throws IllegalStateException whenever options.locked
 * is true.
 */
package com.bank

class ReadOnlyOptionsProperty(initialValue: Any?, val options: RenderOptionsMutable) : bZ0<Any?>(0) {
    init {
        a = initialValue
    }

    override fun a(property: xB0) {
        if (options.locked) throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
    }
}
