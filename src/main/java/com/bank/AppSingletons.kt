/*
 * Holds one process-wide registry entry, created when the object is first accessed.
 */
package com.bank

object AppSingletons {
    @JvmField
    val entry: Registry.Entry = Registry.Companion.create()
}
