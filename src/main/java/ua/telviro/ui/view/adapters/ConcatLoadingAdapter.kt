/*
 * Joins header adapters, one items adapter and a one-row loading indicator into a single
 * ConcatAdapter for a RecyclerView. Callers pass `adapter` to the list, add the items adapter with
 * addAdapter, and toggle the loading row with showLoading.
 */
package ua.telviro.ui.view.adapters

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ConcatLoadingAdapter {

    private var loadingAdapter = LoadingAdapter()
    /**
     * Shared stable ids require each child adapter to report stable ids, which LoadingAdapter
     * turns on.
     */
    val config = ConcatAdapter.Config.Builder().setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS).build()
    private val handler = Handler(Looper.getMainLooper())
    private var itemsAdapter: Adapter<out ViewHolder>? = null

    fun addAdapter(recyclerViewAdapter: Adapter<out ViewHolder>) {
        itemsAdapter = recyclerViewAdapter
        this.adapter.addAdapter(recyclerViewAdapter)
    }

    fun addHeaderAdapter(position: Int, recyclerViewAdapter: Adapter<out ViewHolder>) {
        this.adapter.addAdapter(position, recyclerViewAdapter)
    }

    var adapter: ConcatAdapter = ConcatAdapter(config)

    val currentItemsAdapter
        get() = itemsAdapter

    val recyclerItemsAdapter: Adapter<out ViewHolder>
        get() {
            return itemsAdapter ?: error("Items adapter is not initialized")
        }

    /**
     * False while no items adapter is set, because null never equals 0.
     */
    val isEmpty: Boolean
        get() = itemsAdapter?.itemCount == 0

    fun showLoading(isLoading: Boolean) {
        // Runs on the main looper so the list changes on the UI thread. The contains check stops a
        // second loading row, and the row lands after every adapter added so far.
        handler.post {
            if (isLoading) {
                if (!adapter.adapters.contains(loadingAdapter)) adapter.addAdapter(loadingAdapter)
            } else {
                adapter.removeAdapter(loadingAdapter)
            }
        }
    }
}
