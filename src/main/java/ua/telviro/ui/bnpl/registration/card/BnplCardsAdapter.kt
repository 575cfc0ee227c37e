/*
 * Feeds a RecyclerView with BnplCardView rows, one per payment set, whose contents are filled by
 * BnplCardView.bind. The adapter keeps its own list, which replaceWith swaps out whole.
 */
package ua.telviro.ui.bnpl.registration.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.checkuot.PaymentSet

@StabilityInferred(parameters = 0)
class BnplCardsAdapter : RecyclerView.Adapter<BnplCardsAdapter.BnplCardViewItemHolder>() {
    private val paymentSetList: MutableList<PaymentSet> = mutableListOf()

    override fun getItemCount(): Int = paymentSetList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BnplCardViewItemHolder =
        BnplCardViewItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.bnpl_card_item_view, parent, false) as BnplCardView
        )

    fun replaceWith(paymentSetList: List<PaymentSet>) {
        // Copying, rather than keeping the caller's list, stops later changes to that list from
        // reaching the adapter. notifyDataSetChanged then redraws every row, since no per-item
        // diff is computed.
        this.paymentSetList.clear()
        this.paymentSetList.addAll(paymentSetList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BnplCardViewItemHolder, position: Int) {
        holder.bnplCardView.bind(paymentSetList[position])
    }

    @StabilityInferred(parameters = 0)
    class BnplCardViewItemHolder(val bnplCardView: BnplCardView) :
        RecyclerView.ViewHolder(bnplCardView)
}
