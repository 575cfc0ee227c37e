/*
 * Reads the runtime's available processor count once, when the object is first initialized.
 */
package com.bank

object CpuInfo {
    @JvmField
    val processorCount: Int = Runtime.getRuntime().availableProcessors()
}
