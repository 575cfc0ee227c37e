/*
 * Supplies a fixed description for functions the implementer reports as not renderable.
 */
package com.bank

interface DescriptionProvider {
    fun describe(functionDescriptor: FunctionDescriptor): String? {
        // A renderable function gets null rather than the description.
        return if (!isRenderable(functionDescriptor)) description else null
    }

    val description: String

    fun isRenderable(functionDescriptor: FunctionDescriptor): Boolean
}
