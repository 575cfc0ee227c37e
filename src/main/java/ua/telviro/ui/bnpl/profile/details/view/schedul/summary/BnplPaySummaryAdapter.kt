/*
 * Shows a fixed list of summary items in a RecyclerView, one label and value row per item. Each
 * row comes from the summary item layout and fills itself, bold style included, through its own
 * bind method. The adapter only picks the item by position, and the item count is the size of the
 * list given at construction.
 */
package ua.telviro.ui.bnpl.profile.details.view.schedul.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplSummaryTableItem

class BnplPaySummaryAdapter(private val bnplSummaryTableItemList: List<BnplSummaryTableItem>) :
    RecyclerView.Adapter<BnplPaySummaryAdapter.BnplPaySummaryItemHolder>() {

    class BnplPaySummaryItemHolder(val bnplPaySummaryItemView: BnplPaySummaryItemView) :
        RecyclerView.ViewHolder(bnplPaySummaryItemView)

    override fun getItemCount(): Int {
        return bnplSummaryTableItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BnplPaySummaryItemHolder {
        // The layout's root must be a BnplPaySummaryItemView, or this cast throws
        // ClassCastException.
        val view: BnplPaySummaryItemView = LayoutInflater.from(parent.context).inflate(R.layout.bnpl_pay_summary_item_view, parent, false) as BnplPaySummaryItemView
        return BnplPaySummaryItemHolder(view)
    }

    override fun onBindViewHolder(holder: BnplPaySummaryItemHolder, position: Int) {
        val bnplSummaryTableItem = bnplSummaryTableItemList[position]
        holder.bnplPaySummaryItemView.bind(bnplSummaryTableItem)
    }
}
