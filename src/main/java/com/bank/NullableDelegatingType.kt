/*
 * Wraps a simple type, returns true from o0, and wraps any replacement delegate the same way.
 */
package com.bank

class NullableDelegatingType(delegate: SimpleType) : DelegatingSimpleType(delegate) {
    override fun R0(delegate: SimpleType): AbstractDelegatingType {
        return NullableDelegatingType(delegate)
    }

    override fun o0(): Boolean {
        return true
    }
}
