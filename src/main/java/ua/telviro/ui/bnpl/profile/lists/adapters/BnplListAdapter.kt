/*
 * Shows a paged list of BnplListItem rows in a RecyclerView, with each row inflated as a
 * BnplListItemHolderView and filled by its bind method. Paging compares rows by orderId and their
 * contents by equality. updateBnplByOrderCode changes the list in place: it copies the loaded
 * snapshot, replaces, removes or prepends the matching item, and resubmits the result as a fixed
 * PagingData. The caller learns through IRefreshListCallback when the list becomes empty or gets
 * its first item.
 */
package ua.telviro.ui.bnpl.profile.lists.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.ui.view.adapters.LoadingHolderView

class BnplListAdapter :
    PagingDataAdapter<BnplListItem, RecyclerView.ViewHolder>(BnplListDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a row that is not loaded yet, and such a row is left unbound.
        getItem(position)?.let { currentModel ->
            (holder as? LoanHolderViewItemHolder)?.bnplListItemHolderView?.bind(currentModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast relies on the root of this layout being a BnplListItemHolderView; every view
        // type gets this same holder.
        val view: BnplListItemHolderView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.bnpl_listt_item_holder_view, parent, false) as BnplListItemHolderView
        return LoanHolderViewItemHolder(view)
    }

    /**
     * Two items count as the same row when their orderId matches, and the row is redrawn only when
     * the two items are not equal.
     */
    class BnplListDiffCallback : DiffUtil.ItemCallback<BnplListItem>() {
        override fun areItemsTheSame(oldItem: BnplListItem, newItem: BnplListItem) =
            oldItem.orderId == newItem.orderId

        override fun areContentsTheSame(oldItem: BnplListItem, newItem: BnplListItem) =
            oldItem == newItem
    }

    class LoadingHolder(private val loadingHolderView: LoadingHolderView) :
        RecyclerView.ViewHolder(loadingHolderView)

    class LoanHolderViewItemHolder(val bnplListItemHolderView: BnplListItemHolderView) :
        RecyclerView.ViewHolder(bnplListItemHolderView)

    fun updateBnplByOrderCode(
        updatedBnplListItem: BnplListItem,
        iRefreshListCallback: IRefreshListCallback
    ) {
        val itemsSnapshot = snapshot()
        /**
         * Matches by orderCode, while the diff callback identifies rows by orderId.
         */
        val index = itemsSnapshot.indexOfFirst { it?.orderCode == updatedBnplListItem.orderCode }

        val itemsList = itemsSnapshot.items.toMutableList()
        if (index != -1) {
            // Same card id means the entry is gone from this list; otherwise it is replaced
            if (itemsList[index].bnplOrderCardId != updatedBnplListItem.bnplOrderCardId) {
                // Example: in [A, B], an update for B's orderCode with a different card id gives
                // [A, B'].
                itemsList[index] = updatedBnplListItem
            } else {
                // Example: in [A, B], an update for B with the same card id gives [A]. If B was
                // the only item, the list is empty and refresh(false) is called.
                itemsList.removeAt(index)
                if (itemsList.isEmpty()) {
                    iRefreshListCallback.refresh(false)
                }
            }
        } else {
            if (itemsList.isEmpty()) {
                // Called before the item is added, so the caller is told the list is about to show
                // its first entry.
                iRefreshListCallback.refresh(true)
            }
            // An item that is not in the list goes on top.
            itemsList.add(0, updatedBnplListItem)
        }

        CoroutineScope(Dispatchers.Main).launch {
            // submitData is a suspend function, so it is launched on the main dispatcher.
            // PagingData.from gives a fixed list, so no further pages load into this data.
            submitData(PagingData.from(itemsList))
        }
    }

    fun interface IRefreshListCallback {
        /**
         * showList is true when an empty list gets its first item and false when the last item is
         * removed.
         */
        fun refresh(showList: Boolean)
    }
}
