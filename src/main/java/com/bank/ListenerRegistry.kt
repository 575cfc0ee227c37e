/*
 * Keeps listeners in insertion order, ignoring duplicates and allowing null.
 */
package com.bank

class ListenerRegistry {

    val listeners = LinkedHashSet<Any?>()
}
