/*
 * Keeps one checked time item in the adapter: a click on an unchecked item checks it, unchecks the
 * previous selection, records the new position and reports the item.
 */
package com.bank

import android.view.View

class ItemClickListener2(
    private val item: VideoIdentificationTimeItem,
    private val adapter: TimeItemAdapter,
    private val holder: TimeItemAdapter.TimeItemViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()

        // A click on an already checked item changes nothing, though the view is still disabled
        // and re-enabled after 400 ms.
        if (!item.isChecked) {
            item.isChecked = true

            adapter.notifyItemChanged(holder.bindingAdapterPosition)

            adapter.cachedSelection?.let { previousSelection ->
                adapter.timeItems[previousSelection].isChecked = false
                adapter.notifyItemChanged(previousSelection)
            }

            val position = holder.bindingAdapterPosition
            adapter.cachedSelection = position

            adapter.onTimeClick(adapter.timeItems[position])
        }

        v.postDelayed(ClickReenableRunnable(v), 400L)
    }

    class ClickReenableRunnable(
        private val view: View,
    ) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
