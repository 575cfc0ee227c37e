/*
 * Binds each ColorProductItem to a view inflated from product_landing_holder_color and passes the
 * position and productId to the holder for click tracking.
 */
package ua.telviro.ui.product.landing.sections.color

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.color.ColorProductItem
import ua.telviro.ui.tools.BindableRecyclerAdapter

class ProductSectionColorAdapter(context: Context, var productId: String) : BindableRecyclerAdapter<ColorProductItem>(context, R.layout.product_landing_holder_color) {

     override fun bindView(item: ColorProductItem, position: Int, view: View) {
        // Throws ClassCastException if the layout root is not a ProductSectionColorHolder.
        val viewHolder = view as ProductSectionColorHolder
        viewHolder.bind(item, position, productId)
    }
}
