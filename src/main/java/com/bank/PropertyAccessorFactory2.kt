/*
 * Picks an accessor class for a property from whether it is mutable and how many receivers it has,
 * and builds constructor accessors for functions, each bound to the container.
 */
package com.bank

open class PropertyAccessorFactory2(val container: ScopeKind) : DescriptorVisitor<Any, Unit>() {

    override fun createPropertyAccessor(
        descriptor: PropertyDescriptor,
        data: Unit
    ): Any {
        // Counts receivers, so size is only 0, 1 or 2 and the else branches below are not reached.
        // Example: a property with both dispatch and extension receivers gives 2, so a var gets
        // MainLocalAccessor and a val gets GetterLocalAccessor.
        val size = (if (descriptor.dispatchReceiver != null) 1 else 0) +
                (if (descriptor.extensionReceiver != null) 1 else 0)
        return when {
            descriptor.isVar -> {
                when (size) {
                    0 -> MainAccessor(container, descriptor)
                    // One receiver, whether dispatch or extension, selects the same accessor.
                    1 -> LocalAccessor(container, descriptor)
                    2 -> MainLocalAccessor(container, descriptor)
                    else -> throw ReflectionInternalError("Unsupported property: $descriptor")
                }
            }
            else -> {
                when (size) {
                    0 -> GetterAccessor(container, descriptor)
                    // A read-only property with one receiver of either kind maps here.
                    1 -> GetterReceiverAccessor(container, descriptor)
                    2 -> GetterLocalAccessor(container, descriptor)
                    else -> throw ReflectionInternalError("Unsupported property: $descriptor")
                }
            }
        }
    }

    /**
     * Every function descriptor gets a ConstructorAccessor regardless of data.
     */
    override fun createConstructorAccessor(descriptor: FunctionDescriptor, data: Unit): Any {
        return ConstructorAccessor(container, descriptor)
    }
}
