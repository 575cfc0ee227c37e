/*
 * Wraps Kotlin constants in typed value objects. Scalars and strings each map to one wrapper, and
 * primitive arrays become lists of converted elements with a component type. Null becomes a null
 * constant, and any other type yields null.
 */
package com.bank

object ValueConverter {

    fun createValue(value: Any?, module: ClassDescriptor2?): ValueWrapper<*>? = when (value) {
        is Byte -> ByteConstant(value)
        is Short -> ShortConstant(value)
        is Int -> IntConstant(value)
        is Long -> LongLiteralExpression(value)
        is Char -> CharConstant(value)
        is Float -> DoubleConstant(value.toDouble())
        is Double -> DoubleConstant(value)
        is Boolean -> BooleanConstant(value)
        is String -> StringValue(value)
        is ByteArray -> createArrayValue(value.toList(), module, ResourceKey.BYTE)
        is ShortArray -> createArrayValue(value.toList(), module, ResourceKey.SHORT)
        is IntArray -> createArrayValue(value.toList(), module, ResourceKey.INT)
        is LongArray -> createArrayValue(value.toList(), module, ResourceKey.LONG)
        is CharArray -> createArrayValue(value.toList(), module, ResourceKey.CHAR)
        is FloatArray -> createArrayValue(value.toList(), module, ResourceKey.FLOAT)
        is DoubleArray -> createArrayValue(value.toList(), module, ResourceKey.DOUBLE)
        is BooleanArray -> createArrayValue(value.toList(), module, ResourceKey.BOOLEAN)
        null -> NullConstant()
        else -> null
    }

    fun createArrayValue(list: List<*>, module: ClassDescriptor2?, type: ResourceKey): ConstantListValue {
        // Elements are converted without a module, and mapNotNull drops any element that converts
        // to null.
        val elements = list.toList().mapNotNull { createValue(it, null) }
        // With a module present, the component type comes from the module's static scope right
        // away.
        return if (module != null) {
            val componentType = module.staticScope.getPrimitiveArrayKotlinType(type)
            ConstantListValue2(elements, componentType)
        } else {
            // Without a module the component type is computed lazily
            val older = TypeLambda(type, 1)
            ConstantListValue(elements, older)
        }
    }
}
