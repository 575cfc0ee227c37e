/*
 * Back click on the account list. It pops the back stack, resets the payment state, hides the
 * masked balance, and enables the view again after 400 ms.
 */
package com.bank

import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow

class PopBackClickListener3(val fragment: AccountListScreen) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        val viewModel = fragment.viewModel
        // A new flow replaces the old one, so collectors still holding the old flow never receive
        // this null.
        viewModel.paymentState = MutableStateFlow(null)
        fragment.viewModel.setMaskedBalanceVisible(false)
        view.postDelayed(PopBackClickRunnable(view), 400L)
    }
}
