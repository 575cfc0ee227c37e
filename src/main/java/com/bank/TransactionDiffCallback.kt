/*
 * DiffUtil callback that compares old and new transaction lists: items match by id, and a matched
 * pair counts as unchanged only when the title, subtitle, image, balance amount and coins flag are
 * all equal.
 */
package com.bank

import androidx.recyclerview.widget.DiffUtil
import com.bank.domain.model.transaction.TransactionDomainData

internal class TransactionDiffCallback(
    private val oldList: ArrayList<TransactionDomainData>,
    private val newList: List<TransactionDomainData>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) : Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * Fields other than these five are ignored, so a change in any of them alone does not trigger
     * a rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) : Boolean =
        oldList[oldItemPosition].displayedData.title == newList[newItemPosition].displayedData.title
                && oldList[oldItemPosition].displayedData.subtitle == newList[newItemPosition].displayedData.subtitle
                && oldList[oldItemPosition].displayedData.image == newList[newItemPosition].displayedData.image
                && oldList[oldItemPosition].balances.amount == newList[newItemPosition].balances.amount
				&& oldList[oldItemPosition].isShowCoins == newList[newItemPosition].isShowCoins
}
