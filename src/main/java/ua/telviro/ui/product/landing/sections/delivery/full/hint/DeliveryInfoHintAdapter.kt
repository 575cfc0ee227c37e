/*
 * Binds nullable Hint items into rows inflated from the delivery info hint layout, skipping null
 * items.
 */
package ua.telviro.ui.product.landing.sections.delivery.full.hint

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Hint
import ua.telviro.ui.tools.BindableRecyclerAdapter

class DeliveryInfoHintAdapter(context: Context) :
    BindableRecyclerAdapter<Hint?>(context, R.layout.delivery_info_hint_item) {

    override fun bindView(item: Hint?, position: Int, view: View) {
        // The cast requires that layout's root view to be a DeliveryInfoHintItem.
        item?.let {
            (view as DeliveryInfoHintItem).bind(it, position)
        }
    }
}
