/*
 * A generic RecyclerView adapter that holds a list of items, inflates one layout per row and hands
 * binding to the row view itself, which must implement BindableAdapterItem or
 * BindableAdapterSelectableItem. The list is swapped wholesale with replaceWith or diffed with
 * updateData; both route row identity through getItemId(item, position), which DiffUtilCallback
 * and the selection classes also use. Clicks reach a per-holder OnItemClickListener and a single
 * OnItemClickEvent shared by all holders and posted to EventBus. Selection uses a SelectionTracker
 * keyed by those Long ids, which bindView reads to pass the selected state to the row view.
 */
package ua.telviro.ui.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.facilities.EventBus
import java.lang.ref.WeakReference
import java.util.Collections

open class BindableRecyclerAdapter<T>(itemLayoutId: Int) : RecyclerView.Adapter<BindableRecyclerAdapter.BindableViewHolder<T>>() {
    protected var mItemLayoutId: Int = itemLayoutId
    var mLayoutInflater: LayoutInflater? = null
    /**
     * Backing list; replaceWith and updateData swap in a fresh ArrayList copy rather than aliasing
     * the caller's collection.
     */
    protected var mItems: MutableList<T> = ArrayList()
    /**
     * Weak so the adapter does not keep the RecyclerView reachable; set on attach and cleared on
     * detach.
     */
    private var mRecyclerView = WeakReference<RecyclerView>(null)
    /**
     * One instance shared by every holder; each click overwrites its item and position before
     * posting.
     */
    var mOnItemClickEvent: OnItemClickEvent<T>? = null

    @JvmField
    var mSelectionTracker: SelectionTracker<Long>? = null

    constructor(context: Context, itemLayoutId: Int) : this(itemLayoutId)

    constructor(itemLayoutId: Int, items: Collection<T>) : this(itemLayoutId) {
        replaceWith(items)
    }

