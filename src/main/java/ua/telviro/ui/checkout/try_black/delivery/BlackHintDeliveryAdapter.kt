/*
 * Feeds a fixed list of CostsHint entries into a RecyclerView, one DeliveryPriceHintView row per
 * entry: onCreateViewHolder inflates the row layout, and onBindViewHolder passes the hint at the
 * row's position to that view's bind.
 */
package ua.telviro.ui.checkout.try_black.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CostsHint

class BlackHintDeliveryAdapter(
    private val costsHintList: List<CostsHint>
) :
    RecyclerView.Adapter<BlackHintDeliveryAdapter.BlackHintDeliveryHolder>() {

    class BlackHintDeliveryHolder(
        val deliveryPriceHintView: DeliveryPriceHintView
    ) :
        RecyclerView.ViewHolder(deliveryPriceHintView)

    override fun getItemCount() = costsHintList.size

    /**
     * The cast throws ClassCastException unless the layout's root is a DeliveryPriceHintView, and
     * attachToRoot false leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) =
        BlackHintDeliveryHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.delivery_price_hint_view, parent, false) as DeliveryPriceHintView
        )

    override fun onBindViewHolder(holder: BlackHintDeliveryHolder, position: Int) {
        holder.deliveryPriceHintView.bind(costsHintList[position])
    }
}
