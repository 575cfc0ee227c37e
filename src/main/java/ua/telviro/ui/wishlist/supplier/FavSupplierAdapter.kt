/*
 * Supplies the rows of a RecyclerView of favourite suppliers from one internal list. updateList
 * appends suppliers and clearList empties the list, each with a full refresh. Binding hands the
 * supplier at a position to the row view, which fills itself. updateSupplier changes a supplier's
 * subscription fields in place without notifying, so a row shows the new values the next time it
 * is bound.
 */
package ua.telviro.ui.wishlist.supplier

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.wishlist.suppliers.FavSupplier
import ua.telviro.data.wishlist.suppliers.UpdateSupplier

class FavSupplierAdapter : RecyclerView.Adapter<FavSupplierAdapter.FavSupplierHolder>() {
    private var mFavSupplierList: ArrayList<FavSupplier>

    init {
        // RecyclerView only accepts setHasStableIds before the adapter has observers, so it is set
        // here in construction.
        setHasStableIds(true)
        mFavSupplierList = ArrayList()
    }

    fun clearList() {
        mFavSupplierList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mFavSupplierList.size
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the row position so that every row has a distinct id, even when suppliers
        // share a name or have none.
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavSupplierHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = inflater.inflate(R.layout.favourites_supplier_holder_item, parent, false) as FavSupplierHolderItem
        return FavSupplierHolder(holder)
    }

    fun updateList(list: List<FavSupplier>) {
        // Appends rather than replaces: two calls with 20 suppliers each give 40 rows, so a fresh
        // load needs clearList first.
        mFavSupplierList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateSupplier(updateSupplier: UpdateSupplier) {
        // Only the first supplier with a matching slug is changed; with no match nothing happens.
        val filter = mFavSupplierList.filter { it.slug == updateSupplier.slug }

        filter.firstOrNull()?.let { supplier ->
            updateSupplier.supplierSubscriptionResponse.let { supplierSubscriptionResponse ->
                supplierSubscriptionResponse.items[supplier.slug]?.let { status ->
                    supplier.mIsSubscribed = status
                }

                supplierSubscriptionResponse.counts[supplier.slug]?.let { status ->
                    supplier.subscription_count = status
                }
            }
        }
    }

    override fun onBindViewHolder(holder: FavSupplierHolder, @SuppressLint("RecyclerView") position: Int) {
        // The position indexes straight into the list, so it must stay below getItemCount.
        holder.favSupplierHolderItem.setInfo(mFavSupplierList[position])
    }

    class FavSupplierHolder(val favSupplierHolderItem: FavSupplierHolderItem) : RecyclerView.ViewHolder(favSupplierHolderItem)
}
