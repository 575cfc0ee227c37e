/*
 * On each click, passes the deposit bound at construction to the adapter's onItemClick. The
 * clicked view is not used.
 */
package com.bank

import android.view.View
import com.bank.domain.model.deposits.DepositsDomain

class DepositClickListener4(val owner: DepositsAdapter, val deposit: DepositsDomain) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.onItemClick(deposit)
    }
}
