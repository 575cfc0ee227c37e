/*
 * Converts a module descriptor to the class found under ClassIds.TARGET, or null.
 */
package com.bank

object ClassLookupProvider : RequestConverter {
    override fun convert(moduleDescriptor: ModuleDescriptor): ClassDescriptor? =
        ClassResolver.findClass(moduleDescriptor, ClassIds.TARGET)
}
