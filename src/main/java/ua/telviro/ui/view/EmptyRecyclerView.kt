/*
 * A RecyclerView that shows or hides an attached empty view from the load state and the adapter
 * size. checkIfEmpty makes the decision. It runs again whenever the loaded flag, the empty view or
 * the adapter is set, and whenever the adapter reports a change, insertion or removal through the
 * internal observer. The empty view can appear only after setDataLoaded(true).
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
open class EmptyRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * While false, the empty view stays hidden even with zero items, so a list that is still
     * loading does not show its empty state.
     */
    private var dataLoaded = false

    @JvmField
    var emptyView: View? = null

    fun setDataLoaded(loaded: Boolean) {
        dataLoaded = loaded
        checkIfEmpty()
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
        checkIfEmpty()
    }

    private fun init(attrs: AttributeSet?) {

    }

    // The empty view is shown only once data has loaded and the adapter has no items.
    fun checkIfEmpty() {
        // A null adapter counts as zero items; with dataLoaded true, itemCount 3 gives GONE and
        // itemCount 0 gives VISIBLE.
        emptyView?.visibility = if (dataLoaded && (adapter?.itemCount ?: 0) <= 0) View.VISIBLE else View.GONE
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter is unregistered before the swap so it no longer notifies this view;
        // passing null simply detaches it.
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        checkIfEmpty()
    }

    private val observer: AdapterDataObserver = InternalAdapterDataObserver(this)

    class InternalAdapterDataObserver(view: EmptyRecyclerView) : AdapterDataObserver() {

        // Held weakly because the adapter keeps its registered observers; once the view is
        // collected, these callbacks do nothing.
        private val mView: WeakReference<EmptyRecyclerView?> = WeakReference(view)

        override fun onChanged() {
            super.onChanged()
            mView.get()?.checkIfEmpty()
        }

        // Only changes, insertions and removals trigger a re-check, since range updates and moves
        // leave the item count unchanged.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            mView.get()?.checkIfEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            mView.get()?.checkIfEmpty()
        }
    }
}
