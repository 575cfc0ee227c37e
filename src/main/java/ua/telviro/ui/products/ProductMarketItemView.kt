/*
 * A ProductItemView that reports itself as a market item; its three constructors pass their
 * arguments straight to the parent.
 */
package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet

class ProductMarketItemView : ProductItemView {

    override val isMarket: Boolean
        get() = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
