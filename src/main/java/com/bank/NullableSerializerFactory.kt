/*
 * Looks up a class's serializer and wraps it to accept null, or returns null when no serializer is
 * found.
 */
package com.bank

import kotlin.jvm.functions.Function1
import kotlinx.serialization.KSerializer

internal object NullableSerializerFactory : Function1<ClassifierRef, KSerializer<Any?>?> {
    override fun invoke(it: ClassifierRef): KSerializer<Any?>? = TypeArgumentsResolver.findSerializer(it)?.let(NullableTypeWrapper::wrap)
}
