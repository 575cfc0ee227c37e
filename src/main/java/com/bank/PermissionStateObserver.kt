/*
 * Refreshes a permission holder's status on one chosen lifecycle event. The check is skipped once
 * the status is Granted, so a granted permission is never recomputed here.
 */
package com.bank

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PermissionStateObserver(
    private val targetState: Lifecycle.Event,
    private val holder: PermissionStateHolder
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == targetState && holder.state.value != PermissionStatus.Granted) {
            val permissionStatus = holder.computePermissionStatus()
            holder.state.value = permissionStatus
        }
    }
}
