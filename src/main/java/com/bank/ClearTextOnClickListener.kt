/*
 * Clears the receiver input on click and disables the clicked view, re-enabling it 400 ms later
 * through DelayedViewAction.
 */
package com.bank

import android.view.View

class ClearTextOnClickListener(
    @JvmField val binding: FragmentEditTemplateNewDesignBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        binding.etReceiverInput.setText("")
        view.postDelayed(DelayedViewAction(view), 400L)
    }
}
