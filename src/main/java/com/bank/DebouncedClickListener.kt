/*
 * Disables the clicked view, has the fragment load credit products with cash, then re-enables the
 * view 400 ms later.
 */
package com.bank

import android.view.View

class DebouncedClickListener(val fragment: ProductsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()
        fragment.apply { loadCreditProductsWithCash() }
        // The re-enable runnable goes on the view's own message queue, so it runs on the UI
        // thread.
        view.postDelayed(ClickResetRunnable(view), 400)
    }

    class ClickResetRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
