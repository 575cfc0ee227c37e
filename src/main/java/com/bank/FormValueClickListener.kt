package com.bank

import android.view.View

/**
 * Selects a form value row: the tapped item becomes checked, the previously checked one is
 * cleared, and the adapter's callback gets the item now at the tapped position.
 */
class FormValueClickListener(
    private val item: FormValueItem,
    private val adapter: FormAdapterFactory,
    private val holder: FormAdapterFactory.FormValueViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Blocked for 400 ms so a double tap cannot run the selection twice.
        view.disable()

        // Tapping the already checked item only schedules the re-enable.
        if (!item.isChecked) {
            item.isChecked = true
            adapter.notifyItemChanged(holder.bindingAdapterPosition)

            // Clears and redraws the previous selection, so at most one item stays checked.
            adapter.selectedPosition?.let { previousSelection ->
                adapter.items[previousSelection].isChecked = false
                adapter.notifyItemChanged(previousSelection)
            }

            val position = holder.bindingAdapterPosition
            adapter.selectedPosition = position
            adapter.onClickItem(adapter.items[position])
        }

        view.postDelayed({ view.enable() }, 400L)
    }
}
