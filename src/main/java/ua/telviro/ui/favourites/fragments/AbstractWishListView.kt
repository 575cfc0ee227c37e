/*
 * Base FrameLayout for wish-list screens that joins a RecyclerView to an
 * AbstractWishListsViewModel through a ConcatLoadingAdapter. Subclasses supply the list and header
 * adapters, the privacy flag, and how lists are cleared and filled. initWishListView builds the
 * adapter chain, pagination and swipe refresh. initViewModel then attaches observers to the
 * fragment's lifecycle and requests the first page. While attached, the view listens on the
 * EventBus, and edit events only mark the view model for refresh.
 */
package ua.telviro.ui.favourites.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bank.CollectionUtils2
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.favourites.bottom_dialogs.edit.EditWishListDialogFragment
import ua.telviro.ui.favourites.fragments.common.empty.EmptyWishListMainView
import ua.telviro.ui.favourites.fragments.common.images.header.WishListsHeaderAdapter
import ua.telviro.ui.favourites.fragments.common.utils.UpdateEditedListEvent
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.adapters.ConcatLoadingAdapter
import ua.telviro.ui.view.recycler.PaginationScrollListener
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.Retrofit2ErrorUtils
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

abstract class AbstractWishListView : FrameLayout {

    /**
     * Chain handed to the RecyclerView; the list adapter goes in first and the header is later
     * inserted at index 0.
     */
    var concatLoadingAdapter: ConcatLoadingAdapter = ConcatLoadingAdapter()

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var activity: MainActivity

    /**
     * Held weakly, so observers are registered only if the fragment still exists when
     * initViewModel runs.
     */
    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    /**
     * Stays null unless iniFab ran for an authorized user, so every later visibility change on it
     * is skipped for guests.
     */
    var floatingActionButton: View? = null
    lateinit var viewModel: AbstractWishListsViewModel
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>
    abstract fun createHeaderAdapter(): WishListsHeaderAdapter

    /**
     * Nullable, but the add-button click forces it with !!, so authorized screens must return a
     * value.
     */
    abstract fun isPrivate(): Boolean?
    abstract fun clearList()
    abstract fun updateList(lists: List<CustomWishlist>)

    fun addHeaderAdapter() {
        // the header adapter is added only once, in front of the existing adapters
        if (concatLoadingAdapter.adapter.adapters.isNotEmpty() && CollectionUtils2.first(concatLoadingAdapter
                .adapter.adapters) !is WishListsHeaderAdapter
        ) {
            // Reached only when the chain already holds the list adapter; with an empty chain no
            // header is added.
            val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder> = createHeaderAdapter()
            adapter.setHasStableIds(true)
            concatLoadingAdapter.addHeaderAdapter(0, adapter)
            // isInvisible = false sets VISIBLE, undoing the GONE state that the empty view sets.
            floatingActionButton?.isInvisible = false
        }
    }

    open fun getWishLists() {
        viewModel.getWishLists()
    }

    fun iniFab(floatingActionButton: View) {
        // Guests get the button hidden and its listener cleared. Authorized users get a click that
        // opens the edit dialog, configured with the REST API and the privacy flag.
        if (authController.authorized()) {
            this.floatingActionButton = floatingActionButton
            floatingActionButton.setOnClickListener {
                val editWishListDialog = EditWishListDialogFragment.newInstance()
                editWishListDialog.initCoroutinesRestApi(coroutinesRestApi)
                editWishListDialog.setIsPrivate(isPrivate()!!)
                editWishListDialog.show(BaseActivity.get(context).supportFragmentManager, "AddToWishListDialogFragment")
            }
        } else {
            floatingActionButton.isVisible = false
            floatingActionButton.setOnClickListener(null)
        }
    }

