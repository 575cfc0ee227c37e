/*
 * Links a classifier and its type arguments to the same description of its outer type.
 */
package com.bank

class NestedTypeInfo(
    val classifier: ClassifierDescriptor,
    val arguments: List<TypeProjection>,
    val outerType: NestedTypeInfo?
)
