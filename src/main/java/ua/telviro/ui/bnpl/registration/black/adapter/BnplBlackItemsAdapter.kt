/*
 * Shows a list of strings in a RecyclerView with one BnplBlackItemView per string.
 * onCreateViewHolder inflates bnpl_black_item_view, and onBindViewHolder passes the string at each
 * position to that view's bind.
 */
package ua.telviro.ui.bnpl.registration.black.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R

class BnplBlackItemsAdapter(private val list: ArrayList<String>): RecyclerView.Adapter<BnplBlackItemsAdapter.BnplBlackItemHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BnplBlackItemHolder, position: Int) {
        holder.bnplBlackItemView.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BnplBlackItemHolder {
        // The cast throws if the layout's root view is not a BnplBlackItemView.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.bnpl_black_item_view, parent, false) as BnplBlackItemView
        return BnplBlackItemHolder(view)
    }

    class BnplBlackItemHolder(val bnplBlackItemView: BnplBlackItemView): RecyclerView.ViewHolder(bnplBlackItemView) {}
}
