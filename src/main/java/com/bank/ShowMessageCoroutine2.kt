/*
 * Waits two seconds, then fades out the message only if the fragment's view lifecycle is still at
 * least STARTED.
 */
package com.bank

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

internal suspend fun RequisitesFragment.showMessageCoroutine() {
    // кратковременное сообщение
    delay(2000)
    if (this.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        val binding = this.binding
        ViewUtils.fadeOut(binding.tvMessage)
    }
}
