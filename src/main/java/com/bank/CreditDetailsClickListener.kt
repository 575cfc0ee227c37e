/*
 * Opens the requisites screen for the fragment's current credit when tapped, with a short click
 * lock against double taps.
 */
package com.bank

import android.view.View

/** Navigates to the send-credit-requisites screen. */
class CreditDetailsClickListener(val fragment: CreditDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.lockClick(v)
        val credit = fragment.customerCredit
        // Nothing opens when the credit or its contractLoanID is null.
        if (credit != null) {
            val contractLoanID = credit.contractLoanID
            if (contractLoanID != null) {
                val contractId = contractLoanID.toInt()
                val design = fragment.design
                val sendFragment = SendCreditRequisitesFragment().apply {
                    setArgs(CreditDetailsArgs2(contractId, design))
                }
                val activity = fragment.requireActivity()
                FragmentNavigator.openFragment(activity, sendFragment)
            }
        }
        // The unlock is posted on every path, so the view stays locked for 400 ms even when no
        // navigation happened.
        val runnable = CreditClickResetRunnable(v)
        v.postDelayed(runnable, 400L)
    }
}
