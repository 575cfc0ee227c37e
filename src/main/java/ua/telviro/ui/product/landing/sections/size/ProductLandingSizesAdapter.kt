/*
 * Adapts a list of Size entries to size chips inflated from product_landing_holder_size_new, and
 * enables only the sizes marked available.
 */
package ua.telviro.ui.product.landing.sections.size

import android.content.Context
import android.view.View

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.size.Size
import ua.telviro.ui.tools.BindableArrayAdapter

class ProductLandingSizesAdapter(context: Context) : BindableArrayAdapter<Size>(context, R.layout.product_landing_holder_size_new) {
    override fun isEnabled(position: Int): Boolean {
        // A position without an item counts as disabled.
        return getItem(position)?.isAvailable ?: false
    }

    override fun bindView(item: Size?, position: Int, view: View) {
        // A null item leaves the view as it was.
        item ?: return

        (view as ProductLandingSizeItemNew).bindView(item, isEnabled(position))
    }
}
