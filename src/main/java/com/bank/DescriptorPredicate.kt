/*
 * Casts each descriptor to a property accessor and accepts it when it is applicable and an
 * overridden match exists.
 */
package com.bank

object DescriptorPredicate : Function1<CallableDescriptor, Boolean> {
    private fun invoke(descriptor: PropertyAccessorDescriptor): Boolean =
        (descriptor.isApplicable() && DescriptorResolver.findOverridden(descriptor, OverriddenPredicate(descriptor, 0)) != null)

    override fun invoke(descriptor: CallableDescriptor): Boolean = invoke(descriptor as PropertyAccessorDescriptor)
}
