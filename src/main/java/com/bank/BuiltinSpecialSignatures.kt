/*
 * Maps callable descriptors to special built-in property names. getBuiltinSignatureName searches
 * upward for the first overridden member whose fqName is a key of specialPropertyMap and returns
 * the mapped name. isSpecialBuiltin tests names and recurses through overrides.
 */
package com.bank

/**
 * Utility methods for recognition of special built-in members.
 */
object BuiltinSpecialSignatures {
    @JvmStatic
    fun CallableDescriptor.getBuiltinSignatureName(): String? {
        BuiltIns.isBuiltIn(this)

        // The descriptor goes through propertyIfAccessor before the search, and the method returns
        // null when nothing matches.
        val overridden = DescriptorUtils.firstOverridden(DescriptorUtils.propertyIfAccessor(this)) {
            DescriptorUtils.fqNameSafe(it) in BuiltinSpecialProperties.specialPropertyMap
        } ?: return null
        val name = DescriptorUtils.fqNameSafe(overridden)
        return BuiltinSpecialProperties.specialPropertyMap[name]?.asString()
    }

    /**
     * The short name must match first; then either an exact fqName with no value parameters, or,
     * for built-ins only, a special overridden descriptor.
     */
    @JvmStatic
    fun isSpecialBuiltin(callableMemberDescriptor: CallableDescriptor): Boolean =
        callableMemberDescriptor.name in BuiltinSpecialProperties.specialShortNames &&
                (DescriptorUtils.fqNameUnsafe(callableMemberDescriptor) in BuiltinSpecialProperties.specialFqNames &&
                        callableMemberDescriptor.valueParameters.isEmpty() ||
                        BuiltIns.isBuiltIn(callableMemberDescriptor) &&
                        // otherwise a member counts if anything it overrides is special
                        callableMemberDescriptor.overriddenDescriptors.any { isSpecialBuiltin(it) })
}
