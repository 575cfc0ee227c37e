/*
 * Holds one shared, otherwise empty instance of the abstract sentinel type.
 */
package com.bank

internal abstract class AbstractSentinel {
    companion object {
        @JvmField
        val EMPTY: AbstractSentinel = object : AbstractSentinel() {}
    }
}
