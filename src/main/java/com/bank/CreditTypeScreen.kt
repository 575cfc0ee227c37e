/*
 * Draws each ProductAdapterItem as one row with a title and an amount line, choosing the texts by
 * item subtype in onBindViewHolder. Holders come from item_products_content and are reused across
 * positions, so each branch sets the title and either writes or clears the amount view.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R

/**
 * The products tab's list (ProductsFragment.rvCreditsContent): one row per item, its name and
 * amount. A tap hands the item to [onItemClick] with an action: an active task's credit type (e.g.
 * "Cash"), else "".
 */
class CreditTypeScreen(
    var design: Design?,
    private val onItemClick: (ProductAdapterItem, String) -> Unit
) : RecyclerView.Adapter<CreditTypeScreen.ProductViewHolder>() {

    /** Setting the items redraws the list. */
    var items: List<ProductAdapterItem> = emptyList()
        set(value) {
            field = value
            // Rebinds every visible row with no per-item change animation, whatever part of the
            // list changed, even when the same list is set again.
            notifyDataSetChanged()
        }

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvAmount: TextView = view.findViewById(R.id.tvAmount)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Inflates against parent without attaching, so the row gets RecyclerView LayoutParams while
     * RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_products_content, parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        // Reset on each bind so a reused holder never keeps an earlier cash row's credit type;
        // only the CashItem branch changes it.
        var action = ""
        when (item) {
            is ProductAdapterItem.CreditItem -> {
                holder.tvTitle.text = item.item.contractLoanName
                holder.tvAmount.setAmountText(item.item.currentGrossAmount, BankUtils.currencySymbol(item.item.currencyISO), hasCommission = true)
            }
            is ProductAdapterItem.DepositItem -> {
                holder.tvTitle.text = item.item.product?.typeName
                // Cleared first so that with null monetaryValues the amount stays blank instead of
                // showing a recycled row's text.
                holder.tvAmount.text = null
                item.item.monetaryValues?.let { holder.tvAmount.setAmountText(it.restAmount, BankUtils.currencySymbol(it.currencyISO), hasCommission = true) }
            }
            // The cards block lists the cards' numbers; after an error it is empty and a tap reloads.
            is ProductAdapterItem.CardsItem -> {
                holder.tvTitle.text = context.getString(R.string.p2p_my_cards)
                // joinToString separates with ", ", so cards A and B give "A, B"; null data gives
                // "".
                holder.tvAmount.text = item.cardState.data.orEmpty().joinToString { it.displayedInfo.maskedNumber }
            }
            is ProductAdapterItem.InstallmentItem -> {
                holder.tvTitle.text = context.getString(R.string.installment_title)
                holder.tvAmount.text = null
            }
            is ProductAdapterItem.CashItem -> {
                holder.tvTitle.text = item.task.title
                // A null desiredAmount shows as 0, and the symbol is a fixed literal rather than
                // looked up from an ISO code as in the credit and deposit rows.
                holder.tvAmount.setAmountText(item.task.desiredAmount ?: 0, "\u20b4", hasCommission = true)
                action = item.task.creditType.orEmpty()
            }
        }
        // The listener is replaced on every bind and captures this row's item and action.
        holder.itemView.setOnClickListener { onItemClick(item, action) }
    }
}
