/*
 * Builds a serializer for a generic class from its type arguments, then wraps it to accept null
 * values.
 */
package com.bank

import kotlin.jvm.functions.Function2
import kotlinx.serialization.KSerializer

internal object NullableTypedSerializerFactory : Function2<ClassifierRef, List<*>, KSerializer<Any?>?> {
    override fun invoke(clazz: ClassifierRef, types: List<*>): KSerializer<Any?>? {
        // The non-null assertion throws NullPointerException if the arguments cannot be collected,
        // rather than returning null.
        val args = TypeArgumentsResolver.collectArguments(DefaultSerializersModule.instance, types, true)!!
        val serializer = TypeArgumentsResolver.parametrizedSerializer(clazz, args, NullableTypeArgumentsProvider(types))
        return serializer?.let { NullableTypeWrapper.wrap(it) }
    }
}
