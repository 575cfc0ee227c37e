package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper

class P2pContactViewHolder private constructor(val binding: ContactBinding) : RecyclerView.ViewHolder(binding.root), SwipeBindable {

    /**
     * The swipe helper is created on first use, not at construction.
     */
    val swipeHelper: SwipeActions by lazy(P2pSwipeHelperProvider(this))

    constructor(parent: ViewGroup) : this(
        ContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
    )

    override fun bindSwipeState(swipeBinderHelper: ViewBinderHelper, position: Int, isOpen: Boolean) {
        // When isOpen is true, opening one row closes the others.
        swipeBinderHelper.setOpenOnlyOne(isOpen)
        // The position string is the key under which the helper keeps each row's open state, so it
        // must stay stable per row.
        swipeBinderHelper.bind(binding.swipeLayout, position.toString())
    }
}
