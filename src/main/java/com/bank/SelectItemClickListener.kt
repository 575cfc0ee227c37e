/*
 * Keeps one mail item selected at a time. The tapped item is checked, the position stored in
 * cachedColor is unchecked, both rows are redrawn, and the item's text is passed to onClickItem.
 */
package com.bank

import android.view.View

class SelectItemClickListener(private val state: MailItem, private val adapter: MailAdapter,
                              private val holder: MailAdapter.MailViewHolder):
                                                                                                            View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disableClick(view)
        // Tapping an item that is already checked changes nothing apart from the 400 ms click
        // lock.
        if (!state.isChecked) {
            state.isChecked = true
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
            if (adapter.cachedColor != null) {
                adapter.items[adapter.cachedColor!!].isChecked = false
                adapter.notifyItemChanged(adapter.cachedColor!!)
            }
            // cachedColor is set to the new position only after the old row is cleared, so the
            // item checked before this tap gets unchecked.
            adapter.cachedColor = holder.bindingAdapterPosition
            adapter.onClickItem.invoke(state.text)
        }
        view.postDelayed({ ViewUtils.enableClick(view) }, 400L)
    }
}
