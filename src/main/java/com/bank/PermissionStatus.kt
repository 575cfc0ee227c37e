/*
 * Models a permission as either granted or denied, where the denied case records whether a
 * rationale should be shown.
 */
package com.bank

import androidx.compose.runtime.Stable

@Stable
sealed interface PermissionStatus {
    object Granted : PermissionStatus

    data class Denied(
        /**
         * 是否应该提示权限申请理由
         */
        val shouldShowRationale: Boolean
    ) : PermissionStatus
}
