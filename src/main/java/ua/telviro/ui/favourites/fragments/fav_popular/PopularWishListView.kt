/*
 * Shows the popular wish lists as a custom view. Once inflated, it injects its dependencies and
 * binds its layout. The owning screen then calls init with a view model, so the base class can
 * wire up the recycler view, swipe-to-refresh and data loading. The base class uses createAdapter
 * and createHeaderAdapter to build the item and header adapters, and calls clearList and
 * updateList to push results into the item adapter.
 */
package ua.telviro.ui.favourites.fragments.fav_popular

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.WishListsPopularViewBinding
import ua.telviro.ui.favourites.IPageSelectedListener
import ua.telviro.ui.favourites.ViewScope
import ua.telviro.ui.favourites.fragments.AbstractWishListView
import ua.telviro.ui.favourites.fragments.common.images.header.WishListsHeaderAdapter
import ua.telviro.ui.favourites.fragments.fav_popular.adapter.PopularWishListsAdapter
import ua.telviro.R

class PopularWishListView : AbstractWishListView, IPageSelectedListener {

    /**
     * This stays null until onFinishInflate binds it. If init runs before that, the list setup is
     * skipped, but the view model is still attached.
     */
    var binding: WishListsPopularViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        val viewScope = ViewScope.viewScope(context)
        // Injection runs first, before the layout is bound and before init can be called.
        viewScope.inject(this)

        binding = WishListsPopularViewBinding.bind(this)

    }

    override fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return PopularWishListsAdapter(ageConfirmData)
    }

    override fun createHeaderAdapter(): WishListsHeaderAdapter {
        return WishListsHeaderAdapter(
            context.getString(
                R.string.popular_wish_list
            )
        )
    }

    override fun isPrivate(): Boolean? {
        return null
    }

    fun init(viewModel: PopularWishListsViewModel) {

        // The list view is only set up once the layout has been inflated and bound
        binding?.apply {
            initWishListView(wishListsRecyclerView, swipeToRefresh)
        }
        initViewModel(viewModel)
    }

    /**
     * The cast holds only while recyclerItemsAdapter is the PopularWishListsAdapter returned by
     * createAdapter; any other adapter type would throw ClassCastException.
     */
    override fun clearList() {
        (concatLoadingAdapter.recyclerItemsAdapter as PopularWishListsAdapter).clearList()
    }

    override fun updateList(lists: List<CustomWishlist>) {

        (concatLoadingAdapter.recyclerItemsAdapter as PopularWishListsAdapter).updateList(
            lists
        )
    }

    override fun selected() {
    }
}
