/*
 * Extends a bindable recycler adapter with an optional trailing footer row and an automatic
 * load-more request. The footer row exists only when the footer layout id is positive, the footer
 * is not disabled and the list is non-empty; it sits at position mItems.size with view type
 * ITEM_TYPE_FOOTER. Binding the last item or the footer posts one LoadMoreEvent on EventBus.
 * Further events are blocked until appendLoadedMore, onLoadMoreError or a replaceWith call clears
 * the request flag.
 */
package ua.telviro.ui.tools

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import ua.telviro.facilities.EventBus

/**
 * Recycler Adapter with auto-called loadMore Event
 */
open class BindableLoadMoreRecyclerAdapter<T : Any>(@LayoutRes itemLayoutId: Int) : BindableRecyclerAdapter<T>(itemLayoutId) {
    companion object {
        const val ITEM_TYPE_FOOTER = 99
    }

    @LayoutRes
    private var mFooterLayoutId = 0

    /**
     * Set when a LoadMoreEvent is posted, so repeated binds of the last rows do not post duplicate
     * requests.
     */
    private var mIsRequestedLoadMore = false
    private var mIsDisabledFooter = false

    constructor(@LayoutRes itemLayoutId: Int, @LayoutRes footerLayoutId: Int) : this(itemLayoutId) {
        mFooterLayoutId = footerLayoutId
    }

    /**
     * An empty list shows no footer row, so there is nothing to notify. A positive old layout id
     * means a footer row already existed, so it is reported as changed rather than inserted.
     */
    private fun notifyFooterChanged(oldFooterLayout: Int) {
        if (mItems.isEmpty()) {
            return
        }
        if (hasFooter()) {
            if (oldFooterLayout > 0)
                notifyItemChanged(mItems.size)
            else
                notifyItemInserted(mItems.size)
        } else {
            notifyItemRemoved(mItems.size)
        }
    }

    fun getItemIdsRange(first: Int, last: Int): List<T> = LinkedList<T>().apply {
        // The upper bound is min(last, size - 1), exclusive; with 5 items, first 0 and last 10,
        // indices 0 to 3 are collected.
        for (i in first until Math.min(last, mItems.size - 1)) {
            add(mItems[i])
        }
    }

    /**
     * @param items items that can be appended
     */
    fun appendLoadedMore(items: Collection<T?>?) {
        if (items == null || items.isEmpty()) {
            return
        }
        val itemCount = mItems.size
        mItems.addAll(items as Collection<T>)
        mIsRequestedLoadMore = false
        // When the list was empty, the footer row appears together with the new items. For
        // example, 3 items loaded into an empty list with a footer report 4 insertions at position
        // 0.
        notifyItemRangeInserted(itemCount, if (hasFooter() && itemCount == 0) items.size + 1 else items.size)
    }

    override fun getItemCount(): Int {
        return if (hasFooter() && !mItems.isEmpty()) {
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    override fun getItemId(item: T?, position: Int): Long {
        // Item rows use their position as id; the footer row uses the negated position.
        return if (0 == getItemViewType(position)) {
            position.toLong()
        } else {
            -position.toLong()
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> mItemLayoutId
            else -> mFooterLayoutId
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasFooter() && !mItems.isEmpty() && position >= mItems.size) {
            ITEM_TYPE_FOOTER
        } else 0
    }

    fun hasFooter() = mFooterLayoutId > 0 && !mIsDisabledFooter

    fun isDisabledFooter() = mIsDisabledFooter

    fun onLoadMoreError() {
        mIsRequestedLoadMore = false
    }

    override fun replaceWith(items: Collection<T>?) {
        mIsRequestedLoadMore = false
        super.replaceWith(items)
    }

    /**
     * Keeps old items before offset, inserts items, then keeps old items from offset + count on.
     * With 10 old items, offset 4, count 3 and 3 new items, the result is 4 + 3 + 3 = 10 items.
     */
    open fun replaceWith(items: Collection<T>?, offset: Int, count: Int) {
        val data = ArrayList<T>()
        if (offset > 0 && !mItems.isEmpty()) {
            data.addAll(mItems.subList(0, minOf(offset, mItems.size)))
        }
        if (items != null) {
            data.addAll(items)
        }
        if (offset + count < mItems.size) {
            data.addAll(mItems.subList(offset + count, mItems.size))
        }
        // Both counts come from itemCount, so they include the footer row when one is shown.
        val oldCount = itemCount
        mItems = data
        val newCount = itemCount
        mIsRequestedLoadMore = false
        // mItems here is already the new list. Growth or shrinkage is reported at the tail, and
        // positions from offset up to the smaller count are marked changed; any other case falls
        // back to a full refresh.
        if (offset < mItems.size && count > 0) {
            if (oldCount < newCount) {
                notifyItemRangeInserted(oldCount, newCount - oldCount)
            } else if (oldCount > newCount) {
                notifyItemRangeRemoved(newCount, oldCount - newCount)
            }
            if (offset < oldCount) {
                notifyItemRangeChanged(offset, minOf(oldCount, newCount) - offset)
            }
        } else {
            notifyDataSetChanged()
        }
    }

    fun setDisableFooter(isDisabled: Boolean) {
        if (mIsDisabledFooter == isDisabled) {
            return
        }
        mIsDisabledFooter = isDisabled
        // Passing 0 makes a newly enabled footer report an insertion.
        notifyFooterChanged(0)
    }

    fun setFooterLayoutId(@LayoutRes footerLayoutId: Int) {
        if (mFooterLayoutId == footerLayoutId) {
            return
        }
        val oldFooterId = mFooterLayoutId
        mFooterLayoutId = footerLayoutId
        // A disabled footer has no row before or after the change, so there is nothing to report.
        if (!mIsDisabledFooter) notifyFooterChanged(oldFooterId)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<T>, position: Int) {
        if (holder.itemViewType != ITEM_TYPE_FOOTER) {
            val item = getItem(position)
            holder.updateItem(item, position)
            if (item != null) {
                bindView(item, position, holder.itemView)
            }
        }
        // Posts mItems.size as the offset of the next page to load.
        if (position >= mItems.size - 1 && !mIsRequestedLoadMore && hasFooter()) {
            mIsRequestedLoadMore = true
            EventBus.post(LoadMoreEvent(mItems.size, this))
        }
    }

    /**
     * Carries the load offset and the posting adapter, so subscribers can match the event to their
     * own adapter by identity.
     */
    class LoadMoreEvent(position: Int, private val mAdapter: RecyclerView.Adapter<*>) : EventBus.Event<Int>(position) {
        fun isEqualsAdapter(adapter: RecyclerView.Adapter<*>?): Boolean {
            return adapter != null && adapter === mAdapter
        }
    }
}
