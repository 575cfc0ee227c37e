package com.bank

import android.view.View

class PopBackClickListener3(val fragment: P2pFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Stays disabled until the 400 ms re-enable posted below, blocking repeated back
        // navigation.
        ViewUtils.disable(view)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        val viewModel = fragment.viewModel
        viewModel.paymentState = tG.a(null)
        fragment.viewModel.isMaskedBalanceVisible = false
        view.postDelayed(PopBackClickRunnable(view), 400L)
    }
}
