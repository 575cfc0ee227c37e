/*
 * Shows the brand subscriptions tab as a paged list fed by the LiveData of SubBrandsViewModel.
 * onCreate inflates the binding and sets up the recycler and refresh views. onViewCreated then
 * builds the view model, registers its observers and requests the first page, and finally sets
 * isCreated so that later view creations reuse the same binding and observers. Scrolling,
 * pull-to-refresh and bus events call back into the view model. Its results flow through the
 * observers into the SubBrandsAdapter inside concatLoadingAdapter, the loading row, the error view
 * and the empty placeholder.
 */
package ua.telviro.ui.wishlist.brands

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.brands.BrandSub
import ua.telviro.data.wishlist.brands.UpdateBrand
import ua.telviro.databinding.SubscriptionsBrandsFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.adapters.ConcatLoadingAdapter
import ua.telviro.ui.view.recycler.PaginationScrollListener
import ua.telviro.ui.wishlist.FragmentSubscriptionsScope
import ua.telviro.ui.wishlist.main.SubscriptionsFragment
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

@StabilityInferred(parameters = 0)
class SubBrandsFragment : BaseFragment() {

    companion object {

        // Tab position of this screen in the subscriptions pager
        const val position = 0

        /**
         * Bus event carrying one UpdateBrand; onUpdateBrandSubscriptionEvent applies it to the
         * matching row in place instead of reloading.
         */
        class UpdateBrandSubscription(updateBrand: UpdateBrand) : EventBus.Event<UpdateBrand>(updateBrand)
        val FRAGMENT_TAG: String = SubBrandsFragment::class.java.simpleName

        fun newInstance() = SubBrandsFragment()
    }

    /**
     * Assigned by the generated inject adapter's injectMembers and handed to the view model
     * factory in initViewModel, so injection must happen before onViewCreated.
     */
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi
    lateinit var viewModel: SubBrandsViewModel
    /**
     * Becomes true only at the end of the first onViewCreated; after that the lifecycle methods
     * skip setup, so the binding, adapters and observers exist once per fragment instance.
     */
    private var isCreated = false
    lateinit var binding: SubscriptionsBrandsFragmentBinding

    /**
     * Wraps the brand rows adapter and a loading row; every handler reaches the rows by casting
     * recyclerItemsAdapter to SubBrandsAdapter.
     */
    var concatLoadingAdapter = ConcatLoadingAdapter()

    override fun getFragmentTag() = FRAGMENT_TAG
    override fun getBackgroundColorId() = R.color.white
    override fun getCustomPaddingRect() = Rect(0, 0, 0, 0)
    override fun createFragmentGraph(): ObjectGraph = FragmentSubscriptionsScope.getParentFragmentGraph(parentFragment = this)

    override fun onFragmentScreenVisibilityChanged(isShow: Boolean) {}

    override fun showAppBarShadow() {
        //nothing
    }

    override fun onSetupTitle() {
        //nothing
    }

    override fun updateTabBarVisibility() {
        //nothing
    }

    /* --- LifeCycle Methods --- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips re-inflating once this instance has already finished onViewCreated, keeping the
        // existing binding and adapter contents.
        if (isCreated) {
            return
        }

        // Inflated here rather than in createContentView, so every view creation returns the same
        // root and rows survive view recreation.
        binding = SubscriptionsBrandsFragmentBinding.inflate(layoutInflater)
        initViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isCreated) {
            return
        }

        initViewModel()
        isCreated = true
    }

    /**
     * Returns the binding from onCreate, which must therefore have run first.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View = binding.root

    /* --- Setup Methods --- */

    private fun initViewModel() {
        if (isCreated) return

        // The factory supplies the injected REST api; the provider keeps the same view model
        // instance for this fragment's lifetime.
        viewModel = ViewModelProvider(this, SubBrandsViewModelFactory(coroutinesRestApi))
            .get(SubBrandsViewModel::class.java)

        // Observers use the fragment lifecycle, because the binding they update outlives each
        // view and they are registered only once.
        viewModel.isShowLoadingView().observe(this) { isShow ->
            onLoadingStateChanged(isShow)
        }

        viewModel.showError().observe(this) { isError ->
            onErrorViewVisibilityChanged(isError)
        }

        viewModel.brandsList.observe(this) { notifications ->
            onBrandsListChanged(notifications)
        }

        // Requests the first page once the observers are registered, so its result is not missed.
        viewModel.getFavBrands()
    }

