/*
 * Holds the popular wishlists in an in-memory list and shows each one with a
 * PopularWishListItemView inflated from a layout. Every row is bound with the same shared
 * ageConfirmState. Pages are appended at the end, single new lists are added at the top, and
 * clearList() empties the list.
 */
package ua.telviro.ui.favourites.fragments.fav_popular.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist

/**
 * ageConfirmState is writable, but rows already on screen keep the old state until they are bound
 * again.
 */
class PopularWishListsAdapter(var ageConfirmState: ProductInfo.AgeConfirmState) :
    RecyclerView.Adapter<PopularWishListsAdapter.UserWishListHolder>() {
    private val popularWishListsList = ArrayList<CustomWishlist>()

    class UserWishListHolder(val popularWishListItemView: PopularWishListItemView) :
        RecyclerView.ViewHolder(popularWishListItemView)

    fun clearList() {
        popularWishListsList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = popularWishListsList.size

    /**
     * Ids come from hashCode, so two wishlists with equal hash codes get the same id.
     */
    override fun getItemId(position: Int): Long = popularWishListsList[position].hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserWishListHolder {
        // The cast needs the layout's root to be a PopularWishListItemView, or it throws
        // ClassCastException.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wish_popular_item_view, parent, false) as PopularWishListItemView
        return UserWishListHolder(view)
    }

    /**
     * Appends without replacing anything: 10 shown plus 5 new gives 15 rows. Call clearList()
     * first to replace the contents.
     */
    fun updateList(list: List<CustomWishlist>) {
        popularWishListsList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UserWishListHolder, position: Int) {
        holder.popularWishListItemView.bind(
            position,
            popularWishListsList[position],
            ageConfirmState
        )
    }

    /**
     * Inserts at index 0 and reports only that one insertion, so every existing row moves down by
     * one position.
     */
    fun updateList(customWishlist: CustomWishlist) {
        popularWishListsList.add(0, customWishlist)
        notifyItemInserted(0)
    }

}
