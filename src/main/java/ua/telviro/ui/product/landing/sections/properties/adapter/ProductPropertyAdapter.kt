/*
 * Feeds a fixed list of Detail entries to a RecyclerView, one row per entry. Each row inflates the
 * property layout, and the ProductPropertyView at its root fills itself from the entry at the
 * bound position.
 */
package ua.telviro.ui.product.landing.sections.properties.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.properties.Detail

class ProductPropertyAdapter(private val deliveryList: List<Detail>) : RecyclerView.Adapter<ProductPropertyAdapter.ProductPropertyHolder>() {

    class ProductPropertyHolder(val productDeliveryItem: ProductPropertyView) : RecyclerView.ViewHolder(productDeliveryItem)

    override fun getItemCount(): Int = deliveryList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductPropertyHolder {
        // The row is inflated unattached so the RecyclerView can add it itself, and the cast
        // requires the layout's root to be a ProductPropertyView.
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_landing_holder_property, parent, false) as ProductPropertyView
        return ProductPropertyHolder(layout)
    }

    override fun onBindViewHolder(holder: ProductPropertyHolder, position: Int) {
        holder.productDeliveryItem.bind(deliveryList[position])
    }
}
