/*
 * Composable that only runs PermissionLifecycleCheckerEffect for the given permission state and
 * lifecycle event.
 */
package com.bank

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
private fun LifecycleEventContent(state: PermissionStateHolder, requiredEvent: Lifecycle.Event) {

    PermissionLifecycleCheckerEffect(state, requiredEvent)

}
