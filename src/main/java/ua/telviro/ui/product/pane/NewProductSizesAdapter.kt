/*
 * Supplies size items to the pane's grid. A position is enabled only when its item exists and is
 * available. Each view is bound as ProductSizeItemNew with that flag, so the pane's click handler
 * ignores unavailable sizes.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.view.View

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.ui.tools.BindableArrayAdapter

class NewProductSizesAdapter(context: Context) :
        BindableArrayAdapter<ProductInfo.Size>(
                context.applicationContext, R.layout.item_product_size_new
        ) {

    override fun isEnabled(position: Int): Boolean {
        val item = getItem(position)
        return item != null && item.isAvailable
    }

    override fun bindView(item: ProductInfo.Size?, position: Int, view: View) {
        if (item == null) return

        (view as ProductSizeItemNew).bindView(item, position, isEnabled(position))
    }
}
