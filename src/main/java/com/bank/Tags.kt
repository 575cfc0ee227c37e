/*
 * Holds values keyed by their Class, and EMPTY is a shared instance with no entries.
 */
package com.bank

data class Tags(private val tags: Map<Class<*>, Any>) {

    companion object {

        val EMPTY = Tags(emptyMap())
    }
}
