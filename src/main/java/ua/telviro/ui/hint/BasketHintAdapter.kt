/*
 * Shows basket hints in a list by giving the base adapter the basket_hint_item layout and handing
 * each row view to BasketHintItem.bind.
 */
package ua.telviro.ui.hint

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Hint
import ua.telviro.ui.tools.BindableRecyclerAdapter

/**
 * ua.telviro.ui.hint.BasketHintAdapter
 * Адаптер для отображения хинтов на корзине.
 */
class BasketHintAdapter(context: Context) : BindableRecyclerAdapter<Hint>(context, R.layout.basket_hint_item) {

    /**
     * The cast requires that layout's root to be a BasketHintItem; any other root type throws
     * ClassCastException.
     */
    override fun bindView(item: Hint, position: Int, view: View) {
        if (null == item) {
            return
        }
        (view as BasketHintItem).bind(item, position)
    }
}
