package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment

/**
 * Listener of the waiting step of the credit card opening (OpenCreditCardWaitingFragment):
 * its back press and its button close the flow, as the waiting screen itself does.
 */
class WaitingFragmentListener(val fragment: OpenCreditCardMainFragment) : DataHolder {
    override fun handleBack() {
        fragment.requireActivity().finish()
    }

    override fun onClick() {
        fragment.requireActivity().finish()
    }
}
