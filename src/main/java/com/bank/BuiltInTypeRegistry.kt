/*
 * Holds four process-wide serializer lookup tables: by class alone or by class plus type
 * arguments, each in a plain and a nullable form. All four are built once, when the object is
 * first used, and the mode read at that moment picks either the primary or the fallback cache for
 * every table.
 */
package com.bank

internal object BuiltInTypeRegistry {
    // The flag picks which cache implementation backs every lookup table below.
    private val useCache = CacheMode.primary
    val serializerByClass: ClassSerializerCache<out Any> =
        if (useCache) PrimaryClassSerializerCache(SerializerFactory) else FallbackClassSerializerCache(SerializerFactory)
    val nullableSerializerByClass: ClassSerializerCache<Any?> =
        if (useCache) PrimaryClassSerializerCache(NullableSerializerFactory) else FallbackClassSerializerCache(NullableSerializerFactory)
    val serializerByClassAndTypes: ParametrizedClassSerializerCache<out Any> =
        if (useCache) PrimaryParametrizedSerializerCache(TypedSerializerFactory) else FallbackParametrizedSerializerCache(TypedSerializerFactory)
    val nullableSerializerByClassAndTypes: ParametrizedClassSerializerCache<Any?> =
        if (useCache) PrimaryParametrizedSerializerCache(NullableTypedSerializerFactory) else FallbackParametrizedSerializerCache(NullableTypedSerializerFactory)
}
