/*
 * Integer constant expression whose type resolves to the module's static LONG primitive and which
 * prints with a toLong() suffix.
 */
package com.bank

// Expression that contains a Long constant
internal class LongLiteralExpression(value: Long) : IntegerConstantBase(value) {
    override fun getType(module: ClassDescriptor2): ItemDescriptor {
        return module.getStaticScope().getPrimitiveType(ResourceKey.LONG)
    }

    override fun toString() = "$kind.toLong()"
}
