/*
 * Binds basket entries into a list that can start with a cashback header row. The header layout is
 * set once at construction, but hasHeader re-reads the profile's cashback text on every call, so
 * the header can come and go. Each bound row is handled by its inflated view type. Basket item
 * views get the entry, the three controllers, the live activity and an index shifted past the
 * header. The cashback view gets the raw cashback text.
 */
package ua.telviro.ui.basket.update

import android.app.Activity

import androidx.compose.runtime.internal.StabilityInferred

import java.lang.ref.WeakReference

import ua.telviro.R
import ua.telviro.data.basket.BasketController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.ui.cashback.extractDigitsValue
import ua.telviro.ui.tools.BindableHeaderFooterRecyclerAdapter
import ua.telviro.ui.tools.BindableRecyclerAdapter

@StabilityInferred(parameters = 0)
class BasketAdapterUpdated(
    private val basketController: BasketController,
    private val wishlistController: WishlistController,
    private val profileController: ProfileController,
    activity: Activity?
) : BindableHeaderFooterRecyclerAdapter<BasketList>(R.layout.basket_item_updated) {

    /**
     * Held weakly so the adapter does not keep a finished activity alive; rows are bound only
     * while the activity can still be reached.
     */
    private val activityRef = WeakReference(activity)

    init {
        setHeaderLayoutId(R.layout.basket_cash_back_item)
        setHasStableIds(true)
    }

    private val activity = WeakReference(activity)

    override fun hasHeader(): Boolean {
        val cashback = profileController.userProfileInfo?.cashback
        // The header is shown only when the digits in the cashback text parse to a positive
        // number: digits "150" give 150 and show it, while "0", a missing profile or unparsable
        // digits hide it.
        val bonusPoints = cashback?.extractDigitsValue()?.toIntOrNull()
        return if (bonusPoints != null && bonusPoints > 0) {
            true
        } else {
            false
        }
    }

    override fun onBindViewHolder(holder: BindableRecyclerAdapter.BindableViewHolder<BasketList>, position: Int) {
        val item = getItem(position)
        holder.updateItem(item, position)

        val v = holder.itemView
        if (v is BasketItemUpdated && item != null) {
            // If the activity has been collected, the item row is left unbound for this pass.
            activityRef.get()?.let {
                // With the header shown, adapter position 3 becomes item index 2 here.
                v.bind(item, basketController, wishlistController, it, actualizePosition(position))
            }
        } else if (v is BasketCashBackView) {
            v.bind(profileController.userProfileInfo?.cashback)
        }
    }

    // The header, when shown, takes the first adapter position
    private fun actualizePosition(position: Int) = if (hasHeader()) position - 1 else position
}
