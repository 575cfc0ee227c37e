/*
 * A related-products pane for the product landing. It differs from RelatedProductsPane only in its
 * kinds adapter, which is built with the landing-specific kind item layout.
 */
package ua.telviro.ui.product.landing.sections.linked

import android.content.Context
import android.util.AttributeSet

import ua.telviro.R
import ua.telviro.ui.product.related.RelatedProductsPane

class LinkedProductsPaneLanding : RelatedProductsPane {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun initAdapter() {
        mAdapter = RelatedProductsPane.RelatedProductKindsAdapter(R.layout.product_related_kind_item_landing)
    }
}
