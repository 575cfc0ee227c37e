/*
 * Calls disable on the clicked view, finishes the fragment's activity, then calls enable on the
 * view 400 ms later.
 */
package com.bank

import android.view.View

class CloseClickListener5(private val fragment: ConfirmPaymentFragment) : View.OnClickListener {
    override fun onClick(button: View) {
        button.disable()
        fragment.requireActivity().finish()
        button.postDelayed(
            {
                button.enable()
            }, 400
        )
    }
}
