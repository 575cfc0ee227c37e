/*
 * Types a Short constant as the resolved UShort class, or as an error type if missing; toString
 * prints e.g. 5.toUShort().
 */
package com.bank

class UShortConstantValue(value: Short) : IntegerConstantBase<Short>(value) {
    override fun getType(module: ClassDescriptor2): ItemDescriptor {
        return module.resolveClass(BuiltInsFqNames.Names.uShort)?.getDefaultType()
            ?: ErrorScopeProvider.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort")
    }

    override fun toString(): String {
        return "${value.toInt()}.toUShort()"
    }
}
