/*
 * Shows the user's private wishlists on top of AbstractWishListView, with a header, a list
 * adapter, pull-to-refresh, a floating button and an empty state. After inflation the view injects
 * its dependencies and creates its binding, and then init(viewModel) must be called to connect the
 * recycler, refresh, button and empty view. Methods annotated for the Otto bus handle removed,
 * edited and newly created private lists by changing the PrivateWishListsAdapter and turning the
 * empty state on or off. When the view becomes visible and the view model is marked as needing a
 * refresh, the data is reloaded once.
 */
package ua.telviro.ui.favourites.fragments.fav_private

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.WishListsPrivateViewBinding
import ua.telviro.ui.favourites.IPageSelectedListener
import ua.telviro.ui.favourites.ViewScope
import ua.telviro.ui.favourites.fragments.AbstractWishListView
import ua.telviro.ui.favourites.fragments.common.images.header.WishListsHeaderAdapter
import ua.telviro.ui.favourites.fragments.common.utils.UpdateEditedListEvent
import ua.telviro.ui.favourites.fragments.common.utils.UpdatePrivateWishListsEvent
import ua.telviro.ui.favourites.fragments.common.utils.WishListRemoveEventLister
import ua.telviro.ui.favourites.fragments.fav_private.adapter.PrivateWishListsAdapter

class PrivateWishListView : AbstractWishListView, IPageSelectedListener {

    /**
     * Null until onFinishInflate, and the event handlers check it so that events arriving before
     * inflation are ignored.
     */
    var binding: WishListsPrivateViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returning true makes the empty view show its private variant, since the value is passed to
     * setData.
     */
    override fun isPrivate(): Boolean = true

    /**
     * Selecting this page does nothing.
     */
    override fun selected() {}

    override fun createHeaderAdapter(): WishListsHeaderAdapter {
        return WishListsHeaderAdapter(context.getString(R.string.my_private_lists))
    }

    override fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        // The adapter gets the ageConfirmData current at creation, and updateList hands it the
        // latest value before each list update.
        return PrivateWishListsAdapter(ageConfirmData)
    }

    /**
     * Sets up the empty-state texts and registers that view through setCurrentEmptyList, so
     * showEmptyList has a view to show or hide.
     */
    private fun initEmptyList() {
        binding?.also {
            it.wishListEmptyCon.wishListEmptyMainView.setData(
                context.getString(R.string.private_wish_list_title),
                context.getString(R.string.private_wish_list_subtitle),
                isPrivate()
            )
            setCurrentEmptyList(it.wishListEmptyCon.wishListEmptyMainView)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection happens here, once inflation is complete and before init() can be called.
        ViewScope.viewScope(context).inject(this)
        binding = WishListsPrivateViewBinding.bind(this@PrivateWishListView)
    }

    /**
     * Call this after inflation. If the binding is still null, only the view model is set up and
     * the list views stay unwired.
     */
    fun init(viewModel: PrivateWishListsViewModel) {
        initViewModel(viewModel)
        binding?.also {
            initWishListView(it.wishListsRecyclerView, it.swipeToRefresh)
            iniFab(it.wishListFab)
            initEmptyList()
        }
    }

    // DATA UPDATES
    override fun updateList(lists: List<CustomWishlist>) {
        (concatLoadingAdapter.recyclerItemsAdapter as PrivateWishListsAdapter).updateAgeState(
            ageConfirmData
        )
        (concatLoadingAdapter.recyclerItemsAdapter as PrivateWishListsAdapter).updateList(lists)
    }

    /**
     * Removes the wishlist carried by the event and shows the empty state once no items are left.
     * Nothing happens while the binding or the current items adapter is missing.
     */
    @Subscribe
    fun onUpdatePrivateWishListsEvent(wishListRemoveEvent: WishListRemoveEventLister) {
        if (binding != null && concatLoadingAdapter.currentItemsAdapter != null) {
            (concatLoadingAdapter.recyclerItemsAdapter as PrivateWishListsAdapter).removeWishList(
                wishListRemoveEvent.get()
            )
            // Because of the guard the adapter is non-null here, so the comparison only checks for
            // zero items.
            showEmptyList(concatLoadingAdapter.currentItemsAdapter?.itemCount == 0)
        }
    }

    @Subscribe
    override fun onUpdateEditedListEvent(event: UpdateEditedListEvent) {
        super.onUpdateEditedListEvent(event)
    }

    @Subscribe
    fun onUpdateNewPrivateWishListsEventEvent(event: UpdatePrivateWishListsEvent) {
        if (binding != null && concatLoadingAdapter.currentItemsAdapter != null) {
            // The header is added before the new list is inserted, so a page that was empty gets
            // its header back. showEmptyList(false) then hides the empty state.
            addHeaderAdapter()
            (concatLoadingAdapter.recyclerItemsAdapter as PrivateWishListsAdapter).addNewToList(
                event.get()
            )
            showEmptyList(false)
        }
    }

    // DATA OPERATIONS
    override fun clearList() {
        (concatLoadingAdapter.recyclerItemsAdapter as PrivateWishListsAdapter).clearList()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // viewModelInit() is checked before viewModel is read, because && stops at the first
        // false. needRefresh is cleared after refresh(), so later visibility changes do not reload
        // the data again.
        if (visibility == VISIBLE && viewModelInit() && viewModel.needRefresh && isViewModelInit && authController.authorized()) {
            viewModel.refresh()
            viewModel.needRefresh = false
        }
    }
}
