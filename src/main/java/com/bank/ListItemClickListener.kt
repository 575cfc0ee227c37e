/*
 * Single-select handler for filter tags. A click on an unselected tag marks it selected, deselects
 * the tag at the adapter's selectedIndex, refreshes both rows, stores the new index and passes the
 * item to onClickFilterTag.
 */
package com.bank

import android.view.View

class ListItemClickListener(val item: FilterTagItem, val listAdapter: FilterTagAdapter2, val holder: FilterTagAdapter2.FilterTagViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        // Clicking the tag that is already selected changes nothing; the view is still re-enabled
        // 400 ms later.
        if (!item.isSelected) {
            item.isSelected = true
            val position = holder.bindingAdapterPosition
            listAdapter.notifyItemChanged(position)
            // Clear the previously selected tag before remembering the new one.
            listAdapter.items[listAdapter.selectedIndex].isSelected = false
            listAdapter.notifyItemChanged(listAdapter.selectedIndex)
            listAdapter.selectedIndex = holder.bindingAdapterPosition
            listAdapter.onClickFilterTag.invoke(item)
        }
        view.postDelayed(ListItemClickResetRunnable(view), 400)
    }
}
