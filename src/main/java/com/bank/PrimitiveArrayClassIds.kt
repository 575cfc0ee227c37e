/*
 * Builds a set of class identifiers from the primitive-array name made for each primitive type,
 * joined by concat with three further built-in names, then converts every fully qualified name
 * with ClassId.fromFqName.
 */
package com.bank

/**
 * As a Kotlin object, the set is computed once on first access, and collecting into a mutable set
 * drops any duplicate ids.
 */
object PrimitiveArrayClassIds {
    /**
     * A set of [ClassId]s built from the names of all primitive types plus three fixed built-in names.
     */
    val primitiveArrayClassIds: Set<ClassId> =
        PrimitiveType.primitiveTypes
            .map { primitiveType ->
                BuiltInsFqNames.StandardNames.primitiveArrayFqName(primitiveType.typeName)
            }
            .let { fqNames ->
                concat(
                    BuiltInsFqNames.Kotlin.defaultFunctional.toFqName(),
                    fqNames
                )
            }
            .let { fqNames ->
                concat(
                    BuiltInsFqNames.Kotlin.primitiveArrays.toFqName(),
                    fqNames
                )
            }
            .let { fqNames ->
                concat(
                    BuiltInsFqNames.Kotlin.unsignedArrays.toFqName(),
                    fqNames
                )
            }
            .mapTo(mutableSetOf(), ClassId.Companion::fromFqName)
}
