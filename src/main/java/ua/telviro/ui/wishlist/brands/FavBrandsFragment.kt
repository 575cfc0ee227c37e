/*
 * Shows the user's favourite brands in one tab, with paging, pull-to-refresh, an empty state and
 * an error view. Views and the adapter chain are built in onCreate, and the view model is wired in
 * onViewCreated. The isCreated flag makes later calls to both keep the existing binding and view
 * model. Event-bus handlers start loads, patch subscription changes into the adapter, or report
 * analytics when this tab is selected. The view model's LiveData then drives the loading footer,
 * the error view and the list contents.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.brands.FavBrand
import ua.telviro.data.wishlist.brands.UpdateBrand
import ua.telviro.databinding.FavouriteBrandsFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.adapters.ConcatLoadingAdapter
import ua.telviro.ui.wishlist.FragmentSubscriptionsScope
import ua.telviro.ui.wishlist.main.FavouritesFragment
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

@StabilityInferred(parameters = 0)
class FavBrandsFragment : BaseFragment() {

    companion object {
        /**
         * Tab index of this screen, compared with the payload of TrackAnalyticWishEvent.
         */
        const val position = 1
        fun newInstance(): FavBrandsFragment {
            return FavBrandsFragment()
        }

        val FRAGMENT_TAG: String = "FavBrandsFragment"

        /**
         * Bus event carrying an UpdateBrand; it is handled by onUpdateBrandSubscriptionEvent.
         */
        @StabilityInferred(parameters = 0)
        class UpdateBrandSubscription(
            updateBrand: UpdateBrand
        ) : EventBus.Event<UpdateBrand>(updateBrand)
    }

    @Inject lateinit var coroutinesRestApi: CoroutinesRestApi
    /**
     * Set once the first onViewCreated has finished; after that, onCreate, onViewCreated and
     * initViewModel return early.
     */
    private var isCreated = false
    lateinit var viewModel: FavBrandsViewModel
    lateinit var binding: FavouriteBrandsFragmentBinding
    /**
     * Wraps FavBrandsAdapter together with a loading row; the casts of recyclerItemsAdapter to
     * FavBrandsAdapter depend on initViews having added it.
     */
    var concatLoadingAdapter = ConcatLoadingAdapter()

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent) {
        // Relies on viewModel having been assigned in initViewModel.
        viewModel.loadMore()
    }

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        viewModel.loadMore()
    }

    @Subscribe
    fun onTrackAnalyticWishEvent(event: FavouritesFragment.Companion.TrackAnalyticWishEvent) {
        // Reacts only when the selected tab is this one, and requests brands only while the
        // adapter is empty, so returning to the tab does not reload a filled list.
        if (event.get() == position) {
            analyticsScreenEvent(true)
            if ((concatLoadingAdapter.recyclerItemsAdapter as FavBrandsAdapter).itemCount == 0) viewModel.getFavBrands()
        }
    }

    @Subscribe
    fun onUpdateBrandSubscriptionEvent(event: UpdateBrandSubscription) {
        // An update with no payload is ignored; otherwise it is matched by brand name inside the
        // adapter.
        if (event.get() != null) (concatLoadingAdapter.recyclerItemsAdapter as FavBrandsAdapter).updateBrand(event.get())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isCreated) return
        // createContentView returns this binding's root, so it depends on the inflation done here
        // in onCreate.
        binding = FavouriteBrandsFragmentBinding.inflate(layoutInflater)
        initViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isCreated) return
        // The view model and its observers are set up here, after the view exists, because the
        // observers touch views in the binding.
        initViewModel()
        isCreated = true
    }

    override fun createFragmentGraph(): ObjectGraph {
        // The injection graph is taken from the enclosing subscriptions scope of the parent
        // fragment.
        return FragmentSubscriptionsScope.getParentFragmentGraph(this)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onFragmentScreenVisibilityChanged(visible: Boolean) {

    }

    override fun getCustomPaddingRect(): Rect? {
        return Rect(0, 0, 0, 0)
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun onSetupTitle() {

    }

    override fun updateTabBarVisibility() {

    }

    override fun showAppBarShadow() {}

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    private fun initViews() {

        (binding.favBrandsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.favBrandsRecyclerView.setLayoutManager(LinearLayoutManager(binding.favBrandsRecyclerView.context))
        concatLoadingAdapter.addAdapter(FavBrandsAdapter())
        binding.favBrandsRecyclerView.setAdapter(concatLoadingAdapter.adapter)
        // The scroll listener casts this manager to LinearLayoutManager, which matches the one set
        // just above.
        val layoutManager: RecyclerView.LayoutManager? = binding.favBrandsRecyclerView.getLayoutManager()
        binding.favBrandsRecyclerView.addOnScrollListener(FavBrandsPaginationScrollListener(this, layoutManager))
        binding.favBrandsRecyclerView.addItemDecorationFromDrawable(binding.favBrandsRecyclerView.getContext(), R.drawable.recycler_view_favourites_divider)

        binding.swipeToRefresh.setColorSchemeResources(R.color.mk_green, R.color.mk_pink)
        // Only asks the view model to refresh; the old rows are cleared when the next brandsList
        // value arrives with refresh set.
        binding.swipeToRefresh.setOnRefreshListener{ viewModel.refresh() }

    }

    private fun initViewModel() {
        if (isCreated) return
        val factory = FavBrandsViewModelFactory(coroutinesRestApi)
        // ViewModelProvider returns the existing instance for this fragment if one is already
        // held, so the factory is used only on first creation.
        viewModel = ViewModelProvider(this, factory)[FavBrandsViewModel::class.java]
        viewModel.isShowLoadingView().observe(this) { isShowLoadingView: Boolean? ->
            if (isShowLoadingView != null) concatLoadingAdapter.showLoading(isShowLoadingView)
        }

        viewModel.showError().observe(this) { showError: Boolean? ->
            if (showError != null) {
                // An error stops a running refresh spinner; the error view's visibility then
                // follows the flag in both directions.
                if (showError && binding.swipeToRefresh.isRefreshing) {
                   binding.swipeToRefresh.isRefreshing = false
                }
                UiUtils.setVisible(showError, binding.errorView)
            }
        }

        viewModel.brandsList.observe(this) { item: List<FavBrand>? ->
            if (item != null) {
                // During a refresh, the old rows are cleared once, the flag is reset and the
                // spinner is stopped before the new page is appended.
                if (viewModel.refresh) {
                    (concatLoadingAdapter.recyclerItemsAdapter as FavBrandsAdapter).clearList()
                    viewModel.refresh = false
                    binding.swipeToRefresh.isRefreshing = false;
                }
                // Nothing more to load: show the empty state if the list has no items, and leave the list untouched
                if (item.isEmpty() && viewModel.isLastPage) {
                    if (concatLoadingAdapter.isEmpty) binding.emptyListLayout.visibility = View.VISIBLE
                    return@observe
                }
                // Any non-empty page, or an empty one that is not the last page, hides the empty
                // state before the items are appended.
                if (binding.emptyListLayout.visibility == View.VISIBLE) binding.emptyListLayout.visibility = View.GONE
                (concatLoadingAdapter.recyclerItemsAdapter as FavBrandsAdapter).updateList(item)
            }
        }

        // Requests the first page once the observers are in place, so its result is not missed.
        viewModel.getFavBrands()
    }
}
