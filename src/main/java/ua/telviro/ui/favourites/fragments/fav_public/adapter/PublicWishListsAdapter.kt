/*
 * Feeds a RecyclerView of wishlists from an in-memory list, inflating each row as a
 * PublicWishListItemView that gets the shared ageConfirmState. Every change method edits the list
 * first and then notifies, so row positions match list indices. Bulk loads append, and single
 * changes go through updateListItem, which renames in place, drops lists whose visibility changed,
 * or inserts unknown lists at the top.
 */
package ua.telviro.ui.favourites.fragments.fav_public.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist

class PublicWishListsAdapter(
    var ageConfirmState: ProductInfo.AgeConfirmState,
):
    RecyclerView.Adapter<PublicWishListsAdapter.PublicWishListItemViewHolder>() {
    /**
     * List order is row order, and index 0 is the top row where new lists are inserted.
     */
    private val publicWishListsList = ArrayList<CustomWishlist>()

    fun addNewToList(wishlist: CustomWishlist) {
        publicWishListsList.add(0, wishlist)
        notifyDataSetChanged()
    }

    fun clearList() {
        publicWishListsList.clear()
        notifyDataSetChanged()
    }

    /**
     * This appends and does not replace. To reload the contents, call clearList first, or entries
     * already shown are duplicated.
     */
    fun updateList(newPublicWishLists: List<CustomWishlist>) {
        publicWishListsList.addAll(newPublicWishLists)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return publicWishListsList.size
    }

    override fun getItemId(position: Int): Long {
        val wishlist = publicWishListsList[position]
        return wishlist.hashCode().toLong()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): PublicWishListItemViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.user_public_wish_list_item_view, viewGroup, false)

        // The cast throws ClassCastException if the layout's root view is not a
        // PublicWishListItemView.
        return PublicWishListItemViewHolder(view as PublicWishListItemView)
    }

    fun removeWishList(wishlistRef: String) {
        // This scans for the first matching reference. When nothing matches it gets -1, so
        // removing an unknown reference changes nothing.
        var i = publicWishListsList.indexOfFirst {
            it.reference == wishlistRef
        }
        if (i != -1) {
            publicWishListsList.removeAt(i)
            notifyItemRemoved(i)
        }
    }

    fun updateListItem(newitem: CustomWishlist) {
        val publicWishList = publicWishListsList.find { item ->
            item.reference == newitem.reference
        }
        if (publicWishList != null) {
            // Example: the stored list has is_public true. An update with true copies only
            // list_name and refreshes that row. An update with false removes the row instead. No
            // other field of newitem is copied.
            if (publicWishList.is_public == newitem.is_public) {
                val index = publicWishListsList.indexOf(publicWishList)
                publicWishList.list_name = newitem.list_name
                notifyItemChanged(index)
            } else {
                //visibility changed: drop the list
                removeWishList(newitem.reference)
            }
        } else {
            //not in the list yet: insert it at the top
            publicWishListsList.add(0, newitem)
            notifyItemInserted(0)
        }
    }

    override fun onBindViewHolder(
        viewHolder: PublicWishListItemViewHolder,
        position: Int,
    ) {
        viewHolder.publicWishListItemView.bind(
            position,
            publicWishListsList[position],
            ageConfirmState,
        )
    }

    class PublicWishListItemViewHolder constructor(val publicWishListItemView: PublicWishListItemView) :
        RecyclerView.ViewHolder(publicWishListItemView)
}
