/*
 * Handles a tap by disabling the view, clearing focus from the binding's input field and hiding
 * the keyboard for it. The view is re-enabled 400 ms later.
 */
package com.bank

import android.view.View

class HideKeyboardClickListener(
    private val binding: PayHistoryBinding,
    private val fragment: PutIbanPayInfoFragment
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()
        binding.etInput.clearFocus()
        BankUtils.hideKeyboard(fragment.requireContext(), binding.etInput)
        v.postDelayed(HideKeyboardFeedbackRunnable(v), 400)
    }

    private class HideKeyboardFeedbackRunnable(private val view: View) : Runnable {

        override fun run() {
            view.enable()
        }
    }
}
