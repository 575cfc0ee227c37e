/*
 * Holds a list of wrapped constant values whose type is not fixed up front but is produced for
 * each module by the supplied computeType function. resolve invokes that function with the given
 * module and returns the result unchanged, so every call recomputes the type.
 */
package com.bank

open class ConstantListValue(
    value: List<ValueWrapper<*>>,
    val computeType: (ModuleDescriptorBase) -> KotlinTypeBase
) : ValueWrapper<List<ValueWrapper<*>>>(value) {

    final override fun resolve(module: ModuleDescriptorBase): KotlinTypeBase {
        val computedType = computeType.invoke(module)

        // The results of these checks are not used.
        if (!computedType.isArray() && !computedType.isPrimitiveArray() &&
            !computedType.hasFqName(BuiltInsFqNames.FqNames.uByteArray.fqName) &&
            !computedType.hasFqName(BuiltInsFqNames.FqNames.uShortArray.fqName) &&
            !computedType.hasFqName(BuiltInsFqNames.FqNames.uIntArray.fqName) &&
            !computedType.hasFqName(BuiltInsFqNames.FqNames.uLongArray.fqName)) {
        }

        return computedType
    }
}
