/*
 * Shows checkout hints in a list by giving the base adapter the checkout_hint_item layout and
 * binding every row through CheckoutHintItem.
 */
package ua.telviro.ui.hint

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Hint
import ua.telviro.ui.tools.BindableRecyclerAdapter

/**
 * ua.telviro.ui.hint.CheckoutHintAdapter
 * Адаптер для отображения хинтов при оформлении заказа.
 */
class CheckoutHintAdapter(context: Context) : BindableRecyclerAdapter<Hint>(context, R.layout.checkout_hint_item) {

    /**
     * The cast only succeeds when the layout's root view is a CheckoutHintItem; otherwise
     * ClassCastException is thrown.
     */
    override fun bindView(item: Hint, position: Int, view: View) {
        if (null == item) {
            return
        }
        (view as CheckoutHintItem).bind(item, position)
    }
}
