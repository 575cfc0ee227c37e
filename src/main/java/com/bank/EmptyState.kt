/*
 * A state with no pending result whose only data is the active flag fixed at construction.
 */
package com.bank

internal class EmptyState(
    private val active: Boolean
) : ActivatableState {

    override fun pendingResult(): PendingResult? = null

    override fun isActive(): Boolean {
        return active
    }

    override fun toString(): String {
        return "Empty{" + (if (active) "Active" else "New") + '}'
    }
}
