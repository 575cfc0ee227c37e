/*
 * Wraps a Java Class as a JavaClassHolder; equality and hashing use only jClass, and moduleName is
 * never stored.
 */
package com.bank

class JavaClassReference(override val jClass: Class<*>, moduleName: String) : JavaClassHolder {

    override fun equals(other: Any?) =
        other is JavaClassReference && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
