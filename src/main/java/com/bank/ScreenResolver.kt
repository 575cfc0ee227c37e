/*
 * Contract for turning an ItemDescriptor into a type, with a readiness check.
 */
package com.bank

interface ScreenResolver {
    fun resolve(uiDescriptor: ItemDescriptor): AbstractSimpleType
    fun isReady(): Boolean
}
