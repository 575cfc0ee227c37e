/*
 * Shows a fixed list of tranche items in a RecyclerView, one schedule row per item. Each row comes
 * from the pay date layout, and binding passes the item at that position to the row's own bind
 * method. The item count is the size of the list given at construction.
 */
package ua.telviro.ui.bnpl.profile.details.view.schedul.dates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplTranchesTableItem

class BnplPayScheduleAdapter(private val bnplTranchesTable: List<BnplTranchesTableItem>) :
    RecyclerView.Adapter<BnplPayScheduleAdapter.BnplPayScheduleHolder>() {

    class BnplPayScheduleHolder(val bnplPayScheduleItemView: BnplPayScheduleItemView) :
        RecyclerView.ViewHolder(bnplPayScheduleItemView)

    override fun getItemCount(): Int {
        return bnplTranchesTable.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BnplPayScheduleHolder {
        // The layout's root must be a BnplPayScheduleItemView, or this cast throws
        // ClassCastException.
        val view= LayoutInflater.from(parent.context).inflate(R.layout.bnpl_pay_date_view, parent, false) as BnplPayScheduleItemView
        return BnplPayScheduleHolder(view)
    }

    override fun onBindViewHolder(holder: BnplPayScheduleHolder, position: Int) {
        val bnplTranchesTableItem = bnplTranchesTable[position]
        holder.bnplPayScheduleItemView.bind(bnplTranchesTableItem)
    }
}
