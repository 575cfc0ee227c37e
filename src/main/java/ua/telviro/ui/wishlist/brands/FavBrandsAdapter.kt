/*
 * Backs the favourite-brands RecyclerView with a list that grows page by page through updateList
 * and is emptied through clearList. Each bound row gets a listener that flips its brand's
 * subscription flag and moves its count locally. updateBrand applies a subscription change that
 * arrives from elsewhere, matching the row by brand name. Stable ids are turned on in init, so
 * rows keep their identity across full-list notifications.
 */
package ua.telviro.ui.wishlist.brands

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.wishlist.brands.FavBrand
import ua.telviro.data.wishlist.brands.UpdateBrand

@StabilityInferred(parameters = 0)
class FavBrandsAdapter() : RecyclerView.Adapter<FavBrandsAdapter.FavBrandHolder>() {
    /**
     * Row objects are changed in place: the toggle listener and updateBrand edit
     * subscription_count and mIsSubscribed directly rather than replacing entries.
     */
    private val mFavBrandsList: MutableList<FavBrand> = ArrayList()
    override fun getItemCount(): Int {
        return mFavBrandsList.size
    }

    /**
     * The id is the hash of the brand name, which gives the stable ids enabled in init.
     */
    override fun getItemId(position: Int): Long {
        return mFavBrandsList[position].name.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavBrandHolder {
        // The cast requires the root view of favourites_brands_holder_item to be a
        // FavBrandsHolderItem, or inflation fails with a ClassCastException.
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.favourites_brands_holder_item, parent, false) as FavBrandsHolderItem
        return FavBrandHolder(item)
    }

    override fun onBindViewHolder(holder: FavBrandHolder, @SuppressLint("RecyclerView") position: Int) {
        // The listener captures this FavBrand object, not the position, so a later tap still edits
        // the same row after items shift.
        val item = mFavBrandsList[position]
        holder.favBrandHolderItem.setInfo(
            item,
            object : Companion.ISubscribeListener {
             // Local toggle: the count moves against the current state before the flag flips. For
             // example, subscribed with 10 becomes unsubscribed with 9. The row is found again by
             // identity, since the list may have been refreshed meanwhile.
             override fun setSubscribed() {
                 if (item.mIsSubscribed) {
                     item.subscription_count = item.subscription_count.dec()
                 } else {
                     item.subscription_count = item.subscription_count.inc()
                 }
                 item.mIsSubscribed = !item.mIsSubscribed
                 val currentIndex = mFavBrandsList.indexOfFirst { it === item }
                 if (currentIndex != -1) notifyItemChanged(currentIndex)
             }
            })
    }

    /**
     * Appends rather than replaces, so a refresh relies on clearList being called first, as the
     * fragment does when its refresh flag is set.
     */
    fun updateList(list: List<FavBrand>) {
        mFavBrandsList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Scans the rows for the first name equal to updateBrand.brand, updates that row and stops; if
     * nothing matches, nothing changes. The count follows the incoming state rather than the old
     * flag: for a row with count 5, an update with mIsSubscribed true gives 6, and false gives 4.
     */
    fun updateBrand(updateBrand: UpdateBrand) {
        for (i in mFavBrandsList.indices) {
            if (mFavBrandsList[i].name == updateBrand.brand) {
                if (updateBrand.mIsSubscribed) {
                    mFavBrandsList[i].subscription_count = mFavBrandsList[i].subscription_count.inc()
                } else {
                    mFavBrandsList[i].subscription_count = mFavBrandsList[i].subscription_count.dec()
                }
                mFavBrandsList[i].mIsSubscribed = updateBrand.mIsSubscribed
                notifyItemChanged(i)
                break
            }
        }
    }

    fun clearList() {
        mFavBrandsList.clear()
        notifyDataSetChanged()
    }

    @StabilityInferred(parameters = 0)
    class FavBrandHolder(val favBrandHolderItem: FavBrandsHolderItem) : RecyclerView.ViewHolder(favBrandHolderItem)

    companion object {
        interface ISubscribeListener {
            fun setSubscribed()
        }
    }

    /**
     * Runs at construction, before the adapter is attached and has observers, which
     * setHasStableIds requires.
     */
    init {
        setHasStableIds(true)
    }
}
