/*
 * Shows a list of Payments in a RecyclerView, one inflated row per item. items is replaced by the
 * caller and read by getItemCount and onBindViewHolder, and assigning it does not notify the
 * adapter, so the caller must request the refresh. Each bind fills the amount and date and wires a
 * click that hands the item to onItemClick when one is set.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.utilities.Payments
import java.text.ParseException
import java.text.SimpleDateFormat

class PaymentHistoryAdapter(
    val onItemClick: ((Payments) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = listOf<Payments>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CommunalPayHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates PaymentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PaymentViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class PaymentViewHolder(val binding: CommunalPayHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Payments) {
            with(binding) {
                // The text is cleared first, so with a null amount a recycled view shows no amount.
                tvPayAmount.text = null
                item.amount?.let {
                    tvPayAmount.setAmountText(
                        amount = it.toDouble(),
                        currencyCode = UAH
                    )
                }
                // outDate stays null when the date is null or cannot be parsed, which clears the
                // date view.
                var outDate: String? = null
                item.date?.let { date ->
                    try {
                        val sourceFormat = SimpleDateFormat("yyyy-MM-dd")
                        // parse reads from the start of the text; the output gives day, full month
                        // name and year in the default locale.
                        val inpDated = sourceFormat.parse(date)
                        val targetFormat = SimpleDateFormat("dd MMMM yyyy")
                        if (inpDated != null) {
                            outDate = targetFormat.format(inpDated)
                        }
                    } catch (e: ParseException) {
                        //ignored
                    }
                }
                tvPayDate.text = outDate
                // Each bind replaces the row's listener, so a recycled row reports its current
                // item.
                root.setOnClickListener {
                    onItemClick?.invoke(item)
                }
            }
        }
    }

    private companion object {
        const val UAH = "₴"
    }
}
