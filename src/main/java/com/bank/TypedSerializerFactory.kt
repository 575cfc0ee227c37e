/*
 * Builds a serializer for a generic class from the given type arguments, or returns null when none
 * can be made. Failing to collect the arguments throws instead.
 */
package com.bank

import kotlin.jvm.functions.Function2
import kotlinx.serialization.KSerializer

internal object TypedSerializerFactory : Function2<ClassifierRef, List<*>, KSerializer<Any?>?> {
    override fun invoke(
        clazz: ClassifierRef,
        types: List<*>,
    ): KSerializer<Any?>? {
        val args = TypeArgumentsResolver.collectArguments(DefaultSerializersModule.instance, types, true)!!
        return TypeArgumentsResolver.parametrizedSerializer(clazz, args, TypeArgumentsProvider(types))
    }
}
