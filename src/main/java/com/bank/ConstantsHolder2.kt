/*
 * Holds one SharedValue created on first use of the object and exposed to Java as a static field.
 */
package com.bank

object ConstantsHolder2 {
    @JvmField
    val instance = SharedValue()
}
