package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet

/**
 * The product list of the recently viewed products screen (RecentProductsFragment); the products
 * come through the screen's filter controller like any other product list.
 */
class RecentProductsView : NewProductListView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
