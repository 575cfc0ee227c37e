package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet

/**
 * Product card of the item layouts (<ua.telviro.ui.products.ProductItemView>) and the base of the market, panel and
 * horizontal cards. Written from its callers: the card of NewProductItemViewKt plus the design flags they override.
 */
open class ProductItemView(context: Context, attrs: AttributeSet?) : NewProductItemViewKt(context, attrs) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)

    open val isMarket: Boolean
        get() = false

    open val isSimpleProductListDesign: Boolean
        get() = false

    open val isHorizontalListDesign: Boolean
        get() = false

    open fun setDiscountStyle(showDiscountValue: Boolean) {
    }
}
