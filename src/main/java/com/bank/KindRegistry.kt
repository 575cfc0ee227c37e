/*
 * Groups class kinds by package and looks up a kind from a package and class name. A kind matches
 * when its name prefix is followed only by decimal digits, and those digits become the arity.
 * ALL_KINDS is a shared registry of the four function kinds listed in the companion.
 */
package com.bank

import java.util.LinkedHashMap

class KindRegistry(val kinds: List<KotlinClassKind>) {
    data class KindWithArity(val kind: KotlinClassKind, val arity: Int)

    /**
     * Insertion order is kept inside each package list, so parseKindWithArity tries kinds in the
     * order they were passed.
     */
    val kindsByPackage: LinkedHashMap<FqName, MutableList<KotlinClassKind>> = LinkedHashMap<FqName, MutableList<KotlinClassKind>>()

    init {
        for (kotlinClassKind in kinds) {
            val packageFqName = kotlinClassKind.packageFqName
            kindsByPackage.getOrPut(packageFqName) { mutableListOf() }.add(kotlinClassKind)
        }
    }

    fun parseKindWithArity(packageFqName: FqName, className: String): KindWithArity? {
        val kinds = kindsByPackage[packageFqName] ?: return null

        for (kind in kinds) {
            val baseName = kind.classNamePrefix
            if (className.startsWith(baseName)) {
                val suffix = className.substring(baseName.length)
                // For example, with prefix "Foo" the name "Foo12" folds to 12. "Foo" alone or
                // "Foo1a" gives null, so the loop moves on to the next kind.
                val arity = when {
                    suffix.isEmpty() -> null
                    else -> suffix.fold(0) { number: Int?, c ->
                        if (number == null || c !in '0'..'9') null
                        else number * 10 + (c - '0')
                    }
                } ?: continue

                return KindWithArity(kind, arity)
            }
        }

        return null
    }
    companion object {
        val ALL_KINDS: KindRegistry = KindRegistry(
            listOf(
                KotlinClassKind.Function,
                KotlinClassKind.SuspendFunction,
                KotlinClassKind.KFunction,
                KotlinClassKind.KSuspendFunction
            )
        )
    }
}
