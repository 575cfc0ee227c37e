/*
 * Feeds a list of Detail entries into a RecyclerView, one ProductSizeDescriptionItem row per
 * entry. setData replaces the whole list and asks for a full refresh. onBindViewHolder hands the
 * Detail at each position to that row's bind.
 */
package ua.telviro.ui.product.landing.sections.size.description

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.size.Detail

class ProductSizeDescriptionAdapter : RecyclerView.Adapter<ProductSizeDescriptionAdapter.ProductGalleryHolder>() {

    private val sizeDescriptionList = mutableListOf<Detail>()

    override fun getItemCount(): Int {
        return sizeDescriptionList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGalleryHolder {
        // The cast requires the root of product_landing_holder_size_description to be a
        // ProductSizeDescriptionItem; any other root fails with ClassCastException.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_landing_holder_size_description, parent, false) as ProductSizeDescriptionItem
        return ProductGalleryHolder(view)
    }

    fun setData(data: List<Detail>) {
        // Clearing and then calling addAll copies the entries into the adapter's own list, so
        // later changes to the caller's list do not reach it.
        sizeDescriptionList.clear()
        sizeDescriptionList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductGalleryHolder, position: Int) {
        holder.productSizeDescriptionItem.bind(sizeDescriptionList[position])
    }

    class ProductGalleryHolder(val productSizeDescriptionItem: ProductSizeDescriptionItem) : RecyclerView.ViewHolder(
        productSizeDescriptionItem)

}
