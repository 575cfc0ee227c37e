/*
 * RecyclerView adapter that holds a mutable list of BrandSub and draws every row with one holder
 * layout, chosen once by holderType. On each bind the row view gets a listener that runs after the
 * server call succeeds. That listener toggles the item's follow flag and count in place and
 * refreshes its row. updateBrand applies the same kind of change when it comes from outside as an
 * UpdateBrand. Row ids are derived from brand names, so names are expected to be unique within the
 * list.
 */
package ua.telviro.ui.wishlist.brands

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.wishlist.brands.BrandSub
import ua.telviro.data.wishlist.brands.UpdateBrand
import ua.telviro.ui.payment.landing.view.brands.BrandsThanksHolderItem

@StabilityInferred(parameters = 0)
class SubBrandsAdapter(var holderType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mFavBrandsList = ArrayList<BrandSub>()

    init {
        // Must run before the adapter is attached, and ids come from getItemId below.
        setHasStableIds(true)
    }

    /**
     * Updates subscription info and allows the recycler view to show the right information.
     *
     * @param brandSub the brand whose subscription state and follower count are toggled.
     */

    private fun updateSubscriptionCount(brandSub: BrandSub){
        // Example: a followed brand with count 10 becomes unfollowed with 9; an unfollowed brand
        // with 10 becomes followed with 11.
        if (brandSub.mIsSubscribed) {
            brandSub.subscription_count--
        } else {
            brandSub.subscription_count++
        }
        brandSub.mIsSubscribed = !brandSub.mIsSubscribed
    }

    fun clearList() {
        mFavBrandsList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mFavBrandsList.size
    override fun getItemId(position: Int): Long = mFavBrandsList[position].name.hashCode().toLong()

/**
 * Every position reports the same type. holderType must be TYPE_FOLLOW or TYPE_THANKS_PAGE, or
 * onCreateViewHolder throws.
 */
override fun getItemViewType(position: Int) = holderType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = mFavBrandsList[position]
        val setSubscriptionListener =
            object : ISubscribeListener {
            // Looks up the item's current position when the request returns, so shifted rows are
            // refreshed correctly.
            override fun setSubscribed() {
                updateSubscriptionCount(item)
                // The === check finds this exact object, not an equal one. If the list was cleared
                // before the response arrived, the index is -1: the object is still updated, but
                // no row is refreshed.
                val currentIndex = mFavBrandsList.indexOfFirst { it === item }
                if (currentIndex != -1) {
                    notifyItemChanged(currentIndex)
                }
            }
        }
        when (holder) {
            is FavBrandHolder -> {
                holder.favBrandHolderItem.setInfo(item,setSubscriptionListener)
            }
            is ThanksBrandHolder -> {
                holder.brandsThanksHolderItem.setInfo(item,setSubscriptionListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            TYPE_FOLLOW -> {
                // The cast requires the layout's root view to be a SubBrandsHolderItem.
                FavBrandHolder(layoutInflater.inflate(R.layout.subscriptions_brands_holder_item, parent, false) as SubBrandsHolderItem)
            }
            TYPE_THANKS_PAGE -> {
                ThanksBrandHolder(layoutInflater.inflate(R.layout.subscriptions_brands_thanks_holder_item, parent, false) as BrandsThanksHolderItem)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
        return holder
    }

    @StabilityInferred(parameters = 0)
    class FavBrandHolder(val favBrandHolderItem: SubBrandsHolderItem) : RecyclerView.ViewHolder(favBrandHolderItem)

    @StabilityInferred(parameters = 0)
    class ThanksBrandHolder(val brandsThanksHolderItem: BrandsThanksHolderItem) : RecyclerView.ViewHolder(brandsThanksHolderItem)

    /**
     * Updates only the first brand whose name matches. Example: mIsSubscribed true with count 5
     * gives 6 and marks the brand followed; false with count 5 gives 4.
     */
    fun updateBrand(updateBrand: UpdateBrand) {
        for (index in mFavBrandsList.indices) {
            if (mFavBrandsList[index].name == updateBrand.brand) {
                if(updateBrand.mIsSubscribed){
                    mFavBrandsList[index].subscription_count++
                } else {
                    mFavBrandsList[index].subscription_count--
                }
                mFavBrandsList[index].mIsSubscribed = updateBrand.mIsSubscribed
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Appends to the current list. To replace the contents, call clearList first.
     */
    fun updateList(list: List<BrandSub>) {
        mFavBrandsList.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_FOLLOW = 0
        const val TYPE_THANKS_PAGE = 1

        /**
         * Invoked on the main thread once the follow request has returned without throwing.
         */
        interface ISubscribeListener{
            fun setSubscribed()
        }
    }
}
