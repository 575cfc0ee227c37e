/*
 * Shows delivery hints in a list by giving the base adapter the delivery_hint_item layout and
 * binding each row through DeliveryHintItem.
 */
package ua.telviro.ui.hint

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Hint
import ua.telviro.ui.tools.BindableRecyclerAdapter

/**
 * ua.telviro.ui.hint.DeliveryHintAdapter
 * Адаптер для отображения хинтов доставки.
 */
class DeliveryHintAdapter(context: Context) : BindableRecyclerAdapter<Hint>(context, R.layout.delivery_hint_item) {

    /**
     * The layout's root must be a DeliveryHintItem; a different root type makes this cast throw
     * ClassCastException.
     */
    override fun bindView(item: Hint, position: Int, view: View) {
        if (null == item) {
            return
        }
        (view as DeliveryHintItem).bind(item, position)
    }
}
