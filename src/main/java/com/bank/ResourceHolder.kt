/*
 * Exposes each dispatcher's shared INSTANCE as a static field for Java callers.
 */
package com.bank

object ResourceHolder {
    @JvmField
    val signatureAlgorithm: PrimaryDispatcher = PrimaryDispatcher.INSTANCE

    @JvmField
    val keyAlgorithm: SecondaryDispatcher = SecondaryDispatcher.INSTANCE
}
