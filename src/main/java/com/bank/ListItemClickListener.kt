package com.bank

import android.view.View

class ListItemClickListener(val item: FilterTag, val listAdapter: FilterTagAdapter2, val holder: FilterTagAdapter2.FilterTagViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockClicks(view)
        // Clicking an already selected tag changes nothing.
        if (!item.selected) {
            item.selected = true
            val position = holder.bindingAdapterPosition
            listAdapter.notifyItemChanged(position)
            // Clear the previously selected tag before remembering the new one.
            listAdapter.items[listAdapter.selectedPosition].selected = false
            listAdapter.notifyItemChanged(listAdapter.selectedPosition)
            // Position is read again after the notifications rather than reusing the earlier
            // value.
            listAdapter.selectedPosition = holder.bindingAdapterPosition
            listAdapter.onClickFilterTag.invoke(item)
        }
        view.postDelayed(ListItemClickResetRunnable(view), 400)
    }
}
