/*
 * Base for named counters with an enabled flag. Subclasses supply computeValue, and toString
 * returns the name.
 */
package com.bank

abstract class NamedCounter(val name: String, val enabled: Boolean) {
    var owner: CounterOwner? = null
    var lastUpdated: Long = -1L

    abstract fun computeValue(): Long

    final override fun toString(): String {
        return name
    }
}