    private fun initViews() = binding.run {
        favBrandsRecyclerView.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            concatLoadingAdapter.addAdapter(SubBrandsAdapter(0))
            adapter = concatLoadingAdapter.adapter
            // The callbacks read the lateinit viewModel only when they fire, after initViewModel
            // has assigned it.
            addOnScrollListener(
                object : PaginationScrollListener(layoutManager as LinearLayoutManager) {
                    override fun isLastPage(): Boolean = viewModel.isLastPage
                    // Paging pauses while a page is in flight or a refresh is pending, so a
                    // refresh never races an append.
                    override fun isLoading(): Boolean = viewModel.isLoading.value!! as Boolean || viewModel.refresh
                    override fun loadMoreItems() { viewModel.loadMore() }
                })
            addItemDecorationFromDrawable(
                context,
                R.drawable.recycler_view_favourites_divider
            )
        }

        swipeToRefresh.run {
            setColorSchemeResources(R.color.mk_green, R.color.mk_pink)
            setOnRefreshListener { viewModel.refresh(); }
        }
    }

    /* --- Subscribe Events --- */

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        // Retry continues paging from where loading stopped rather than restarting the list.
        viewModel.loadMore()
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent) {
        viewModel.loadMore()
    }

    @Subscribe
    fun onTrackAnalyticWishEvent(event: SubscriptionsFragment.Companion.TrackAnalyticWishEvent) {
        // The pager reports the selected tab index, and this screen answers only to index 0; it
        // reloads only when no brand rows are shown.
        if (event.get() == position) {
            analyticsScreenEvent(true)
            if ((concatLoadingAdapter.recyclerItemsAdapter as SubBrandsAdapter).itemCount == 0) {
                viewModel.getFavBrands()
            }
        }
    }

    @Subscribe
    fun onUpdateBrandSubscriptionEvent(event: UpdateBrandSubscription) {
        (concatLoadingAdapter.recyclerItemsAdapter as SubBrandsAdapter).updateBrand(event.get())
    }

    /* --- UI Listeners --- */

    private fun onBrandsListChanged(brandsList: List<BrandSub>?) {
        if (brandsList == null) { return }

        // A refreshed page replaces the rows instead of appending: with 40 rows shown and refresh
        // true, the rows are cleared, the flag reset and the spinner stopped, and the new page
        // alone is added.
        if (viewModel.refresh) {
            (concatLoadingAdapter.recyclerItemsAdapter as SubBrandsAdapter).clearList()
            viewModel.refresh = false
            binding.swipeToRefresh.isRefreshing = false
        }

        // The placeholder appears only when nothing came back, no pages remain and no rows are
        // shown yet. Any other empty page just appends nothing.
        if (brandsList.isEmpty() && viewModel.isLastPage && concatLoadingAdapter.isEmpty) {
            binding.emptyListLayout.visibility = View.VISIBLE
            return
        } else if (binding.emptyListLayout.visibility == View.VISIBLE) {
            binding.emptyListLayout.visibility = View.GONE
        }

        (concatLoadingAdapter.recyclerItemsAdapter as SubBrandsAdapter).updateList(brandsList)
    }

    private fun onErrorViewVisibilityChanged(isVisible: Boolean?) {
        if (isVisible == null) return

        // An error ends a pull-to-refresh spinner, since no list will arrive to stop it.
        if (isVisible && binding.swipeToRefresh.isRefreshing) {
            binding.swipeToRefresh.isRefreshing = false
        }

        UiUtils.setVisible(isVisible, binding.errorView)
    }

    private fun onLoadingStateChanged(isShowLoading: Boolean?) {
        if (isShowLoading == null) return

        // Toggles the loading row at the end of the list.
        concatLoadingAdapter.showLoading(isShowLoading)
    }
}
