/*
 * A product item view for the linked-products panel that always reports the market mode and the
 * simple list-design mode to its ProductItemView base.
 */
package ua.telviro.ui.product.landing.sections.linked

import android.content.Context
import android.util.AttributeSet

import ua.telviro.ui.products.ProductItemView

class LinkedProductPanelItemView(context: Context, attrs: AttributeSet?) : ProductItemView(context, attrs) {

    override val isMarket: Boolean
        get() {
            return true
        }

    override val isSimpleProductListDesign: Boolean
        get() {
            return true
        }
}
