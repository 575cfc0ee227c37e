/*
 * Keeps a permission state observer attached to the current lifecycle while this composable stays
 * in composition. The observer is built for the given event, which is ON_RESUME by default.
 */
package com.bank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun PermissionLifecycleCheckerEffect(
    permissionState: PermissionStateHolder,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
) {
    // Keyed only on permissionState, so changing lifecycleEvent alone keeps the observer built
    // with the earlier event.
    val lifecycleCheck = remember(permissionState) {
        PermissionStateObserver(lifecycleEvent, permissionState)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Restarts when the lifecycle or observer changes. The PermissionDisposable is what gets
    // disposed on leave or restart.
    DisposableEffect(lifecycle, lifecycleCheck) {
        PermissionDisposable(lifecycle, lifecycleCheck)
    }
}
