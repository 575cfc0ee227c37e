/*
 * Page showing the user's public wish lists, built on AbstractWishListView, which gets its header
 * and PublicWishListsAdapter from createHeaderAdapter and createAdapter. onFinishInflate injects
 * dependencies and binds the layout. init must run after that to wire the recycler, refresh
 * control, fab, empty state and view model. Otto bus events then put a newly created list at the
 * top, remove a deleted one or pass edits to the parent, and switch the empty-list view to match.
 * When the page becomes visible and the view model is flagged, the lists are reloaded.
 */
package ua.telviro.ui.favourites.fragments.fav_public

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.WishListsPublicViewBinding
import ua.telviro.ui.favourites.IPageSelectedListener
import ua.telviro.ui.favourites.ViewScope
import ua.telviro.ui.favourites.fragments.AbstractWishListView
import ua.telviro.ui.favourites.fragments.common.images.header.WishListsHeaderAdapter
import ua.telviro.ui.favourites.fragments.common.utils.UpdateEditedListEvent
import ua.telviro.ui.favourites.fragments.common.utils.UpdatePublicWishListsEvent
import ua.telviro.ui.favourites.fragments.common.utils.WishListRemoveEventLister
import ua.telviro.ui.favourites.fragments.fav_public.adapter.PublicWishListsAdapter

class PublicWishListView : AbstractWishListView, IPageSelectedListener {
    var binding: WishListsPublicViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun createHeaderAdapter(): WishListsHeaderAdapter {
        return WishListsHeaderAdapter(context.getString(R.string.my_public_lists))
    }

    override fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return PublicWishListsAdapter(ageConfirmData)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        binding = WishListsPublicViewBinding.bind(this)
    }


    /**
     * Ignored until the items adapter exists. Otherwise it adds the header and the new list, then
     * hides the empty view because at least one list now exists.
     */
    @Subscribe
    fun onUpdateNewPrivateWishListsEventEvent(event: UpdatePublicWishListsEvent) {


        binding?.apply {
            if (concatLoadingAdapter.currentItemsAdapter == null) {
                return@apply
            }

            addHeaderAdapter()

            ((concatLoadingAdapter.recyclerItemsAdapter) as PublicWishListsAdapter)
                .addNewToList(event.get())

            showEmptyList(false)


        }
    }

    @Subscribe
    fun onUpdatePrivateWishListsEvent(wishListRemoveEvent: WishListRemoveEventLister) {
        binding?.apply {
            if (concatLoadingAdapter.currentItemsAdapter == null) {
                // This plain return leaves the whole handler, not just the apply block.
                return
            }

            ((concatLoadingAdapter.recyclerItemsAdapter) as PublicWishListsAdapter)
                .removeWishList(wishListRemoveEvent.get())

            // The empty view is shown only when no rows are left. A null adapter counts as not
            // empty.
            showEmptyList(concatLoadingAdapter.currentItemsAdapter?.itemCount?.equals(0) ?: false)

        }
    }



    /**
     * Appends through the adapter's updateList, so clearList must run first for a full reload.
     */
    override fun updateList(lists: List<CustomWishlist>) {
        binding.apply {
            ((concatLoadingAdapter.recyclerItemsAdapter) as PublicWishListsAdapter)
                .updateList(lists)
        }
    }

    fun init(viewModel: PublicWishListsViewModel) {
        binding?.apply {
            initWishListView(wishListsRecyclerView, swipeToRefresh)

            iniFab(wishListFab)
            initEmptyList()


        }
        initViewModel(viewModel)

    }

    override fun selected() {

    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Reloads only when the page becomes visible, the view model is set up and flagged, and
        // the user is authorized. The flag is then cleared, so later visibility changes do not
        // reload again.
        if (visibility == View.VISIBLE &&
            viewModelInit() &&
            viewModel?.needRefresh == true &&
            isViewModelInit && authController.authorized()
        ) {
            viewModel?.refresh()
            viewModel?.needRefresh = false

        }
    }


    @Subscribe
    override fun onUpdateEditedListEvent(event: UpdateEditedListEvent) {
        super.onUpdateEditedListEvent(event)
    }

    override fun clearList() {
        binding.apply {
            ((concatLoadingAdapter.recyclerItemsAdapter) as PublicWishListsAdapter).clearList()
        }
    }

    /**
     * Marks this page as public. The value is also passed to the empty-list view in initEmptyList.
     */
    override fun isPrivate(): Boolean? = false


    /**
     * Fills the empty-state view with the public-list texts and registers it with the parent as
     * the current empty view.
     */
    private fun initEmptyList() {
        binding?.apply {
            wishListEmptyCon.wishListEmptyMainView.setData(
                context.getString(R.string.public_wish_list_title),
                context.getString(R.string.public_wish_list_subtitle),
                isPrivate()
            )
            setCurrentEmptyList(wishListEmptyCon.wishListEmptyMainView)
        }

    }


}
