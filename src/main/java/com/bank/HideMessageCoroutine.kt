/*
 * Waits two seconds, then shows the message view, but only if the fragment's view lifecycle is
 * still at least STARTED.
 */
package com.bank

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

class HideMessageCoroutine(
    private val fragment: CreditRequisitesFragment
) {
    suspend operator fun invoke() {
        delay(2000)
        // This guard keeps the binding from being touched after the view has been stopped or
        // destroyed during the delay.
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.binding.tvMessage.show()
        }
    }
}
