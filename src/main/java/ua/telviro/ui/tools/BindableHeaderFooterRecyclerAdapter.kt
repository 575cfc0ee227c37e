/*
 * Extends the bindable recycler adapter with an optional header row at position 0 and an optional
 * footer row at the last position, each enabled by a non-zero layout id. Row counting, view types,
 * lookup and removal shift positions by one when a header exists: with three items plus header and
 * footer, rows 0 and 4 are header and footer and row 2 is list index 1. An empty list hides both
 * unless the show-in-empty flag is set, and updateData diffs with a callback that counts rows the
 * same way.
 */
package ua.telviro.ui.tools

import androidx.recyclerview.widget.DiffUtil
import java.util.ArrayList

open class BindableHeaderFooterRecyclerAdapter<T> : BindableRecyclerAdapter<T> {


    @JvmField
    protected var mHeaderLayoutId: Int = 0
    @JvmField
    protected var mFooterLayoutId: Int = 0
    @JvmField
    protected var mIsShowHeaderFooterInEmptyList: Boolean = false

    constructor(itemLayoutId: Int) : super(itemLayoutId)

    constructor(itemLayoutId: Int, items: Collection<T>) : super(itemLayoutId, items)

    constructor(itemLayoutId: Int, headerLayoutId: Int, footerLayoutId: Int, items: Collection<T>) : super(itemLayoutId, items) {
        mHeaderLayoutId = headerLayoutId
        mFooterLayoutId = footerLayoutId
    }

    constructor(itemLayoutId: Int, headerLayoutId: Int, footerLayoutId: Int) : super(itemLayoutId) {
        mHeaderLayoutId = headerLayoutId
        mFooterLayoutId = footerLayoutId
    }

    /**
     * Adds one row per enabled header or footer; an empty list with the flag off reports zero
     * rows, so neither appears.
     */
    override fun getItemCount(): Int {
        val size = super.getItemCount()

        if (isHeaderFooterHidden()) {
            return size
        }

        var extraCount = 0

        // extraCount header position
        if (hasHeader()) {
            extraCount++
        }

        // extraCount footer position
        if (hasFooter()) {
            extraCount++
        }

        return size + extraCount
    }

    /**
     * The header is only ever position 0, so its id equals its layout id, while the footer id
     * moves with the list size.
     */
    override fun getItemId(item: T?, position: Int): Long {
        return when (getItemViewType(position)) {
            ITEM_TYPE_HEADER -> (position + mHeaderLayoutId).toLong()
            ITEM_TYPE_FOOTER -> (position + mFooterLayoutId).toLong()
            else -> super.getItemId(item, position)
        }
    }

    override fun getItemViewType(position: Int) = when {
        hasHeader() && position == 0 -> ITEM_TYPE_HEADER
        // The footer position follows itemCount, so it shifts whenever items are added or removed.
        hasFooter() && position == itemCount - 1 -> ITEM_TYPE_FOOTER
        else -> BindableRecyclerAdapter.ITEM_TYPE_NORMAL
    }


    override fun getItem(position: Int): T? {
        val itemViewType = getItemViewType(position)
        if (itemViewType != BindableRecyclerAdapter.ITEM_TYPE_NORMAL) {
            return null
        }
        var pos = position
        if (hasHeader()) {
            pos--
        }
        if (pos < 0 || pos >= mItems.size) {
            return null
        }
        return mItems[pos]
    }

    override fun removeItem(position: Int): T? {
        val itemViewType = getItemViewType(position)

        if (itemViewType != BindableRecyclerAdapter.ITEM_TYPE_NORMAL) {
            return null
        }

        var pos = position
        if (hasHeader()) {
            pos--
        }
        if (pos < 0 || pos >= mItems.size) {
            return null
        }
        // Only the backing list changes here; no change notification is sent.
        return mItems.removeAt(pos)
    }

    open fun hasHeader(): Boolean {
        return mHeaderLayoutId != 0
    }

    fun hasFooter(): Boolean {
        return mFooterLayoutId != 0
    }

    private fun isHeaderFooterHidden() = isEmpty() && !mIsShowHeaderFooterInEmptyList

