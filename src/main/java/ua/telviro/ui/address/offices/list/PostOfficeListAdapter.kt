/*
 * Lists available branches as RecyclerView rows, each a PostOfficeListItem bound to the branch at
 * its position. The adapter keeps its own ArrayList, which replaceWith refills wholesale before a
 * full refresh. getItemPosition maps a BranchInfo back to a row by id, and row clicks are posted
 * as the PostOfficeClick event declared here.
 */
package ua.telviro.ui.address.offices.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.map.AvailableBranch
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.facilities.EventBus

class PostOfficeListAdapter(private val availableBranchesList: ArrayList<AvailableBranch>) : RecyclerView.Adapter<PostOfficeListAdapter.PostOfficeTypeHolder>() {

    override fun getItemCount(): Int {
        return availableBranchesList.size
    }

    /**
     * Linear scan that returns the first row whose id equals branchInfo.id, or -1 when none does;
     * with ids 7, 9, 9 and a BranchInfo id of 9 it returns 1.
     */
    fun getItemPosition(branchInfo: BranchInfo): Int {
        for ((index, branch) in availableBranchesList.withIndex()) {
            if (branch.id == branchInfo.id) {
                return index
            }
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostOfficeTypeHolder {
        val item = ViewInflater.inflate(parent, "parent", R.layout.post_office_search_holder, parent, false) as PostOfficeListItem
        return PostOfficeTypeHolder(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceWith(availableBranchesList: List<AvailableBranch>) {
        this.availableBranchesList.clear()
        this.availableBranchesList.addAll(availableBranchesList)
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PostOfficeTypeHolder, position: Int) {
        holder.postOfficeListItem.bind(availableBranchesList[position])
    }

    class PostOfficeTypeHolder(val postOfficeListItem: PostOfficeListItem) : RecyclerView.ViewHolder(postOfficeListItem)

    companion object {
        class PostOfficeClick(id: Int) : EventBus.Event<Int>(id)
    }
}
