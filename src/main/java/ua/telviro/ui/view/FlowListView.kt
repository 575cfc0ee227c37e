/*
 * Lays out one child per adapter item in a wrapping flow layout and tracks selected positions in
 * single or multiple choice mode. setAdapter registers a lazily created observer, so adapter
 * notifications clear selections and rebuild children through invalidateViews. Selection state
 * lives in a sparse array keyed by child index and is mirrored in each child's activated flag.
 * onClick maps a clicked child back to its index for the item click listener; both listeners are
 * held weakly, so callers must keep their own references or callbacks stop.
 */
package ua.telviro.ui.view

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ListAdapter
import com.wefika.flowlayout.FlowLayout
import java.lang.ref.WeakReference

/**
 * this is ListView alternative
 *
 */
open class FlowListView : FlowLayout, View.OnClickListener {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    @JvmField
    protected var mAdapter: ListAdapter? = null
    /**
     * Any value other than SELECT_MODE_MULTIPLE behaves as single choice in setItemSelected and
     * getSelectedItemPosition.
     */
    @JvmField
    protected var mChoiceMode = SELECT_MODE_SINGLE
    @JvmField
    protected var mOnItemClickListener: WeakReference<OnItemClickListener>? = null
    @JvmField
    protected var mOnItemSelectionChangeListener: WeakReference<OnItemSelectionChangeListener>? = null
    @JvmField
    protected var mDataSetObserver: DataSetObserver? = null
    /**
     * Holds only true entries, because unselecting deletes the key, so size() is the number of
     * selected items.
     */
    @JvmField
    protected var mSelectedStates: SparseBooleanArray = SparseBooleanArray(0)

    private fun init(attrs: AttributeSet?) {

    }

    /**
     * Clears selections and rebuilds children even when the same adapter is passed again.
     */
    public fun setAdapter(adapter: ListAdapter?) {
        if (mAdapter != adapter) {
            mAdapter?.unregisterDataSetObserver(dataSetObserver)
            mAdapter = adapter
            mAdapter?.registerDataSetObserver(dataSetObserver)
        }
        clearSelections()
        invalidateViews()
    }

    public fun setChoiceMode(choiceMode: Int) {
        mChoiceMode = choiceMode
    }

    /**
     * Positions without a child are ignored. In single mode the previous selection is deactivated
     * and dropped without a listener callback, so passing false leaves nothing selected.
     */
    public fun setItemSelected(position: Int, value: Boolean) {
        val v = getChildAt(position)
        if (v == null)
            return
        if (mChoiceMode == SELECT_MODE_MULTIPLE) {
            if (value)
                mSelectedStates.put(position, value)
            else
                mSelectedStates.delete(position)
        } else {
            clearActivations()
            mSelectedStates.clear()
            if (value)
                mSelectedStates.put(position, value)
        }
        v.isActivated = value
        mOnItemSelectionChangeListener?.get()?.onItemSelectionStateChanged(position, value);
    }

    /**
     * Keys the array does not hold read as false.
     */
    public fun isItemChecked(position: Int): Boolean = mSelectedStates[position]

    /**
     * Multiple mode has no single answer and returns INVALID_POSITION; in single mode the array
     * holds at most one key.
     */
    public fun getSelectedItemPosition(): Int {
        return if (mChoiceMode == SELECT_MODE_MULTIPLE || mSelectedStates.size() <= 0)
            INVALID_POSITION
        else
            mSelectedStates.keyAt(0)
    }

    public fun getCheckedItemCount(): Int {
        return mSelectedStates.size()
    }

    public fun getPosition(view: View): Int {
        val childCount = childCount
        for (i in 0 until childCount) {
            if (getChildAt(i) == view)
                return i
        }
        return INVALID_POSITION
    }

    public fun setSelectionListener(listener: OnItemSelectionChangeListener?) {
        mOnItemSelectionChangeListener = if (listener != null) WeakReference(listener) else null;
    }

    public fun getSelectionListener(): OnItemSelectionChangeListener? = mOnItemSelectionChangeListener?.get()

    public fun setOnItemClickListener(value: OnItemClickListener?) {
        mOnItemClickListener = if (value != null) WeakReference(value) else null;
    }

    public fun getOnItemClickListener(): OnItemClickListener? = mOnItemClickListener?.get()

    public fun setOnItemClickListenerJava(listener: OnItemClickListener?) {
        mOnItemClickListener = if (listener != null) WeakReference(listener) else null;
    }

    /**
     * Deactivation runs before the array is cleared because clearActivations reads its keys; the
     * listener hears false for each previously selected position.
     */
    public fun clearSelections() {
        clearActivations()
        mOnItemSelectionChangeListener?.get()?.let {
            for (i in 0 until mSelectedStates.size()) {
                it.onItemSelectionStateChanged(mSelectedStates.keyAt(i), false);
            }
        }
        mSelectedStates.clear()
    }

    public fun clearActivations() {
        for (i in 0 until mSelectedStates.size()) {
            getChildAt(mSelectedStates.keyAt(i))?.isActivated = false
        }
    }

    /**
     * Trims children past the adapter count, then offers each remaining child to getView for
     * reuse; a returned view is added and wired for clicks only when no child existed at that
     * index. Example: 5 children and a count of 3 removes indices 4 and 3, then rebinds 0 to 2.
     */
    public fun invalidateViews() {
        val itemCount = mAdapter?.count ?: 0

        for (i in childCount - 1 downTo itemCount) {
            if (getChildAt(i) != null) {
                removeViewAt(i);
            }
        }
        for (i in 0 until itemCount) {
            val recycled = getChildAt(i)
            val view = mAdapter?.getView(i, recycled, this);
            if (recycled == null && view != null) {
                addView(view);
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * Created once and then reused, so setAdapter unregisters the same instance it registered.
     */
    val dataSetObserver: DataSetObserver
        get() {
            if (mDataSetObserver == null)
                mDataSetObserver = AdapterDataSetObserver()
            return mDataSetObserver ?: AdapterDataSetObserver()
        }

    inner class AdapterDataSetObserver : DataSetObserver() {
        override fun onChanged() {
            clearSelections()
            invalidateViews()
        }

        /**
         * Unlike onChanged, keeps selections and only rebuilds views.
         */
        override fun onInvalidated() {
            invalidateViews()
        }
    }

    fun interface OnItemSelectionChangeListener {
        fun onItemSelectionStateChanged(position: Int, selected: Boolean)
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    companion object {
        public const val INVALID_POSITION = -1

        public const val SELECT_MODE_SINGLE = 1
        public const val SELECT_MODE_MULTIPLE = 2
    }

    /**
     * Position is INVALID_POSITION for a view that is no longer a direct child.
     */
    override fun onClick(v: View) {
        val itemPosition = getPosition(v)
        mOnItemClickListener?.get()?.onItemClick(v, itemPosition)
    }
}
