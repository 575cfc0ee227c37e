package com.bank

/**
 * Function that always returns null.
 */
object NullArrayFactory : () -> Any? {
    /**
     * Always returns null and keeps no state.
     */
    override fun invoke(): Any? = null
}
