/*
 * Supplies size items to the grid, marking a position enabled only when its size reports
 * isAvailable, so a null item counts as disabled.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.ui.tools.BindableArrayAdapter

class ProductSizesAdapter(context: Context) : BindableArrayAdapter<ProductInfo.Size>(context.applicationContext, R.layout.item_product_size) {

    override fun isEnabled(position: Int): Boolean {
        return getItem(position)?.isAvailable() ?: false
    }

    override fun bindView(item: ProductInfo.Size?, position: Int, view: View) {
        if (item == null)
            return
        // The item layout's root must be a ProductSizeItem, or this cast throws.
        val productSizeItem = view as ProductSizeItem
        productSizeItem.bindView(item, position, isEnabled(position))
    }

}
