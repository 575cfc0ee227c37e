/*
 * Shows deposit pages in a list, where each page holds its own nested list of deposits. Each
 * page's holder owns one DepositsAdapter, which gets sourceName, limit and a click callback that
 * passes clicks on to onItemClick. On bind, the page's deposits are split into pending and active
 * groups and wrapped as Loaded states. Pending come before active, and the nested adapter's items
 * are then replaced and fully redrawn.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.deposits.isStatusActive
import com.bank.domain.model.deposits.isStatusPending

class DepositPagesAdapter(
    private val sourceName: String?,
    private val limit: Int?,
    private val onItemClick: ReceiverDispatchFunction
) : ListAdapter<DepositPage, DepositPagesAdapter.DepositPageViewHolder>(DepositPage.Companion.DepositPageDiffCallback) {

    inner class DepositPageViewHolder(
        val binding: DepositPageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused each time the holder is bound to a different page.
         */
        val adapter = DepositsAdapter(sourceName, limit) { onItemClick.invoke(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositPageViewHolder {
        val binding = DepositPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DepositPageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DepositPageViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.rvDeposits.adapter = holder.adapter

        // Deposits that are neither active nor pending are dropped from the page.
        // Both groups keep the bank's display order of the deposits.
        val activeDeposits = item.depositItems.filter { it.isStatusActive() }.sortedBy { it.order }
        val pendingDeposits = item.depositItems.filter { it.isStatusPending() }.sortedBy { it.order }.toMutableList()

        // Pending deposits are listed before active ones
        val state = buildList {
            // For a page with pending order 5 and active orders 2 and 1, the list becomes pending
            // 5, active 1, active 2.
            if (pendingDeposits.isNotEmpty()) {
                addAll(pendingDeposits.map { DepositsState.Loaded(it) })
            }
            if (activeDeposits.isNotEmpty()) {
                addAll(activeDeposits.map { DepositsState.Loaded(it) })
            }
        }

        // The whole list is swapped with no diffing, so every row is redrawn on each bind.
        holder.adapter.items = state
        holder.adapter.notifyDataSetChanged()
    }
}
