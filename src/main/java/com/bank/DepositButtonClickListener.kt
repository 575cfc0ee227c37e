package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope

class DepositButtonClickListener(
    val binding: DepositDesign,
    val fragment: DepositDetailsFragment,
) : android.view.View.OnClickListener {


    /**
     * Only btnOpenDeposit is disabled, whatever view was clicked; nothing here re-enables it.
     */
    override fun onClick(it: View)  {
            val button = binding.btnOpenDeposit
            ViewUtils.disable(button)
        val qv = fragment.getDepositsViewModel()

        // The launch runs in the view model's scope, so it is cancelled when that view model is
        // cleared.
        v1.g(qv.viewModelScope, null, null, OpenDepositCoroutine(null, qv), 3)
    }
}
