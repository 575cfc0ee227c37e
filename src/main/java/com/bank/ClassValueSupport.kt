/*
 * Probes once, when the object initializes, whether java.lang.ClassValue can be loaded; any
 * Throwable yields false.
 */
package com.bank

object ClassValueSupport {

    @JvmField
    val hasClassValue: Boolean = tryFindClassValue()

    private fun tryFindClassValue(): Boolean {
        return try {
            Class.forName("java.lang.ClassValue")
            true
        } catch (e: Throwable) {
            false
        }
    }
}
