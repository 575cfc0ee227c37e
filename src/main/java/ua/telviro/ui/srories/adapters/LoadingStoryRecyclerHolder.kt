package ua.telviro.ui.srories.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The loader row that closes the story strip; visibility shows or hides the whole row.
 */
class LoadingStoryRecyclerHolder(view: View) : RecyclerView.ViewHolder(view) {

    var visibility: Boolean
        get() = itemView.visibility == View.VISIBLE
        set(value) {
            itemView.visibility = if (value) View.VISIBLE else View.GONE
        }
}
