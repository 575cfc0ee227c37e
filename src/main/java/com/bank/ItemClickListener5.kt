package com.bank

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener5<T>(
    private val holder: BindingViewHolder3<T>,
    private val adapter: BaseViewModel<T>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Taps are collected right away and released after 400 ms so a double tap fires the item
        // action once.
        view.disable()
        val position = this.holder.bindingAdapterPosition

        // NO_POSITION means the holder is no longer bound to an adapter item, for example
        // during removal, so the click is dropped.
        if (position != RecyclerView.NO_POSITION) {
            this.adapter.onItemClick?.invoke(this.adapter.currentList[position])
        }
        view.postDelayed({ view.enable() }, 400L)
    }

}
