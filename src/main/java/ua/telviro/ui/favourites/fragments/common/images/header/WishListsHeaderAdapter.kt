/*
 * Supplies a RecyclerView section holding exactly one header row. onCreateViewHolder inflates the
 * header layout as a WishListHeaderView, and onBindViewHolder passes the constructor's title to
 * it, so a null title gives a hidden row.
 */
package ua.telviro.ui.favourites.fragments.common.images.header

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R

@StabilityInferred(parameters = 1)
class WishListsHeaderAdapter(private val title: String? = null) : RecyclerView.Adapter<WishListsHeaderAdapter.UserWishListHeaderHolder>() {

    override fun getItemCount() = 1

    /**
     * The id comes from the title's hash code, and a null title gives 0.
     */
    override fun getItemId(position: Int): Long = title?.hashCode()?.toLong() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserWishListHeaderHolder {
        return UserWishListHeaderHolder(
            ViewInflater.inflate(parent, "parent", R.layout.user_wish_list_header_view, parent, false) as WishListHeaderView
        )
    }

    override fun onBindViewHolder(holder: UserWishListHeaderHolder, position: Int) {
        holder.wishListHeaderView.bind(title)
    }

    companion object {
        /**
         * Index of the single row, matching the item count of 1.
         */
        const val POSITION = 0
    }

    @StabilityInferred(parameters = 0)
    class UserWishListHeaderHolder(val wishListHeaderView: WishListHeaderView) : RecyclerView.ViewHolder(wishListHeaderView)
}
