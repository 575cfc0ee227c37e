package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DepositButtonClickListener(
    val button: View,
    val fragment: OpenDepositScreen,
) : android.view.View.OnClickListener {


    /**
     * Only [button] is disabled, whatever view was clicked; nothing here re-enables it.
     */
    override fun onClick(it: View)  {
            ViewUtils.disable(button)
        val qv = fragment.depositsViewModel

        // The launch runs in the view model's scope, so it is cancelled when that view model is
        // cleared.
        qv.viewModelScope.launch { DepositsProductsLoadCoroutine(qv).load() }
    }
}
