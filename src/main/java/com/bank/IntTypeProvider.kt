/*
 * Single function object that maps a BuiltIns to its INT primitive type.
 */
package com.bank

object IntTypeProvider : Function1<BuiltIns, SimpleType> {

    override fun invoke(builtIns: BuiltIns): SimpleType {
        return builtIns.primitiveType(ResourceKey.INT)
    }
}
