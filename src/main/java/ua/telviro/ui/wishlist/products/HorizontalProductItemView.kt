/*
 * Product item variant for simple horizontal lists: it tells ProductItemView the design is
 * horizontal, simple and not market, and its discount style override does nothing.
 */
package ua.telviro.ui.wishlist.products

import android.content.Context
import android.util.AttributeSet
import ua.telviro.ui.products.ProductItemView

class HorizontalProductItemView(context: Context, attrs: AttributeSet) : ProductItemView(context, attrs) {
    override fun setDiscountStyle(showDiscountValue: Boolean) {
    }

    override val isMarket: Boolean get() = false
    override val isHorizontalListDesign: Boolean get() = true
    override val isSimpleProductListDesign: Boolean get() = true
}
