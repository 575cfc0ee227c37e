package com.bank

/**
 * Implemented by objects that have a name.
 */
interface Named2 {
    /**
     * @return the name of the object.
     */
    fun getName(): Name
}
