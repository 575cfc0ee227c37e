/*
 * Reuses the parent adapter's HTML binding and divider rule, but inflates the bottom description
 * row layout for each item.
 */
package ua.telviro.ui.friends

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.telviro.R

class ShareNortazoFriendBottomAdapter(private val descriptionItems: List<String>) : ShareNortazoFriendAdapter(descriptionItems) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.share_nortazo_friend_bottom_description_item, parent, false)
        return ViewHolder(view)
    }
}