    /**
     * Header and footer view types map to their layouts only while enabled; anything else uses the
     * item layout.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        if (hasHeader() && viewType == ITEM_TYPE_HEADER) {
            return mHeaderLayoutId
        } else if (hasFooter() && viewType == ITEM_TYPE_FOOTER) {
            return mFooterLayoutId
        }
        return mItemLayoutId
    }

    fun setHeaderLayoutId(headerLayoutId: Int) {
        val oldHeaderLayoutId = mHeaderLayoutId
        if (oldHeaderLayoutId == headerLayoutId) {
            return
        }
        mHeaderLayoutId = headerLayoutId
        // A hidden empty list shows no header before or after the change.
        if (isHeaderFooterHidden()) {
            return
        }
        when {
            // An id of 0 means no header, so going to 0 is a removal, leaving 0 is an insertion,
            // and any other change rebinds row 0.
            headerLayoutId == 0 -> notifyItemRemoved(0)
            oldHeaderLayoutId == 0 -> notifyItemInserted(0)
            else -> notifyItemChanged(0)
        }
    }

    fun setFooterLayoutId(footerLayoutId: Int) {
        val oldFooterLayoutId = mFooterLayoutId
        if (oldFooterLayoutId == footerLayoutId) {
            return
        }
        mFooterLayoutId = footerLayoutId
        // A hidden empty list shows no footer before or after the change.
        if (isHeaderFooterHidden()) {
            return
        }
        when {
            // mFooterLayoutId is already 0, so itemCount excludes the footer and equals its old
            // position: with a header and three items the footer was row 4 and itemCount is now 4.
            footerLayoutId == 0 -> notifyItemRemoved(itemCount)
            oldFooterLayoutId == 0 -> notifyItemInserted(itemCount - 1)
            else -> notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Only stores the flag; getItemCount and the next diff callback read it.
     */
    fun setShowHeaderFooterInEmptyList(isShowHeaderFooterInEmptyList: Boolean) {
        mIsShowHeaderFooterInEmptyList = isShowHeaderFooterInEmptyList
    }

    fun isShowHeaderFooterInEmptyList(): Boolean {
        return mIsShowHeaderFooterInEmptyList
    }

    fun getHeaderLayoutId(): Int {
        return mHeaderLayoutId
    }

    fun getFooterLayoutId(): Int {
        return mFooterLayoutId
    }

    override fun updateData(items: Collection<T>?) {
        // The callback is built before mItems is replaced, so it reads the old list and the
        // current header and footer settings; null input counts as empty.
        val diffUtilCallback = ExtDiffUtilCallback(this, items ?: emptyList())
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        mItems = if (items != null) ArrayList(items) else arrayListOf()
        diffResult.dispatchUpdatesTo(this)
    }

    open class ExtDiffUtilCallback<T>(adapter: BindableHeaderFooterRecyclerAdapter<T>, newList: Collection<T>)
        : BindableRecyclerAdapter.DiffUtilCallback<T>(adapter, newList) {

        /**
         * Settings are captured once, so old and new lists are sized with the same header and
         * footer layout.
         */
        private val mHasHeader: Boolean = adapter.getHeaderLayoutId() != 0
        private val mHasFooter: Boolean = adapter.getFooterLayoutId() != 0
        private val mIsShowHeaderFooterInEmptyList: Boolean = adapter.isShowHeaderFooterInEmptyList()

        override fun getListSize(list: List<T>): Int {
            var size = super.getListSize(list)

            // An empty list with the flag off is sized as zero rows, matching the hidden case in
            // getItemCount.
            if (size == 0 && !mIsShowHeaderFooterInEmptyList) {
                return 0
            }

            // extraCount header position
            if (mHasHeader) {
                size++
            }

            // extraCount footer position
            if (mHasFooter) {
                size++
            }

            return size
        }

        override fun getItem(list: List<T>, position: Int): T? {
            if (mHasHeader && position == 0) {
                return null
            }
            // Footer positions land at index list.size, e.g. position 3 with a header and two
            // items, and return null below.
            val pos = if (mHasHeader) position - 1 else position
            if (pos < 0 || pos >= list.size) {
                return null
            }
            return list[pos]
        }
    }

    companion object {
        const val ITEM_TYPE_HEADER = 11
        const val ITEM_TYPE_FOOTER = 22
    }
}
