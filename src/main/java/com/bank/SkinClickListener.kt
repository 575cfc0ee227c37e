package com.bank

import android.view.View

/**
 * A tap on a card skin: marks the tapped holder's position as the selected one and hands the
 * skin to the adapter's listener, which selects it and rebuilds the skin pages.
 */
class SkinClickListener(
    private val item: SkinItem,
    private val adapter: SkinItemAdapter,
    private val holder: SkinItemAdapter.SkinViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.selectedIndex = holder.bindingAdapterPosition
        adapter.onClickSkin(item)
    }
}
