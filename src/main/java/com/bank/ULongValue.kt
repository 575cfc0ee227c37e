/*
 * Integer constant shown as an unsigned long; its type is the module's ULong class, or an error
 * type when that class is absent.
 */
package com.bank

internal class ULongValue(
    value: Long
) : IntegerConstantBase(value) {
    override fun getType(module: ClassDescriptor2): ItemDescriptor {
        return module.findClass(BuiltInsFqNames.uLong)?.defaultType
            ?: ErrorTypeFactory.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong")
    }

    override fun toString(): String = "$value.toULong()"
}
