package com.bank

import android.view.View

/** The whole row acts as the radio icon: toggles the answer and redraws that row. */
internal class CheckBoxBlockClickListener(
    private val item: CheckBoxItem,
    private val adapter: CheckBoxAdapter,
    private val holder: CheckBoxAdapter.CheckBoxViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        item.isChecked = !item.isChecked
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
