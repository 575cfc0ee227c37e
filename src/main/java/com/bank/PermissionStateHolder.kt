/*
 * Tracks whether the app may post notifications and exposes the result as Compose state. The
 * initial value is computed once at construction, and state only changes when something writes to
 * it, such as a fresh computePermissionStatus result.
 */
package com.bank

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Stable
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

@Stable
class PermissionStateHolder(
    val context: Context,
    val activity: Activity
) {
    var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Initialised during construction, so context and activity must already be usable at that
     * point.
     */
    val state: MutableState<PermissionStatus> = mutableStateOf(computePermissionStatus())

    fun computePermissionStatus(): PermissionStatus {
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            PermissionStatus.Granted
        } else {
            // Denied carries whether the system suggests showing a rationale before asking again.
            val shouldRequestRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS,
                )

            PermissionStatus.Denied(shouldRequestRationale)
        }
    }
}
