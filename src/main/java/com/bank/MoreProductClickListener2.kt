/*
 * On tap, starts the press animation, passes the product to the adapter's clickListener, and ends
 * the animation 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.moreproducts.MoreProduct

class MoreProductClickListener(
    private val owner: MoreProductsAdapter,
    private val product: MoreProduct
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.applyButtonTransformAnimation()
        owner.clickListener(product)
        view.postDelayed(view::finishButtonTransformAnimation, 400L)
    }
}
