package com.bank

import androidx.recyclerview.widget.DiffUtil
import com.bank.domain.model.deposits.DepositsDomain

/**
 * A page of deposits with its key and amount. Its DiffUtil callback treats pages with equal
 * pageKey as the same item, and treats their contents as unchanged when depositItems are equal,
 * ignoring pageAmount.
 */
data class DepositPage(
   val pageKey: String?,
   val pageAmount: String,
   val depositItems: List<DepositsDomain>
) {
   companion object {
      internal object DepositPageDiffCallback : DiffUtil.ItemCallback<DepositPage>() {
         override fun areItemsTheSame(oldItem: DepositPage, newItem: DepositPage): Boolean {
            return oldItem.pageKey == newItem.pageKey
         }

         override fun areContentsTheSame(oldItem: DepositPage, newItem: DepositPage): Boolean {
            return oldItem.depositItems == newItem.depositItems
         }
      }
   }
}
