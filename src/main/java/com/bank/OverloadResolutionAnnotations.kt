/*
 * Holds the fully qualified names of the NoInfer and Exact annotations as a set.
 */
package com.bank

object OverloadResolutionAnnotations {
    val annotations: Set<FqName> = ArrayJoiner
        .toSet(
            arrayOf(
                FqName("kotlin.internal.NoInfer"),
                FqName("kotlin.internal.Exact")
            )
        )
}
