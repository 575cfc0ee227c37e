package com.bank

import android.view.View

/**
 * "Decide later" on the deposit termination screen: the deposit stays as it is and the screen is
 * left for the previous one.
 */
class DecideLaterClickListener(
    @JvmField val host: EarlyTerminationDepositFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Disabled for 400 ms so a quick second tap cannot pop a second screen.
        v.disable()
        host.requireActivity().supportFragmentManager.popBackStack()
        v.postDelayed({ v.enable() }, 400)
    }
}
