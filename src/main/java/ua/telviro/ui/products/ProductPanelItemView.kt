/*
 * A ProductItemView that reports itself as a market item and asks for the simple product list
 * design; its constructors only delegate to the parent.
 */
package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet

class ProductPanelItemView : ProductItemView {

    override val isMarket: Boolean
        get() = true

    override val isSimpleProductListDesign: Boolean
        get() = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
