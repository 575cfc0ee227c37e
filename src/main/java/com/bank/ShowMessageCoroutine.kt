/*
 * Waits two seconds, then fades out the message text only if the view lifecycle is still at least
 * STARTED.
 */
package com.bank

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

internal class ShowMessageCoroutine(private val fragment: InfoFragment) {
    suspend fun run() {
        delay(2000)
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            with(InfoFragment.Companion) {
                fadeOut(fragment.binding.tvMessage)
            }
        }
    }
}
