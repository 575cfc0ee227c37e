package com.bank

import android.content.Context
import android.content.Intent
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design

/**
 * A screen whose Open deposit button loads the bank's deposit products (DepositButtonClickListener)
 * and opens the new-deposit flow with them (ResultObserver 6): the deposits list
 * (OpenedDepositsFragment) and the Products tab (ProductsFragment). The Fragment members the two
 * call are the fragments' own.
 */
interface OpenDepositScreen {
    val depositsViewModel: DepositsViewModel
    val design: Design?
    fun requireContext(): Context
    fun startActivity(intent: Intent)
    fun showError(error: Result.Error)
}
