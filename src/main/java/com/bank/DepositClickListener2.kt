/*
 * Forwards a tap on a deposit product to the adapter's selection callback and keeps the tapped
 * view disabled for 400 ms, so it ignores repeated taps during that time.
 */
package com.bank

import android.view.View
import com.bank.domain.model.deposits.DepositsProductsDomain

class DepositClickListener2(
    val callback: DepositProductsAdapter,
    val deposit: DepositsProductsDomain,
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        callback.onClickSelectDepositProduct.invoke(deposit)
        // Clicks are allowed again after a short delay
        view.postDelayed(ClickDebounceRunnable(view), 400L)
    }

    class ClickDebounceRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
