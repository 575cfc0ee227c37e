/*
 * Click handler that disables the tapped view, starts a payment check for the credit's contract
 * ID, then schedules re-enabling.
 */
package com.bank

import android.view.View

class ContractClickListener(
    private val creditDetailsFragment: CreditDetailsFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()

        // Skipped when the credit or its contract ID is null; the ID is passed as a string.
        creditDetailsFragment.customerCredit?.contractLoanID?.let { contractID ->
            creditDetailsFragment.paymentViewModel.checkContractIdPayment(contractID.toString())
        }

        // Re-enabling is scheduled whether or not a check ran, so the view comes back after 400 ms
        // in both cases.
        view.postDelayed(ClickReenableRunnable(view), 400L)
    }

    class ClickReenableRunnable(
        private val view: View,
    ) : Runnable {
        override fun run() {
            view.enable()
        }
    }

}
