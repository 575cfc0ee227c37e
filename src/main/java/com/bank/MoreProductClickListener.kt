/*
 * Locks the clicked view and passes its product to the adapter's onProductClick. The view is then
 * unlocked 400 ms later through postDelayed.
 */
package com.bank

import android.view.View
import androidx.core.view.postDelayed
import com.bank.domain.model.moreproducts.MoreProduct

class MoreProductClickListener(private val holder: MoreProductsAdapter, private val product: MoreProduct) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.lockView(view)
        holder.onProductClick(product)
        view.postDelayed(400) { ViewUtils.unlockView(view) }
    }
}
