package com.bank

object TypeSubstitutionUtils {
    // Maps each type parameter of `from` to the default type of the matching type parameter of `to`
    fun createTypeSubstitution(
        from: ClassDescriptor4,
        to: ClassDescriptor4
    ): MappedTypeSubstitution {
        // Pairs are matched by position; zip drops extra parameters on the longer side.
        return TypeParameterSubstitution.fromConstructorMap(
            from.declaredTypeParameters
                .map { it.typeConstructor }
                .zip(
                    to.declaredTypeParameters
                        .map {
                            KoinResolver.toTypeProjection(it.defaultType)
                        }
                )
                .toMap()
        )
    }

}
