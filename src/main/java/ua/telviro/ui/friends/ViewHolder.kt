/*
 * Holds one list row's description text and divider line, looked up once when the holder is
 * created so that binding reuses them.
 */
package ua.telviro.ui.friends

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.ui.view.MKTextView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val shareDescriptionTextView: MKTextView
    val dividerLine: View

    init {
        shareDescriptionTextView =
            itemView.findViewById<View>(R.id.nortazo_friend_share_description) as MKTextView
        dividerLine = itemView.findViewById(R.id.nortazo_friend_divider_line)
    }
}
