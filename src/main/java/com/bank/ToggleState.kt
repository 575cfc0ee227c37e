/*
 * Immutable enabled flag with a count; DEFAULT is disabled with zero.
 */
package com.bank

class ToggleState(val enabled: Boolean, val count: Int) {
    companion object {
        val DEFAULT = ToggleState(false, 0)
    }
}
