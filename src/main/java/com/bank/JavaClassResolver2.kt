/*
 * Delegates class resolution to a resolver that must be assigned first.
 */
package com.bank

class JavaClassResolver2 {
    lateinit var resolver: Iw0

    fun resolveClass(javaClass: uw0): yE? {
        return resolver.a(javaClass)
    }
}
