package com.bank

import androidx.lifecycle.Lifecycle
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hides the "copied" message of the account details screen two seconds after it was shown.
 */
class AccountDetailsShowMessageCoroutine(
    private val fragment: AccountDetailsFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        // After the delay the view may be stopped or gone, so it fades only while at least
        // STARTED.
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fadeOut(fragment.binding.tvMessage)
        }
    }
}
