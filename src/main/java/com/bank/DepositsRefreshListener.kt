package com.bank

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bank.creditdnepr.databinding.FragmentOpenedDepositsPagesBinding

/**
 * Pull-to-refresh of the opened deposits: asks the server for the deposits again. The spinner
 * follows the view model's loadingState, so it stops when the load ends.
 */
class DepositsRefreshListener(
    val binding: FragmentOpenedDepositsPagesBinding,
    val fragment: OpenedDepositsFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.depositsViewModel.refreshTrigger.value = Unit
    }
}
