/*
 * Feeds a list of delivery options into a RecyclerView, one inflated DeliveryInfoItem row per
 * entry. On the first bind it measures every name with that row's name TextView and keeps the
 * largest width. It then passes that width to each row so the name column lines up across rows.
 */
package ua.telviro.ui.product.landing.sections.delivery.full.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3

class DeliveryInfoAdapter(private val deliveryList: List<DeliveryInfoItemV3>) :
    RecyclerView.Adapter<DeliveryInfoAdapter.ProductDeliveryHolder>() {
    /**
     * Set after the first measuring pass so later binds skip it; never reset, so measuring happens
     * once per adapter instance.
     */
    var updated = false
    /**
     * Stays 0 for an empty list, and rows treat 0 as no minimum width.
     */
    var minNameWidth = 0

    // Measures the widest delivery name once so that all rows share the same name column width
    private fun getMinLength(textView: TextView) {
        if (!updated) {
            deliveryList.forEach {
                textView.text = it.name
                // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the natural width of
                // the text.
                textView.measure(0, 0)
                if (minNameWidth < textView.measuredWidth) {
                    minNameWidth = textView.measuredWidth
                }
            }
            textView.text = ""
        }
        updated = true
    }

    override fun getItemCount() = deliveryList.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDeliveryHolder {
        // The layout's root must be a DeliveryInfoItem, or the cast throws ClassCastException.
        return ProductDeliveryHolder(
            ViewInflater.inflate(
                parent,
                "parent",
                R.layout.product_landing_holder_delivery_info,
                parent,
                false,
            ) as DeliveryInfoItem
        )
    }

    override fun onBindViewHolder(holder: ProductDeliveryHolder, position: Int) {
        // Measuring runs before bind, so even the first row receives the final widest width.
        getMinLength(holder.deliveryInfoItem.findViewById(R.id.delivery_info_name))
        holder.deliveryInfoItem.bind(deliveryList[position], minNameWidth)
    }

    class ProductDeliveryHolder(val deliveryInfoItem: DeliveryInfoItem) :
        RecyclerView.ViewHolder(deliveryInfoItem)

}
