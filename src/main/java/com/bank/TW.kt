/*
 * Adapts DescriptorResolver.resolve into a function object over CallableDescriptor.
 */
package com.bank

class TypeMapper : (CallableDescriptor) -> Any? {
    override fun invoke(descriptor: CallableDescriptor): Any? {
        return DescriptorResolver.resolve(descriptor)
    }
}
