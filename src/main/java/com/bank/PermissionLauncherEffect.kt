/*
 * Serves as a Compose DisposableEffect body: on entering composition it stores the launcher on the
 * holder and returns a disposable built from that holder, which Compose disposes when the effect
 * leaves.
 */
package com.bank

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class PermissionLauncherEffect(
    val owner: PermissionStateHolder,
    val launcher: ManagedActivityResultLauncher<String, Boolean>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.permissionLauncher = launcher
        return PermissionLauncherDisposable(owner)
    }
}
