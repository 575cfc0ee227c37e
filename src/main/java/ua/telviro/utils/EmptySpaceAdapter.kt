/*
 * Supplies a RecyclerView with exactly one blank row of fixed height. onCreateViewHolder builds a
 * plain View that is as wide as the parent and height pixels tall. Binding does nothing beyond a
 * type check, since the holder has no content.
 */
package ua.telviro.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class EmptySpaceAdapter(private val context: Context, private val height: Int) :
    RecyclerView.Adapter<EmptySpaceAdapter.BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view = View(context)
        // LayoutParams takes pixels, so height must already be in pixels rather than dp.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return EmptySpaceViewHolder(
            view
        )
    }

    /**
     * Only EmptySpaceViewHolder is ever created above, so any other holder type ends in the
     * exception.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is EmptySpaceViewHolder) {
            holder.bind( true, position)
        } else {
            throw IllegalArgumentException("No view holder to show this data, did you forgot to add it to the onBindViewHolder?")
        }
    }

    override fun getItemCount(): Int = 1

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    inner class EmptySpaceViewHolder(itemView: View) :
        BaseViewHolder<Boolean>(itemView) {
        override fun bind(item: Boolean, position: Int) {}
    }

    /**
     * bind pairs each holder with the item type it shows. Here the adapter passes true only to
     * satisfy the signature.
     */
    @StabilityInferred(parameters = 2)
    abstract class BaseViewHolder<T>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        abstract fun bind( item: T, position: Int)
    }

    @StabilityInferred(parameters = 1)
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
