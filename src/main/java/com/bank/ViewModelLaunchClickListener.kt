/*
 * Click handler that asks the products view model to fetch products, keeping the view disabled for
 * 400 ms to block repeat taps.
 */
package com.bank

import android.view.View

class ViewModelLaunchClickListener(@JvmField val fragment: ProductsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)

        val viewModel = fragment.productsViewModel
        viewModel.fetchProducts()

        view.postDelayed(
            ViewRestoreRunnable(view),
            400
        )
    }

    class ViewRestoreRunnable(@JvmField val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
