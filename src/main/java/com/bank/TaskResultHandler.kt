package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment

/**
 * Listener of an edit-text form of the credit card opening: onValueChanged and notifyCardFlow
 * expect payload to be an OpenCreditCardMainFragment and receiver the form's field id.
 */
class TaskResultHandler(val kind: Int, val receiver: Any?, val payload: Any?) {

    fun notifyCardFlow() {
        (payload as OpenCreditCardMainFragment).cardViewModel.reload()
    }

    fun onValueChanged(value: String) {
        val key = receiver as String
        val fragment = payload as OpenCreditCardMainFragment
        // Before the shared field handler runs, a "submit_amount" change first captures the
        // current amount and client id.
        if (key == "submit_amount") {
            fragment.fieldValue = value
            fragment.clientNumber = fragment.cardViewModel.nortazoClientId
        }
        OpenCreditCardMainFragment.putAnswer(fragment, key, value)
    }
}
