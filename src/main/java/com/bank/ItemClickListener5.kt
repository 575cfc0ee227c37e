package com.bank

import android.view.View

class ItemClickListener5<T>(
    private val holder: BindingViewHolder3<T>,
    private val adapter: BaseViewModel<T>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Taps are collected right away and released after 400 ms so a double tap fires the item
        // action once.
        view.disable()
        val position = this.holder.bindingAdapterPosition

        // A position of -1 means the holder is no longer bound to an adapter item, for example
        // during removal, so the click is dropped.
        if (position != -1) {
            this.adapter.onItemClick?.invoke(this.adapter.currentList[position])
        }
        view.postDelayed({ view.enable() }, 400L)
    }

}
