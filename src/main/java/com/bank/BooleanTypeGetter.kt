/*
 * Returns the boolean primitive type from the given BuiltIns whenever invoked as a function.
 */
package com.bank

object BooleanTypeGetter : Function1<BuiltIns, SimpleType> {

    override fun invoke(builtIns: BuiltIns): SimpleType = builtIns.primitiveType(PrimitiveType.BOOLEAN)
}
