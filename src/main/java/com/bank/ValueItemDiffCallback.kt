/*
 * Tells DiffUtil that two rows are the same item when their itemValue matches, even if their other
 * fields differ. It needs no rebind only when the whole ValueItem is equal.
 */
package com.bank

import androidx.recyclerview.widget.DiffUtil

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.fieldsinput.selectfield.ValueItem

class ValueItemDiffCallback : DiffUtil.ItemCallback<ValueItem>() {
    override fun areContentsTheSame(oldItem: ValueItem, newItem: ValueItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ValueItem, newItem: ValueItem): Boolean {
        return oldItem.itemValue == newItem.itemValue
    }
}
