/*
 * Waits seven seconds, then dismisses the current snackbar, if one is still showing.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.delay

internal suspend fun dismissSnackbarAfterDelay(snackbarHostState: SnackbarHostState) {
    delay(7_000L)
    snackbarHostState.currentSnackbarData?.dismiss()
}
