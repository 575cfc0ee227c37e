/*
 * Holds the views of one story row, namely the thumbnail, the start and finish date labels and the
 * viewed-state stroke, looked up by id once so the adapter's bind can set them directly.
 */
package ua.telviro.ui.srories.adapters

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView

class StoryRecyclerHolder(view: View) : RecyclerView.ViewHolder(view) {

    val storyRecyclerImage: MKImageView = view.findViewById(R.id.story_item_image)
    val storyStartDate: MKTextView = view.findViewById(R.id.story_start_date)
    val storyFinishDate: MKTextView = view.findViewById(R.id.story_finish_date)
    val storyStroke: FrameLayout = view.findViewById(R.id.story_stroke)
}
