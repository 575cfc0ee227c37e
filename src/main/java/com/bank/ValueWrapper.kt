/*
 * Equality and hash depend only on the wrapped value, so wrappers of different subclasses that
 * hold equal values compare equal.
 */
package com.bank

abstract class ValueWrapper<T>(open val value: T) {
    abstract fun resolve(classDescriptor: ClassDescriptor): ItemDescriptor

    final override fun equals(other: Any?): Boolean {
        return this === other || value == (other as? ValueWrapper<*>)?.value
    }

    final override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
