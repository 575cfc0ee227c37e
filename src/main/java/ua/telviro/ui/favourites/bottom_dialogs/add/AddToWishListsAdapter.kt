/*
 * RecyclerView adapter that owns a list of CustomWishlist and inflates one AddToWishListItemView
 * per row, binding each with a shared click listener. Single new wishlists are inserted at the
 * front, batches are appended at the end, and updateItem swaps in an entry matched by reference.
 */
package ua.telviro.ui.favourites.bottom_dialogs.add

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.R

class AddToWishListsAdapter : RecyclerView.Adapter<AddToWishListsAdapter.AddToWishListItemViewHolder>() {

    private var addToWishList = mutableListOf<CustomWishlist>()

    init {
        // Ids come from getItemId, which uses each wishlist's reference hash, so rows keep their
        // identity across full refreshes.
        setHasStableIds(true)
    }

    /**
     * Must be set through setClickItemListener before the first bind, or onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickListener: AddToWishListDialogFragment.Companion.IOnWishListClick

    override fun getItemId(position: Int): Long {
        return addToWishList[position].reference.hashCode().toLong()
    }

    fun setClickItemListener(clickListener: AddToWishListDialogFragment.Companion.IOnWishListClick) {
        this.clickListener = clickListener
    }

    /**
     * Same insert as updateList(CustomWishlist), but it redraws every row instead of notifying one
     * insertion.
     */
    fun addNewToList(customWishlist: CustomWishlist) {
        addToWishList.add(0, customWishlist)
        notifyDataSetChanged()
    }

    fun updateList(list: CustomWishlist) {
        addToWishList.add(0, list)
        notifyItemInserted(0)
    }

    fun updateList(list: List<CustomWishlist>) {
        // Appends without clearing, so earlier entries stay in front.
        addToWishList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItem(customWishlist: CustomWishlist) {
        // If no entry has the same reference, index is -1 and nothing changes.
        val index = addToWishList.indexOfFirst { it.reference == customWishlist.reference }
        if (index != -1) {
            addToWishList[index] = customWishlist
            // Item change is reported on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount() = addToWishList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddToWishListItemViewHolder {
        // The cast holds because the layout's root is AddToWishListItemView. Its onFinishInflate
        // sets binding during this call.
        val wishListItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_add_to_wish_list_item, parent, false) as AddToWishListItemView

        return AddToWishListItemViewHolder(wishListItemView)
    }

    override fun onBindViewHolder(holder: AddToWishListItemViewHolder, position: Int) {
        holder.addToWishListItemView.bind(addToWishList[position], clickListener)
    }

    class AddToWishListItemViewHolder(val addToWishListItemView: AddToWishListItemView) :
        RecyclerView.ViewHolder(addToWishListItemView)

}
