/*
 * Handles a product tap by disabling the view, passing the product and null to the host, and
 * re-enabling the view 400 ms later to absorb repeat taps.
 */
package com.bank

import android.view.View

class ItemClickListener(
    private val host: CreditTypeScreen,
    private val item: CreditTypeScreen.ProductAdapterItem.Product
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()

        host.onProductClick(item, null)

        view.postDelayed(ItemClickReset(view), 400)
    }

    private class ItemClickReset(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
