/*
 * Shows basket items in a RecyclerView and lets the user remove a batch of them by swiping. The
 * swipe callback takes the items out of the adapter at once and then asks for confirmation in a
 * dialog. Confirming marks the items removed and sends the change through the basket controller.
 * Declining or closing the dialog posts a basket refresh event, and that refresh reloads the list.
 * The dialog needs an activity given earlier through setActivity, and each row view binds its own
 * item against the shared controllers.
 */
package ua.telviro.ui.basket

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.afollestad.materialdialogs.MaterialDialog
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback
import java.lang.ref.WeakReference
import ua.telviro.R
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.update.BasketProductItemUpdated
import ua.telviro.ui.tools.BindableRecyclerAdapter

class NewBasketProductAdapter(
    context: Application?,
    private val basketController: BasketController,
    private val wishlistController: WishlistController,
    private val listPosition: Int,
    @LayoutRes layoutId: Int
) : BindableRecyclerAdapter<BasketItem>(layoutId), OnDismissCallback {
    /**
     * Built from the activity passed to setActivity, and null when that activity is null.
     */
    private var mInflater: LayoutInflater? = null
    /**
     * Held weakly so the adapter does not keep a finished activity alive; remove() does nothing
     * once the reference is cleared.
     */
    private var mActivity: WeakReference<Activity>? = null
    /**
     * Keeps the open confirmation dialog so that a new swipe can close it before showing another.
     */
    private var materialDialog: MaterialDialog? = null

    init {
        // Tells RecyclerView that item ids stay the same for the same item across data changes.
        setHasStableIds(true)
    }

    /**
     * The positions come from the swipe-dismiss library; any that are past the end of the current
     * list are skipped, so a stale position adds nothing.
     */
    override fun onDismiss(listView: ViewGroup, reverseSortedPositions: IntArray) {
        val itemsToRemove = ArrayList<BasketItem>()
        reverseSortedPositions.forEach { position ->
            if (getAll().size > position) {
                getItem(position)?.let { item ->
                    itemsToRemove.add(item)
                }
            }
        }

        // The rows disappear before the user confirms; if the user declines, the dismiss
        // listener's refresh event puts them back.
        removeItems(itemsToRemove)
        notifyDataSetChanged()

        remove(itemsToRemove)
    }

    fun remove(items: MutableList<BasketItem>) {
        // Only one confirmation dialog is shown at a time.
        materialDialog?.dismiss()

        // Returns without asking when setActivity was never called, was called with null, or the
        // activity has been collected.
        val activity = mActivity?.get() ?: return

        materialDialog = MaterialDialog.Builder(activity)
            .content(R.string.you_removing_product)
            .positiveText(R.string.yes_upper)
            .onPositive { dialog, _ ->
                // Replace the refresh-on-dismiss listener; applyChanges() takes care of the refresh
                dialog.setOnDismissListener { }
                // Items are only flagged here; applyChanges() is what carries the flags to the
                // basket.
                for (removedItem in items) {
                    removedItem.removed = true
                }
                EventBus.post(BaseActivity.ShowProgress())
                basketController.applyChanges()
            }
            .negativeText(R.string.no_upper)
            .onNegative { _, _ -> }
            .dismissListener { EventBus.post(BasketController.NeedRefreshBasketEvent()) }
            .show()
    }

    /**
     * Passing null still stores a WeakReference, one whose get() returns null, so later remove()
     * calls return early.
     */
    fun setActivity(activity: Activity?) {
        mActivity = WeakReference(activity)
        mInflater = if (activity == null) null else LayoutInflater.from(activity)
    }

    /**
     * Each row's layout root must be a BasketProductItemUpdated, or this cast throws
     * ClassCastException.
     */
    override fun bindView(item: BasketItem, position: Int, view: View) {
        (view as BasketProductItemUpdated).bind(
            item, position, basketController, wishlistController, listPosition
        )
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }
}
