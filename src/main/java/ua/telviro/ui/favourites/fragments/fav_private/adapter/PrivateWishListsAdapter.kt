/*
 * RecyclerView adapter that keeps private wish lists in its own list and draws each one with a
 * PrivateWishListItemView card. A host fills it through updateList, addNewToList, updateListItem
 * and removeWishList. Every card gets the same ageConfirmState. updateAgeState changes that state
 * without notifying, so the new state shows only when rows are bound again.
 */
package ua.telviro.ui.favourites.fragments.fav_private.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bank.ViewInflater

import java.util.ArrayList

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist

class PrivateWishListsAdapter(var ageConfirmState: ProductInfo.AgeConfirmState) : RecyclerView.Adapter<PrivateWishListsAdapter.PrivateWishListItemViewHolder>() {

    override fun getItemCount(): Int = privateWishListsList.size

    private var privateWishListsList: ArrayList<CustomWishlist> = ArrayList()

    /**
     * The id is taken from the item's hashCode, so it depends on how CustomWishlist defines
     * hashCode.
     */
    override fun getItemId(position: Int): Long {
        return privateWishListsList[position].hashCode().toLong()
    }

    fun clearList() {
        privateWishListsList.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends to the current items instead of replacing them, so call clearList first to show only
     * the given lists.
     */
    fun updateList(list: List<CustomWishlist>) {
        privateWishListsList.addAll(list)
        notifyDataSetChanged()
    }

    fun addNewToList(customWishlist: CustomWishlist) {
        privateWishListsList.add(0, customWishlist)
        notifyDataSetChanged()
    }

    fun removeWishList(listRef: String) {
        // indexOfFirst gives -1 for an unknown reference, and such a call changes nothing.
        val adapterPosition = privateWishListsList.indexOfFirst { it.reference == listRef }
        if (adapterPosition != -1) {
            privateWishListsList.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
        }
    }

    /**
     * Matches by reference. If the stored item's is_public flag differs from the incoming one, the
     * row is removed. Otherwise only list_name is copied into the stored object and that row is
     * redrawn. A list not found here is inserted at the top.
     */
    fun updateListItem(customWishlist: CustomWishlist) {
        val updateItem = privateWishListsList.firstOrNull { it.reference == customWishlist.reference }

        updateItem?.also { curItem ->
            if (curItem.is_public != customWishlist.is_public) {
                removeWishList(customWishlist.reference)
            } else {
                val adapterPosition = privateWishListsList.indexOf(curItem)
                curItem.list_name = customWishlist.list_name
                notifyItemChanged(adapterPosition)
            }
        } ?: kotlin.run {
            privateWishListsList.add(0, customWishlist)
            notifyItemInserted(0)
        }
    }

    fun updateAgeState(checkUserAgeConfirmData: ProductInfo.AgeConfirmState?) {
        ageConfirmState = checkUserAgeConfirmData
            ?: ProductInfo.AgeConfirmState.NOT_CONFIRMED
    }

    /**
     * The cast assumes the layout's root is a PrivateWishListItemView and throws
     * ClassCastException otherwise.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivateWishListItemViewHolder {
        val itemView = ViewInflater.inflate(
            parent,
            "parent",
            R.layout.user_private_wish_list_item_view,
            parent,
            false
        ) as PrivateWishListItemView
        return PrivateWishListItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PrivateWishListItemViewHolder, position: Int) {
        holder.privateWishListItemView.bind(position, privateWishListsList[position], ageConfirmState)
    }

    class PrivateWishListItemViewHolder(val privateWishListItemView: PrivateWishListItemView) :
        RecyclerView.ViewHolder(privateWishListItemView)
}
