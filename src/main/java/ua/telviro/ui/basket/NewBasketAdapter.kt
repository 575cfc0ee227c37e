package ua.telviro.ui.basket

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference
import ua.telviro.R
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.ui.tools.BindableHeaderFooterRecyclerAdapter

/**
 * The basket's groups (one NewBasketItem per BasketList) for NewBasketView; the view adds the
 * related-products footer. The last group is told so, and rows are bound only while the activity
 * is alive.
 */
class NewBasketAdapter(
    private val basketController: BasketController,
    private val wishlistController: WishlistController,
    activity: Activity?
) : BindableHeaderFooterRecyclerAdapter<BasketList>(R.layout.new_basket_item) {

    private val activityRef = WeakReference(activity)

    override fun bindView(item: BasketList, position: Int, view: View) {
        if (view is NewBasketItem) {
            activityRef.get()?.let { activity ->
                // No header here, so the adapter position is the group's index.
                val isLastBasketGroup = position == getItems().size - 1
                view.bind(item, basketController, wishlistController, activity, position, isLastBasketGroup)
            }
        } else {
            super.bindView(item, position, view)
        }
    }
}
