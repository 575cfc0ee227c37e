/*
 * Implements a reflection WildcardType with at most one upper bound and one lower bound, and it
 * compares and hashes equal to any WildcardType with the same bound arrays.
 */
package com.bank

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

private class WildcardTypeImpl(
    val upperBound: Type?,
    val lowerBound: Type?
) : WildcardType {
    override fun equals(other: Any?): Boolean {
        return other is WildcardType
                && upperBounds.contentEquals(other.upperBounds)
                && lowerBounds.contentEquals(other.lowerBounds)
    }

    override fun getLowerBounds(): Array<Type> {
        return lowerBound?.let { arrayOf(it) } ?: emptyArray()
    }

    override fun getTypeName(): String {
        return when {
            lowerBound != null -> "? super ${ReflectTypeMapper.typeName(lowerBound)}"
            // An Object upper bound prints as a plain "?", and a lower bound takes precedence over
            // the upper one.
            upperBound != null && upperBound != Any::class.java -> {
                "? extends ${ReflectTypeMapper.typeName(upperBound)}"
            }
            else -> "?"
        }
    }

    override fun getUpperBounds(): Array<Type> {
        // A missing upper bound is reported as Object, so STAR equals an unbounded wildcard.
        return arrayOf(upperBound ?: Any::class.java)
    }

    override fun hashCode(): Int {
        return upperBounds.contentHashCode() xor lowerBounds.contentHashCode()
    }

    override fun toString() = typeName

    companion object {
        @JvmField
        val STAR = WildcardTypeImpl(null, null)
    }
}
