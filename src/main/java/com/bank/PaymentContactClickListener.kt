/*
 * Handles a tap on a payment contact. The view is disabled for 400 ms to absorb repeat taps, and
 * the state's isClickable flag lets only one selection through until it is reset.
 */
package com.bank

import android.view.View
import com.bank.domain.model.topupphone.PaymentItem

class PaymentContactClickListener(
    private val state: ContactListState,
    private val onSelect: ((PaymentItem.PaymentContact) -> Unit)?,
    private val contact: PaymentItem.PaymentContact
) : View.OnClickListener {

    private class ContactClickReenableRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }

    override fun onClick(v: View) {
        v.disable()
        // Only the first click is handled until the state allows clicks again
        if (state.isClickable) {
            // Cleared before onSelect runs; a null onSelect still uses up the click.
            state.isClickable = false
            onSelect?.invoke(contact)
        }
        v.postDelayed(ContactClickReenableRunnable(v), 400)
    }
}
