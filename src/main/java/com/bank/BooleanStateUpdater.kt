/*
 * Recomputes the holder's permission status into its state value, then forwards the received
 * boolean to the callback.
 */
package com.bank

internal class BooleanStateUpdater(
    private val state: PermissionStateHolder,
    private val callback: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        state.state.value = state.computePermissionStatus()
        return callback(p1)
    }
}