    /**
     * The inflater is cached from the first context passed, and later contexts are ignored.
     */
    fun getLayoutInflater(context: Context): LayoutInflater {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(context)
        }
        return requireNotNull(mLayoutInflater)
    }

    /**
     * The holder always records the item, even null, so clicks see the current row; binding is
     * skipped for null items.
     */
    override fun onBindViewHolder(holder: BindableViewHolder<T>, position: Int) {
        val item = getItem(position)
        holder.updateItem(item, position)
        if (item != null) {
            val itemView = holder.itemView
            bindView(item, position, itemView)
        }
    }

    /**
     * The selectable interface is checked first, so a view implementing both receives the
     * three-argument onBind. Selected state is false when no tracker exists.
     */
    open fun bindView(item: T, position: Int, view: View) {
        when (view) {
            is BindableAdapterSelectableItem<*> -> {
                val selectionTracker = mSelectionTracker
                val isSelected = selectionTracker?.isSelected(getItemId(item, position)) ?: false
                (view as BindableAdapterSelectableItem<T>).onBind(item, position, isSelected)
            }
            is BindableAdapterItem<*> -> {
                (view as BindableAdapterItem<T>).onBind(item, position)
            }
            else -> throw IllegalArgumentException("Item view must implement BindableAdapterItem")
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open override fun getItemViewType(position: Int): Int {
        return ITEM_TYPE_NORMAL
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun createOnClickListener(): OnItemClickListener<T>? {
        return null
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun createOnClickEvent(): OnItemClickEvent<T>? {
        return null
    }

    /**
     * Created once and cached, so all holders share it; replacing it later reaches only holders
     * created afterwards.
     */
    fun createOnClickEventIfNeed(): OnItemClickEvent<T>? {
        if (mOnItemClickEvent == null) {
            mOnItemClickEvent = createOnClickEvent()
        }
        return mOnItemClickEvent
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
        val context = parent.context
        val itemView = getLayoutInflater(context).inflate(getItemLayoutId(viewType), parent, false)

        return BindableViewHolder(
            itemView = itemView,
            onItemClickEvent = createOnClickEventIfNeed(),
            onItemClickListener = createOnClickListener()
        )
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Final so every id goes through the two-argument overload, the same rule the diff and
     * selection use.
     */
    final override fun getItemId(position: Int): Long {
        return getItemId(getItem(position), position)
    }

    /**
     * By default the id is the position: after removing row 0, the former row 1 reports id 0.
     */
    open fun getItemId(item: T?, position: Int): Long {
        return position.toLong()
    }

    open fun getItem(position: Int): T? {
        if (getItemViewType(position) == ITEM_TYPE_NORMAL && position >= 0 && position < mItems.size) {
            return mItems[position]
        }
        return null
    }

    /**
     * The list is changed without any notify call, so the caller must dispatch the matching change
     * itself.
     */
    open fun removeItem(position: Int): T? {
        if (getItemViewType(position) == ITEM_TYPE_NORMAL && position >= 0 && position < mItems.size) {
            return mItems.removeAt(position)
        }
        return null
    }

    open fun removeItem(item: T): Boolean {
        return mItems.remove(item)
    }

    open fun removeItems(objects: Collection<T>): Boolean {
        return mItems.removeAll(objects)
    }

    /**
     * A null item returns -1 without scanning the list.
     */
    fun getItemPosition(item: T): Int {
        return if (item == null) -1 else mItems.indexOf(item)
    }

    /**
     * Linear scan over all rows comparing getItemId(i), so the cost grows with item count; -1 when
     * no row matches.
     */
    fun getItemPositionById(itemId: Long): Int {
        val count = itemCount

        for (i in 0 until count) {
            if (getItemId(i) == itemId) return i
        }

        return -1
    }

    fun getItemLayoutId(): Int {
        return mItemLayoutId
    }

    /**
     * The default ignores viewType and returns the single layout id.
     */
    open fun getItemLayoutId(viewType: Int): Int {
        return mItemLayoutId
    }

    @Suppress("SetterBackingFieldAssignment", "RedundantSuppression")
    fun setItemLayoutId(layoutId: Int) {
        mItemLayoutId = layoutId
        val recyclerView = getRecyclerView()
        if (recyclerView != null && recyclerView.adapter === this) {
            // Re-setting the adapter drops holders inflated from the previous layout.
            val selectionTracker = mSelectionTracker
            // Re-setting the adapter runs onDetachedFromRecyclerView, which nulls the tracker, so
            // it is saved above and put back after; the layout manager state is kept so scroll
            // position survives.
            val layoutState = recyclerView.layoutManager?.onSaveInstanceState()
            recyclerView.adapter = this
            mSelectionTracker = selectionTracker
            layoutState?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
        } else {
            // Not attached, so only a full refresh is signalled.
            notifyDataSetChanged()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun replaceWith(items: Collection<T>?) {
        mItems = if (items != null) ArrayList(items) else ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Example with position ids: old [a, b], new [b]; position 0 keeps id 0 but contents differ,
     * giving a change at 0 and a removal at 1.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun updateData(items: Collection<T>?) {
        // With a null list the diff runs against an empty list, so every old row is dispatched
        // as removed.
        val diffWrapper = items ?: emptyList()
        // The callback snapshots getSource() at construction, so the diff must be computed before
        // mItems is replaced, and mItems must be replaced before dispatch so rebinding reads the
        // new list.
        val diffResult = DiffUtil.calculateDiff(DiffUtilCallback(this, diffWrapper))
        mItems = if (items != null) ArrayList(items) else ArrayList()
        diffResult.dispatchUpdatesTo(this)
    }

    fun setOnCreateClickEvent(event: OnItemClickEvent<T>?) {
        mOnItemClickEvent = event
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mRecyclerView.clear()
        // The tracker is dropped together with the RecyclerView it was built for.
        mSelectionTracker = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        mRecyclerView = WeakReference(recyclerView)
    }

    fun getRecyclerView(): RecyclerView? {
        return mRecyclerView.get()
    }

    fun getAll(): Collection<T> {
        // Read-only wrapper over the current list, not a copy; it stops reflecting the adapter
        // after mItems is replaced.
        return Collections.unmodifiableList(mItems)
    }

    fun getItems(): List<T> {
        // Returns the backing list itself, not a copy.
        return mItems
    }

    fun isEmpty(): Boolean {
        return mItems.isEmpty()
    }

    fun getSource(): List<T> {
        return mItems
    }

    interface OnItemClickListener<T> {
        fun onClickItem(view: View, item: T?, position: Int)
    }

    interface BindableAdapterItem<T> {
        fun onBind(item: T, position: Int)
    }

    interface BindableAdapterSelectableItem<T> {
        fun onBind(item: T, position: Int, isSelected: Boolean)
    }

    /**
     * The base value is null; get() is overridden to return the stored item instead.
     */
    open class OnItemClickEvent<T> : EventBus.Event<T?> {
        private var mItem: T? = null
        private var mPosition = 0

        constructor() : super(null)

        constructor(item: T?, position: Int) : super(null) {
            setItem(item, position)
        }

        override fun get(): T? {
            return mItem
        }

        val position: Int
            get() = mPosition

        /**
         * Mutates this instance and returns it so it can be posted directly.
         */
        fun setItem(item: T?, position: Int): OnItemClickEvent<T> {
            mItem = item
            mPosition = position
            return this
        }
    }

    open class BindableViewHolder<T> @JvmOverloads constructor(
        itemView: View,
        onItemClickEvent: OnItemClickEvent<T>? = null,
        onItemClickListener: OnItemClickListener<T>? = null
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var mItemObject: T? = null
        var mItemPosition = 0
        var mOnItemClickEvent: OnItemClickEvent<T>? = null
        var mOnItemClickListener: OnItemClickListener<T>? = null

        constructor(itemView: View, onItemClickListener: OnItemClickListener<T>?) : this(itemView, null, onItemClickListener)

        init {
            setOnClickListener(onItemClickEvent, onItemClickListener)
        }

        /**
         * The view's click listener is removed only when handlers existed before and both new ones
         * are null; it is set whenever either new one is present.
         */
        fun setOnClickListener(onItemClickEvent: OnItemClickEvent<T>?, onItemClickListener: OnItemClickListener<T>?) {

            // Clear listener if necessary
            if (mOnItemClickEvent != null || mOnItemClickListener != null) {
                if (onItemClickEvent == null && onItemClickListener == null) {
                    itemView.setOnClickListener(null)
                }
            }

            // Set listener if necessary
            if (onItemClickEvent != null || onItemClickListener != null) {
                itemView.setOnClickListener(this)
            }

            mOnItemClickEvent = onItemClickEvent
            mOnItemClickListener = onItemClickListener
        }

        override fun onClick(view: View) {
            // The listener is skipped for a null item, but the event below is still posted with a
            // null item.
            if (mItemObject != null && mOnItemClickListener != null) {
                mOnItemClickListener!!.onClickItem(view, mItemObject, mItemPosition)
            }
            if (mOnItemClickEvent != null) {
                EventBus.post(mOnItemClickEvent!!.setItem(mItemObject, mItemPosition))
            }
        }

        /**
         * Called on every bind so clicks report the latest item and position.
         */
        open fun updateItem(item: T?, position: Int) {
            mItemObject = item
            mItemPosition = position
        }
    }

    /**
     * Both lists are copied in init, so later changes to the adapter or the caller's collection do
     * not affect a running diff.
     */
    open class DiffUtilCallback<T> constructor(val mAdapter: BindableRecyclerAdapter<T>, newList: Collection<T>) : DiffUtil.Callback() {
        val mOldList: List<T>
        val mNewList: List<T>
        /**
         * Identity comes from the adapter's getItemId overload, so a subclass id rule also governs
         * diffing.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldId = mAdapter.getItemId(getItem(mOldList, oldItemPosition), oldItemPosition)
            val newId = mAdapter.getItemId(getItem(mNewList, newItemPosition), newItemPosition)
            return oldId == newId
        }

        /**
         * Compares with equals; two nulls count as equal.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = getItem(mOldList, oldItemPosition)
            val newItem = getItem(mNewList, newItemPosition)
            return if (oldItem != null) {
                oldItem == newItem
            } else newItem == null
        }

        override fun getOldListSize(): Int {
            return getListSize(mOldList)
        }

        override fun getNewListSize(): Int {
            return getListSize(mNewList)
        }

        open fun getItem(list: List<T>, position: Int): T? {
            return if (position >= 0 && position < list.size) {
                list[position]
            } else null
        }

        open fun getListSize(list: List<T>): Int {
            return list.size
        }

        init {
            mOldList = ArrayList(mAdapter.getSource())
            mNewList = ArrayList(newList)
        }
    }

    /**
     * The adapter's toString() is used as the selection id. The tracker is stored so bindView can
     * report selected state.
     */
    fun createSelectionTracker(recyclerView: RecyclerView): SelectionTracker<Long> {
        val stabilityToString = toString()

        val selectionKeyProvider = SelectableItemKeyProvider(recyclerView)
        val itemDetailsLookup = SelectableItemLookup(recyclerView)

        val selectionTracker: SelectionTracker<Long> = SelectionTracker.Builder(
            stabilityToString,
            recyclerView,
            selectionKeyProvider,
            itemDetailsLookup,
            StorageStrategy.createLongStorage()
        ).build()

        mSelectionTracker = selectionTracker

        return selectionTracker
    }

    /**
     * Created lazily; null while the adapter is not attached.
     */
    fun getSelectionTracker(): SelectionTracker<Long>? {
        val recyclerView = getRecyclerView()

        if (mSelectionTracker == null && recyclerView != null) {
            createSelectionTracker(recyclerView)
        }

        return mSelectionTracker
    }

    fun setSelectionTracker(selectionTracker: SelectionTracker<Long>?) {
        mSelectionTracker = selectionTracker
    }

    companion object {
        const val ITEM_TYPE_NORMAL = 0
    }

    class SelectableItemLookup(private val mRecyclerView: RecyclerView) :
        ItemDetailsLookup<Long>() {

        override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
            // No child under the touch point means no item, so the tracker ignores the event.
            val view = mRecyclerView.findChildViewUnder(e.x, e.y) ?: return null

            val viewHolder: RecyclerView.ViewHolder =
                mRecyclerView.getChildViewHolder(view)

            return SelectableItemDetails(
                itemId = viewHolder.itemId,
                position = viewHolder.absoluteAdapterPosition
            )
        }
    }

    class SelectableItemKeyProvider(
        private val mRecyclerView: RecyclerView
    ) : ItemKeyProvider<Long>(0) {

        override fun getKey(position: Int): Long? {
            // Keys come from the adapter, so off-screen positions are covered too.
            return mRecyclerView.adapter?.getItemId(position)
        }

        override fun getPosition(key: Long): Int {
            (mRecyclerView.adapter as? BindableRecyclerAdapter<*>)?.let { return it.getItemPositionById(key) }
            return mRecyclerView.findViewHolderForItemId(key)?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION
        }
    }

    /**
     * Fixed snapshot of key and position taken when the touch was looked up.
     */
    class SelectableItemDetails(
        itemId: Long,
        position: Int
    ) : ItemDetailsLookup.ItemDetails<Long>() {
        private val mKey = itemId
        private val mPos = position

        override fun getSelectionKey(): Long {
            return mKey
        }

        override fun getPosition(): Int {
            return mPos
        }
    }
}
