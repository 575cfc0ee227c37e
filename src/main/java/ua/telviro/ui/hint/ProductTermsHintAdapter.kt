/*
 * Shows product term hints in a list by giving the base adapter the product_terms_hint_item layout
 * and binding rows through ProductTermHintItem.
 */
package ua.telviro.ui.hint

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Hint
import ua.telviro.ui.tools.BindableRecyclerAdapter

/**
 * ua.telviro.ui.hint.ProductTermsHintAdapter
 * Адаптер для отображения условий товара.
 */
class ProductTermsHintAdapter(context: Context) : BindableRecyclerAdapter<Hint>(context, R.layout.product_terms_hint_item) {

    /**
     * The cast requires that layout's root to be a ProductTermHintItem; any other root type throws
     * ClassCastException.
     */
    override fun bindView(item: Hint, position: Int, view: View) {
        if (null == item) {
            return
        }
        (view as ProductTermHintItem).bind(item, position)
    }
}
