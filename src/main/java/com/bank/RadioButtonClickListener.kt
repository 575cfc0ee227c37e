package com.bank

import android.view.View

/** Toggles the row's answer from its radio icon and redraws only that row. */
internal class RadioButtonClickListener(
    private val item: CheckBoxItem,
    private val adapter: CheckBoxAdapter,
    private val holder: CheckBoxAdapter.CheckBoxViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        item.isChecked = !item.isChecked
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
