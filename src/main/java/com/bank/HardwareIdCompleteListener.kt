/*
 * Passes a successfully obtained hardware ID to the fragment's wallet view model; onComplete
 * checks the task given to the constructor, not its own argument, and ignores failures.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class HardwareIdCompleteListener(
    val task: Task<*>,
    val fragment: GpayCardFragment
) : OnCompleteListener<String> {

    override fun onComplete(it: Task<String>) {
        if (task.isSuccessful) {
            val hardwareId = task.result as String
            fragment.walletViewModel.setStableHardwareId(hardwareId)
        }
    }
}
