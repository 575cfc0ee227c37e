package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Send button of the early termination screen in full-withdraw mode: the whole deposit is broken
 * (fullWithdrawContinuation), and the result reaches the screen through brokenDepositSecondEvent.
 */
class FullWithdrawClickListener(
    @JvmField val host: EarlyTerminationDepositFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view stays disabled for 400 ms after a tap, so quick repeat taps cannot send the
        // withdrawal twice.
        v.disable()
        host.viewModel.viewModelScope.launch { host.viewModel.fullWithdrawContinuation() }
        v.postDelayed({ v.enable() }, 400)
    }
}
