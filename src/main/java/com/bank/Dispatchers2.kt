package com.bank

/**
 * Function that always returns null.
 */
object Dispatchers2 : () -> Any? {
    /**
     * Always returns null and keeps no state.
     */
    override fun invoke(): Any? = null
}
