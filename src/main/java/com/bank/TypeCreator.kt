/*
 * Produces a value for a TypeWrapper. It first looks the classifier up in the BuiltInTypeRegistry
 * caches, choosing the nullable or non-nullable map and including the type arguments when there
 * are any. If the cache has nothing, it builds the type with contextual, or with
 * TypeArgumentsResolver when there are arguments. A null during construction makes the whole call
 * return null.
 */
package com.bank

object TypeCreator {
    @JvmStatic
    fun createType(
        typeSystemContext: TypeSystemContext,
        typeWrapper: TypeWrapper,
        checkNullability: Boolean
    ) = with(typeSystemContext) {
        val classifier = ClassifierResolver.toClass(typeWrapper)
        val isNullable = typeWrapper.isMarkedNullable
        val typeArgumentsTypeWrappers = typeWrapper.arguments.map {
            // A star projection has a null type, so any star argument throws
            // IllegalArgumentException here, before any lookup.
            requireNotNull(it.type) { "Star projections in type arguments are not allowed, but had ${it.type}" }
        }

        if (typeArgumentsTypeWrappers.isEmpty()) {
            val rawSerializer =
                if (isNullable.not()) {
                    BuiltInTypeRegistry.serializerByClass[classifier]
                } else {
                    BuiltInTypeRegistry.nullableSerializerByClass[classifier]
                }
            // Cache hits come from a map already chosen by nullability, so they return early and
            // skip the NullableTypeWrapper wrapping at the end.
            if (rawSerializer != null) return@with rawSerializer
        } else {
            val result =
                if (isNullable.not()) {
                    BuiltInTypeRegistry.serializerByClassAndTypes[classifier, typeArgumentsTypeWrappers]
                } else {
                    BuiltInTypeRegistry.nullableSerializerByClassAndTypes[classifier, typeArgumentsTypeWrappers]
                }.getOrNull()

            if (result != null) return@with result
        }

        val type = if (typeArgumentsTypeWrappers.isEmpty()) {
            typeSystemContext.contextual(classifier, emptyList())
        } else {
            val typeArguments = TypeArgumentsResolver.resolveTypeArguments(
                typeSystemContext = typeSystemContext,
                typeArgumentsTypeWrappers = typeArgumentsTypeWrappers,
                checkNullability = checkNullability,
            )
            when {
                // A null from resolveTypeArguments abandons the type, and createType returns null.
                typeArguments == null -> return@with null
                else -> {
                    // parametrizedType is tried first; contextual, given the resolved arguments,
                    // is the fallback.
                    val typeArgumentsType = TypeArgumentsResolver.parametrizedType(
                        classifier = classifier,
                        typeArguments = typeArguments,
                        arguments = TypeArgumentSubstitution(typeArgumentsTypeWrappers),
                    ) ?: typeSystemContext.contextual(
                        classifier = classifier,
                        typeArguments = typeArguments,
                    )

                    typeArgumentsType
                }
            }
        } ?: return@with null

        // Example: for a nullable class with no arguments and no cache entry, the contextual
        // result is wrapped; for the non-nullable form it is returned as is.
        return@with if (isNullable) NullableTypeWrapper.wrap(type) else type
    }
}
