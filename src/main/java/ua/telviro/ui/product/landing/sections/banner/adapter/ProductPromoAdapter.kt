/*
 * RecyclerView adapter that shows each Baner of a fixed list as one PromoProductItem.
 * onCreateViewHolder inflates the banner item layout, casts its root to PromoProductItem and wraps
 * it in a holder. onBindViewHolder passes the banner at that position to the item's bind method.
 * The list is never modified here, so the item count stays the same for the adapter's lifetime.
 */
package ua.telviro.ui.product.landing.sections.banner.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Baner

@StabilityInferred(parameters = 0)
class ProductPromoAdapter(private val mPromoBannerSectionList: List<Baner>) :
    RecyclerView.Adapter<ProductPromoAdapter.PromoProductItemHolder>() {

    override fun getItemCount() = mPromoBannerSectionList.size

    /**
     * The cast only holds if the root of the item layout is a PromoProductItem. Any other root
     * throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PromoProductItemHolder(
        ViewInflater.inflate(
            parent, "parent", R.layout.product_landing_section_banner_item, parent, false
        ) as PromoProductItem
    )

    override fun onBindViewHolder(holder: PromoProductItemHolder, position: Int) {
        holder.productDeliveryItem.bind(mPromoBannerSectionList[position])
    }

    @StabilityInferred(parameters = 0)
    class PromoProductItemHolder(val productDeliveryItem: PromoProductItem) :
        RecyclerView.ViewHolder(productDeliveryItem)
}
