/*
 * Wraps a Boolean and resolves it to the module's boolean primitive type.
 */
package com.bank

class BooleanConstant(value: Boolean) : ValueWrapper<Boolean>(value) {
    override fun resolve(module: ClassDescriptor2): KotlinTypeBase = module.staticScope.getBooleanType(PrimitiveTypeKind.BOOLEAN)
}
