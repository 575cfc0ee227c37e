/*
 * Unsigned int constant whose type resolves to UInt in the given module, or to an error type when
 * UInt is missing. toString renders 5 as 5.toUInt().
 */
package com.bank

class UIntConstant(value: Int) : IntegerConstantBase(value) {
    override fun getType(module: ClassDescriptor2) =
        findClassInModule(module, BuiltinNames.FqNames.uInt)?.defaultType
            ?: ErrorScopeProvider.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt")

    override fun toString() = "${(value as Number).toInt()}.toUInt()"
}
