/*
 * Wraps a non-nullable serializer in NullableSerializer and returns a nullable one unchanged.
 */
package com.bank

import kotlinx.serialization.KSerializer

@Suppress("UNCHECKED_CAST")
internal inline fun <T : Any> KSerializer<T>.cacheIfNeeded(): KSerializer<T> = if (descriptor.isNullable) this else NullableSerializer(this) as KSerializer<T>
