/*
 * Binds a list of HTML strings to description rows in a RecyclerView, one row per string.
 * Subclasses can override onCreateViewHolder to use another row layout and keep this binding.
 */
package ua.telviro.ui.friends

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.ui.tools.UiUtils

open class ShareNortazoFriendAdapter(private val descriptionItems: List<String>) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.share_nortazo_friend_description_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Parsing the HTML in legacy mode and setting LinkMovementMethod makes the links in the
        // string tappable.
        holder.shareDescriptionTextView.text = HtmlCompat.fromHtml(descriptionItems[position], HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.shareDescriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        // The divider shows on every row but the last. With 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        UiUtils.setVisible(position != itemCount - 1, holder.dividerLine)

    }

    override fun getItemCount(): Int {
        return descriptionItems.size
    }
}
