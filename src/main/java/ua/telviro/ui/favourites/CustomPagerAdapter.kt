/*
 * Shows a fixed array of layout resources as RecyclerView pages, inflating one layout per
 * position. It calls selected() on the first page's root view when that view implements
 * IPageSelectedListener.
 */
package ua.telviro.ui.favourites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CustomPagerAdapter(private val context: Context, private val layouts: IntArray) : RecyclerView.Adapter<CustomPagerAdapter.CustomViewHolder>() {

    override fun getItemCount() = layouts.size

    // Each page has its own view type, used as the index into layouts
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // Only position 0 is notified on bind, so the page shown first learns it is selected and
        // other pages get no call here.
        if (holder.itemView is IPageSelectedListener && position == 0) {
            (holder.itemView as IPageSelectedListener).selected()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // Since viewType equals position, layouts[viewType] picks that page's layout.
        val view = LayoutInflater.from(parent.context).inflate(layouts[viewType], parent, false)
        return CustomViewHolder(view)
    }

    inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
