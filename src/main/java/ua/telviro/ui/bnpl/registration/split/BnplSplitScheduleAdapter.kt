/*
 * Shows a list of schedule rows in a RecyclerView, one row per item of the list passed in at
 * construction, so the row count always equals that list's size. Each row view is inflated once
 * per holder from bnpl_pay_date_view and is filled again through bindSplit whenever the holder is
 * reused for another position.
 */
package ua.telviro.ui.bnpl.registration.split

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplLayoutListItem
import ua.telviro.ui.bnpl.profile.details.view.schedul.dates.BnplPayScheduleItemView

class BnplSplitScheduleAdapter(
    private val bnplTranchesTable: List<BnplLayoutListItem>
) :
    RecyclerView.Adapter<BnplSplitScheduleAdapter.BnplPayScheduleHolder>() {

    override fun getItemCount(): Int = bnplTranchesTable.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BnplPayScheduleHolder {
        // With attachToRoot false, inflate returns the layout's root view itself, so the cast
        // throws ClassCastException if that root is not a BnplPayScheduleItemView.
        return BnplPayScheduleHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.bnpl_pay_date_view, parent, false) as BnplPayScheduleItemView)
    }

    override fun onBindViewHolder(holder: BnplPayScheduleHolder, position: Int) {
        val bnplTranchesItem = bnplTranchesTable[position]
        holder.bnplPayScheduleItemView.bindSplit(bnplTranchesItem)
    }

    class BnplPayScheduleHolder(val bnplPayScheduleItemView: BnplPayScheduleItemView) :
        RecyclerView.ViewHolder(bnplPayScheduleItemView)
}
