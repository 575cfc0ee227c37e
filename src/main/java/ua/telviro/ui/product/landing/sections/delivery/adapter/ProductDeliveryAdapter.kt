/*
 * Shows a product's delivery options as RecyclerView rows, each inflated as a
 * ProductDeliveryItemNew. On the first bind, the adapter measures every option's name in that
 * row's name TextView and keeps the widest width. It then passes that width to each row's bind, so
 * every name column lines up. The width is computed once per adapter, because minNameWidth and
 * updated are kept on the adapter instance.
 */
package ua.telviro.ui.product.landing.sections.delivery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3

class ProductDeliveryAdapter(private val deliveryList: List<DeliveryInfoItemV3>) :
    RecyclerView.Adapter<ProductDeliveryAdapter.ProductDeliveryHolder>() {
    /**
     * Widest measured name in pixels, which starts at 0; for example, names measuring 120 and 180
     * give 180.
     */
    var minNameWidth = 0
    var updated = false

    // Measures every delivery name once so that all rows share the widest name's width.
    private fun getMinLength(textView: TextView) {
        // The list is fixed in the constructor, so one measurement pass stays valid for the
        // adapter's lifetime.
        if (!updated) {
            for (item in deliveryList) {
                textView.text = item.name
                // UNSPECIFIED specs let the text take its natural one-line width, unconstrained by
                // the parent.
                textView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                if (minNameWidth < textView.measuredWidth) {
                    minNameWidth = textView.measuredWidth
                }
            }
            // Clears the probe text because bind writes the name only when it is non-empty.
            textView.text = ""
        }
        updated = true
    }

    override fun getItemCount(): Int = deliveryList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDeliveryHolder {
        // The cast requires this layout's root to be ProductDeliveryItemNew; any other root throws
        // ClassCastException.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_landing_holder_delivery_new, parent, false) as ProductDeliveryItemNew
        return ProductDeliveryHolder(view)
    }

    override fun onBindViewHolder(holder: ProductDeliveryHolder, position: Int) {
        // Measurement must come before bind, so the first bound row already gets the shared width.
        getMinLength(holder.getDeliveryNameView())
        holder.bind(deliveryList[position], minNameWidth)
    }

    class ProductDeliveryHolder(itemView: ProductDeliveryItemNew) : RecyclerView.ViewHolder(itemView) {
        fun bind(deliveryInfoItemV3: DeliveryInfoItemV3, minWidth: Int) {
            (itemView as ProductDeliveryItemNew).bind(deliveryInfoItemV3, minWidth)
        }

        fun getDeliveryNameView(): TextView {
            return (itemView as ProductDeliveryItemNew).findViewById(R.id.delivery_name)
        }
    }
}
