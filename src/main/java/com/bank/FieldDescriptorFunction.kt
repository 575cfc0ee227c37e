/*
 * Wraps a property initializer evaluation as a no-argument function, so the work runs only when
 * invoke is called.
 */
package com.bank

class FieldDescriptorFunction(
    private val container: ResolverContext,
    private val field: TypedSetting,
    private val descriptor: ValueHolder
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Throws a ClassCastException if the holder's descriptor is not a PropertyDescriptor.
        return container.contextHolder.resolverComponents.javaPropertyInitializerEvaluator(
            field,
            descriptor.descriptor as PropertyDescriptor
        )
    }
}
