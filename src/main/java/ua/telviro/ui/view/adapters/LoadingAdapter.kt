/*
 * Supplies exactly one row, inflated from the loading_holder layout, which ConcatLoadingAdapter
 * adds or removes to show a loading indicator.
 */
package ua.telviro.ui.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R

class LoadingAdapter : RecyclerView.Adapter<LoadingAdapter.LoadingHolder>() {

    init {
        // Stable ids are turned on so this adapter can join a ConcatAdapter that uses shared
        // stable ids.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.loading_holder, parent, false) as LoadingHolderView
        return LoadingHolder(view)
    }

    override fun onBindViewHolder(holder: LoadingHolder, position: Int) { }

    class LoadingHolder(private val loadingHolderView: LoadingHolderView): RecyclerView.ViewHolder(loadingHolderView)
}
