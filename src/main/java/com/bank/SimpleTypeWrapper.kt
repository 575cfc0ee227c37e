/*
 * Wraps a simple type so it always reports non-nullable, rewrapping any replaced delegate the same
 * way.
 */
package com.bank

class SimpleTypeWrapper(delegate: SimpleType) : DelegatingSimpleType(delegate) {
    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType2 {
        return SimpleTypeWrapper(delegate)
    }

    override val isMarkedNullable: Boolean
        get() = false
}
