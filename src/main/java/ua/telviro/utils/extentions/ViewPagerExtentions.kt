/*
 * Gets the item view a ViewPager2 shows at an adapter position, through its inner recycler view.
 */
package ua.telviro.utils.extentions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.findViewHolderForAdapterPosition(position: Int): View? {
    val recyclerView = getChildAt(0) as RecyclerView
    // Yields null when no view holder for that position is currently laid out.
    val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
    return viewHolder?.itemView
}
