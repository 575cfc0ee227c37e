/*
 * Keeps a list of FavSupplier records and shows each one in a SubSupplierHolderItem row inflated
 * from a layout. updateList appends to the list rather than replacing it, so a fresh load needs
 * clearList first. updateSupplier changes the subscription state of the matching record in place,
 * and a row shows the new values when it is next bound.
 */
package ua.telviro.ui.wishlist.supplier

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.wishlist.suppliers.FavSupplier
import ua.telviro.data.wishlist.suppliers.UpdateSupplier

class SubSupplierAdapter : RecyclerView.Adapter<SubSupplierAdapter.FavSupplierHolder>() {
    private var mFavSupplierList = ArrayList<FavSupplier>()

    init {
        setHasStableIds(true)
    }

    fun clearList() {
        mFavSupplierList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = mFavSupplierList.size

    /**
     * Ids come from the row position so that every row has a distinct id, even when suppliers
     * share a name.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavSupplierHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.subscriptions_supplier_holder_item, parent, false) as SubSupplierHolderItem
        return FavSupplierHolder(itemView)
    }

    fun updateList(list: List<FavSupplier>) {
        // Entries are appended to what is already held, so calling this twice with the same list
        // shows every supplier twice.
        mFavSupplierList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateSupplier(updateSupplier: UpdateSupplier) {
        // Only the first record with a matching slug changes; if none matches, nothing happens,
        // and a slug missing from either map leaves that field as it was.
        mFavSupplierList.firstOrNull { it.slug == updateSupplier.slug }?.let { favSupplier ->
            updateSupplier.supplierSubscriptionResponse.items[favSupplier.slug]?.let {
                favSupplier.mIsSubscribed = it
            }
            updateSupplier.supplierSubscriptionResponse.counts[favSupplier.slug]?.let {
                favSupplier.subscription_count = it
            }
        }
    }

    override fun onBindViewHolder(holder: FavSupplierHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.subSupplierHolderItem.setInfo(mFavSupplierList[position])
    }

    class FavSupplierHolder(val subSupplierHolderItem: SubSupplierHolderItem) : RecyclerView.ViewHolder(subSupplierHolderItem)
}