    fun initViewModel(viewModel: AbstractWishListsViewModel) {
        this.viewModel = viewModel
        baseFragment.get()?.let {
            // Null loading values are ignored; other values toggle the loading row of the chain.
            viewModel.isShowLoadingView.observe(it) { loading ->
                if (loading != null) {
                    concatLoadingAdapter.showLoading(loading)
                }
            }
            viewModel.wishListsData.observe(it) { wishLists ->
                if (viewModel.refresh) {
                    clearList()
                    viewModel.refresh = false
                    swipeRefreshLayout?.isRefreshing = false
                }

                // Empty state needs all three conditions. For example, an empty page that is also
                // the last page, with an empty chain, shows the empty view. An empty later page
                // shows nothing new.
                if ((wishLists == null || wishLists.isEmpty()) && viewModel.isLastPage && concatLoadingAdapter.isEmpty) {
                    floatingActionButton?.isVisible = false
                    // With this false, the pagination listener's loading check depends only on the
                    // swipe spinner.
                    viewModel.isNotRefreshing.value = false
                    showEmptyList(true)
                } else {
                    wishLists?.let {
                        if (viewModel.refresh) {
                            clearList()
                            viewModel.refresh = false
                            swipeRefreshLayout?.isRefreshing = false
                        }
                        // Hides the empty view before the header and items are added for non-null
                        // data.
                        showEmptyList(false)
                        addHeaderAdapter()
                        updateList(it)
                    }
                }
            }
            viewModel.notifyError.observe(it) { throwable ->
                if (throwable != null) {
                    // Errors stop the spinner; the helper's retry callback restarts loading
                    // through viewModel.refresh.
                    swipeRefreshLayout?.isRefreshing = false
                    Retrofit2ErrorUtils().error(
                        throwable,
                        activity,
                        object : Retrofit2ErrorUtils.IRefreshListener {
                            override fun refresh() {
                                viewModel.refresh()
                            }
                        })
                }
            }
        }
        // Runs after the observers are attached, so the first emission reaches them.
        getWishLists()
    }

    fun initWishListView(wishListRecyclerView: RecyclerView, swipeRefreshLayout: SwipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout
        val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder?> = createAdapter()
        // Stable ids are set before the adapter joins the chain.
        adapter.setHasStableIds(true)
        concatLoadingAdapter.addAdapter(adapter)
        wishListRecyclerView.layoutManager = LinearLayoutManager(wishListRecyclerView.context)
        wishListRecyclerView.adapter = concatLoadingAdapter.adapter
        wishListRecyclerView.addOnScrollListener(object :
            PaginationScrollListener(wishListRecyclerView.layoutManager as LinearLayoutManager) {
            public override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                // The !! requires isNotRefreshing to already hold a value by the first scroll
                // callback.
                return viewModel.isNotRefreshing.value!! || swipeRefreshLayout.isRefreshing
            }

            override fun loadMoreItems() {
                viewModel.loadMore()
            }
        })
        wishListRecyclerView.addItemDecorationFromDrawable(wishListRecyclerView.context, R.drawable.recycler_view_favourites_divider)
        swipeRefreshLayout.setColorSchemeResources(R.color.mk_green, R.color.mk_pink)
        // Pull-to-refresh only asks the view model; the data observer clears the list when the
        // refreshed data arrives.
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { viewModel.refresh() })
    }

    /**
     * Recomputed on every read from the profile birthday, which may be null.
     */
    val ageConfirmData: ProductInfo.AgeConfirmState
        get() {
            return DateTimeUtils.checkUserAgeConfirmData(
                context,
                profileController.userProfileInfo?.birthday
            )
        }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister on detach, so events reach the view only while it is in a
        // window.
        EventBus.register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    open fun onUpdateEditedListEvent(event: UpdateEditedListEvent) {
        // Both handlers subscribe to UpdateEditedListEvent, so one posted event runs both. Neither
        // reloads here; each only sets needRefresh.
        viewModel.needRefresh = true
    }

    @Subscribe
    open fun onUpdateWishListEvent(event: UpdateEditedListEvent) {
        viewModel.needRefresh = true
    }

    /**
     * Lets callers check the lateinit viewModel before touching it; viewModelInit gives the same
     * answer as a function.
     */
    val isViewModelInit: Boolean
        get() = this::viewModel.isInitialized

    fun viewModelInit(): Boolean = this::viewModel.isInitialized

    var emptyList: EmptyWishListMainView? = null

    fun setCurrentEmptyList(emptyList: EmptyWishListMainView?) {
        this.emptyList = emptyList
    }

    /**
     * Does nothing while no empty view is set. Hiding only happens when the view is currently
     * visible, so the button is restored just as the empty view leaves.
     */
    fun showEmptyList(show: Boolean) {
        emptyList?.let {
            if (show) {
                it.isVisible = true
                floatingActionButton?.isVisible = false
            } else if (it.isVisible) {
                it.isVisible = false
                floatingActionButton?.isInvisible = false
            }
        }
    }
}
