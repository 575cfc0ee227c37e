package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.databinding.FragmentOpenedDepositsPagesBinding
import kotlinx.coroutines.launch

class DepositButtonClickListener(
    val binding: FragmentOpenedDepositsPagesBinding,
    val fragment: OpenedDepositsFragment,
) : android.view.View.OnClickListener {


    /**
     * Only btnOpenDeposit is disabled, whatever view was clicked; nothing here re-enables it.
     */
    override fun onClick(it: View)  {
            val button = binding.btnOpenDeposit
            ViewUtils.disable(button)
        val qv = fragment.depositsViewModel

        // The launch runs in the view model's scope, so it is cancelled when that view model is
        // cleared.
        qv.viewModelScope.launch { DepositsProductsLoadCoroutine(qv).load() }
    }
}
