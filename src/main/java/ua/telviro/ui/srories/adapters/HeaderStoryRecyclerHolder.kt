package ua.telviro.ui.srories.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.ui.view.MKTextView

/**
 * The "add story" row shown first in the story strip. Every id below must exist in
 * story_header_recycler_item_view.
 */
class HeaderStoryRecyclerHolder(view: View) : RecyclerView.ViewHolder(view) {

    val headerRecyclerImage: View = view.findViewById(R.id.header_layout)
    val headerStartDate: MKTextView = view.findViewById(R.id.header_start_date)
    val headerFinishDate: MKTextView = view.findViewById(R.id.header_finish_date)
}
