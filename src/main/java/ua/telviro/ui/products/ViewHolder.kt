/*
 * Holds the views of one product row and looks them up once by id. A tap on the row is reported to
 * an optional click listener, together with the bound product and the row's layout position.
 */
package ua.telviro.ui.products

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.ui.product.landing.sections.products.ItemClickListener
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.view.WidthBasedImageView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: WidthBasedImageView
    val oldPrice: MKTextView
    val newPrice: MKTextView
    val brand: MKTextView
    val discountValue: MKTextView


    var productInfo: ProductInfo? = null
    var itemClickListener: ItemClickListener? = null

    init {
        // The listener and productInfo are read when the tap happens, so productInfo must be set
        // whenever itemClickListener is, or the tap throws.
        itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.onClick(it, productInfo!!, layoutPosition)
            }
        }

        image = itemView.findViewById<WidthBasedImageView>(R.id.product_image)
        oldPrice = itemView.findViewById<MKTextView>(R.id.text_old_price)
        newPrice = itemView.findViewById<MKTextView>(R.id.text_price)
        brand = itemView.findViewById<MKTextView>(R.id.brand)
        discountValue = itemView.findViewById<MKTextView>(R.id.discount_value)
    }
}
