/*
 * An annotated declaration exposing its value type, an optional name and whether it is vararg.
 */
package com.bank

interface TypedDeclaration : AnnotationOwner {
    val type: ValueType

    val name: Name?

    fun isVararg(): Boolean
}
