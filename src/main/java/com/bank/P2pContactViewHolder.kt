package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem
import com.chauthai.swipereveallayout.ViewBinderHelper

class P2pContactViewHolder private constructor(val binding: ContactBinding) : RecyclerView.ViewHolder(binding.root), SwipeBindable {

    constructor(parent: ViewGroup) : this(
        ContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Shows the contact's photo, or the initials of its name when it has none, its name and its
     * phone; a tap on the row hands the contact to [onContactClick].
     */
    fun bind(contact: P2pItem.Contact, onContactClick: ((contact: P2pItem.Contact) -> Unit)?) {
        val avatar = contact.avatar
        if (avatar.isNullOrEmpty()) {
            binding.ivContactPhoto.hide()
            binding.tvInitials.show()
            binding.tvInitials.setInitialsAvatar(contact.name)
        } else {
            binding.ivContactPhoto.loadImage(avatar, true)
            binding.ivContactPhoto.show()
            binding.tvInitials.hide()
        }
        binding.tvContactName.text = contact.name
        // A contact without a phone gets no subtitle.
        binding.tvContactSubtitle.isVisible = !contact.phone.isNullOrEmpty()
        binding.tvContactSubtitle.text = contact.phone
        binding.llContactContainer.setOnClickListener { onContactClick?.invoke(contact) }
    }

    override fun bindSwipeState(swipeBinderHelper: ViewBinderHelper, position: Int, isOpen: Boolean) {
        // When isOpen is true, opening one row closes the others.
        swipeBinderHelper.setOpenOnlyOne(isOpen)
        // The position string is the key under which the helper keeps each row's open state, so it
        // must stay stable per row.
        swipeBinderHelper.bind(binding.swipeLayout, position.toString())
    }
}
