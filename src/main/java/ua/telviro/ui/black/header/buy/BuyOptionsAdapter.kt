/*
 * Supplies a RecyclerView with one row per purchase option in a list fixed at construction; each
 * row receives its own option and the one TryBlackAction shared by all rows.
 */
package ua.telviro.ui.black.header.buy

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.black.TryBlackAction

@StabilityInferred(parameters = 0)
class BuyOptionsAdapter(
    private val buyOptionsList: List<BlackInfoData.BuyOption>,
    private val tryBlackAction: TryBlackAction
) : RecyclerView.Adapter<BuyOptionsAdapter.BuyOptionItemHolder>() {

    class BuyOptionItemHolder(val buyOptionItemView: BuyOptionItemView)
        : RecyclerView.ViewHolder(buyOptionItemView)

    override fun getItemCount(): Int {
        return buyOptionsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyOptionItemHolder {
        // The layout's root must be a BuyOptionItemView or this cast throws; false keeps the
        // inflater from attaching the view, because RecyclerView adds it itself.
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.buy_option_item_view, parent, false) as BuyOptionItemView
        return BuyOptionItemHolder(binding)
    }

    override fun onBindViewHolder(holder: BuyOptionItemHolder, position: Int) {
        holder.buyOptionItemView.bind(buyOptionsList[position], tryBlackAction)
    }
}
