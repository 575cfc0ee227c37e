/*
 * Feeds the nested label and value table inside a list row. It keeps its own list of entries, and
 * updateList replaces that whole list and redraws every row, each bound by a
 * BnplPreviewTableHolderView.
 */
package ua.telviro.ui.bnpl.profile.lists.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplPreviewTableItem

class BnplPreviewTableAdapter : RecyclerView.Adapter<BnplPreviewTableAdapter.BnplPreviewTableHolder>() {

    /**
     * Owned by this adapter. updateList copies the elements in, so the caller's list is not kept.
     */
    private var bnplPreviewTableItemList = ArrayList<BnplPreviewTableItem>()

    override fun getItemCount(): Int {
        return bnplPreviewTableItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BnplPreviewTableHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.bnpl_preview_table_holder_view, parent, false) as BnplPreviewTableHolderView
        return BnplPreviewTableHolder(view)
    }

    fun updateList(list: List<BnplPreviewTableItem>) {
        bnplPreviewTableItemList.clear()
        bnplPreviewTableItemList.addAll(list)

        // No per-row diff is done, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BnplPreviewTableHolder, position: Int) {
        // The position is always in 0 until getItemCount(), because rows come from this list's
        // size.
        holder.bnplListItemHolderView.bind(bnplPreviewTableItemList[position])
    }

    class BnplPreviewTableHolder(val bnplListItemHolderView: BnplPreviewTableHolderView) : RecyclerView.ViewHolder(bnplListItemHolderView)
}
