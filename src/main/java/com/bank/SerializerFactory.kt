/*
 * Resolves a class to its serializer, or returns null when none is found.
 */
package com.bank

import kotlin.jvm.functions.Function1
import kotlinx.serialization.KSerializer

internal object SerializerFactory : Function1<ClassifierRef, KSerializer<Any>?> {
    override fun invoke(it: ClassifierRef): KSerializer<Any>? = TypeArgumentsResolver.findSerializer(it)
}
