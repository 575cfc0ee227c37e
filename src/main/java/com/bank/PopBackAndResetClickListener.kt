/*
 * Back click on the opened deposit details screen. It disables the view, pops the back stack,
 * launches terminationDeposit in the view model's scope, and enables the view again after 400 ms.
 */
package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PopBackAndResetClickListener(val fragment: OpenedDepositDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            terminationDeposit(viewModel)
        }
        view.postDelayed(ResetClickRunnable(view), 400L)
    }
}
