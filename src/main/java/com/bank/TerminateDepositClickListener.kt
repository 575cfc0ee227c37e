package com.bank

import android.view.View
import com.bank.domain.model.deposits.WithdrawMode

class TerminateDepositClickListener(
    @JvmField val host: OpenedDepositDetailsFragment,
    @JvmField val mode: WithdrawMode = WithdrawMode.TerminateDeposit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view stays disabled for 400 ms after a tap, so quick repeat taps cannot send the
        // mode's event twice.
        v.disable()
        host.viewModel.withdrawModeEvent.value = mode

        // If the view is detached before the delay ends, the posted action may not run and the
        // view can stay disabled.
        v.postDelayed(DelayedViewAction(v), 400)
    }

    class DelayedViewAction(@JvmField val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
