/*
 * Shows a paginated list of favourite suppliers in a RecyclerView. The list's adapter sits inside
 * a loading-footer adapter, and a view model built from the injected REST API drives it. onCreate
 * inflates the binding and wires the list, scroll listener and swipe-to-refresh. onViewCreated
 * then creates the view model, observes its loading, error and list LiveData, and starts the first
 * fetch. The isCreated flag stops both steps from repeating, and bus events for tab selection,
 * regained connectivity, retry clicks and supplier updates feed back into the view model or
 * adapter.
 */
package ua.telviro.ui.wishlist.supplier

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.suppliers.FavSupplier
import ua.telviro.data.wishlist.suppliers.UpdateSupplier
import ua.telviro.databinding.SubscriptionsSuppliersFragmentBinding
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

class SubSuppliersFragment : BaseFragment() {

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi
    private lateinit var viewModel: SubSuppliersViewModel
    var concatLoadingAdapter: ConcatLoadingAdapter =
        ConcatLoadingAdapter()
    lateinit var binding: SubscriptionsSuppliersFragmentBinding
    /**
     * Set only after the view model is set up, so the binding, the list wiring and the observers
     * are created once for each fragment instance.
     */
    private var isCreated: Boolean = false


    override fun getFragmentTag(): String? {
        return FRAGMENT_TAG
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun onSetupTitle() {

    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentSubscriptionsScope.getParentFragmentGraph(
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isCreated) {
            // Inflated here rather than in createContentView, which only returns binding.root, so
            // every view creation reuses the same view tree.
            binding = SubscriptionsSuppliersFragmentBinding.inflate(layoutInflater)
            initSuppliersList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isCreated) {
            initViewModel()
            isCreated = true
        }
    }

    private fun initViewModel() {
        // Returns early once setup has run, so the LiveData observers are never registered twice.
        if (isCreated) return
        viewModel = ViewModelProvider(
            this,
            SubSupplierViewModelFactory(coroutinesRestApi)
        )[SubSuppliersViewModel::class.java]
        viewModel.apply {
            isShowLoadingView().observe(
                this@SubSuppliersFragment
            ) { show: Boolean? ->
                show?.let { concatLoadingAdapter.showLoading(it) }
            }
            showError().observe(
                this@SubSuppliersFragment
            ) { show: Boolean? ->
                show?.let {
                    // An error ends a running pull-to-refresh so the user can pull again, and the
                    // error view's visibility then follows the value both ways.
                    if (show && binding.swipeToRefresh.isRefreshing) {
                        binding.swipeToRefresh.isRefreshing = false
                    }
                    UiUtils.setVisible(it, binding.errorView)
                }
            }
            suppliersList.observe(this@SubSuppliersFragment
            ) { it1: List<FavSupplier>? ->
                it1?.let {
                    // When the view model's refresh flag is set, the existing rows are cleared
                    // before this result is applied. The flag is reset here so later results are
                    // not cleared.
                    if (refresh) {
                        (concatLoadingAdapter.recyclerItemsAdapter as SubSupplierAdapter).clearList()
                        refresh = false
                        binding.swipeToRefresh.isRefreshing = false
                    }
                    // An empty result shows the empty layout only when no further pages remain and
                    // no rows are shown; the adapter is not touched in that case.
                    if (it.isEmpty() && isLastPage && concatLoadingAdapter.isEmpty) {
                        binding.emptyListLayout.visibility = View.VISIBLE
                        return@observe
                    } else {
                        // Any result that gets past the empty check hides a visible empty layout
                        // before the rows are updated.
                        if (binding.emptyListLayout.visibility == View.VISIBLE) binding.emptyListLayout.visibility =
                            View.GONE
                    }

                    (concatLoadingAdapter.recyclerItemsAdapter as SubSupplierAdapter).updateList(
                        it
                    )
                }
            }
            // Runs after all observers are attached, so the first result reaches them.
            getFavSuppliers()
        }
    }

    private fun initSuppliersList() {
        binding.favSuppliersRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The later casts of recyclerItemsAdapter to SubSupplierAdapter rely on this being the
            // adapter added here.
            concatLoadingAdapter.addAdapter(SubSupplierAdapter())
            adapter = concatLoadingAdapter.adapter

            addOnScrollListener(object :
                PaginationScrollListener(layoutManager as LinearLayoutManager) {
                override fun isLastPage(): Boolean {
                    return viewModel.isLastPage
                }

                override fun isLoading(): Boolean {
                    // Counts as loading while a page request runs or a pull-to-refresh is active,
                    // so scrolling asks for no extra page during a refresh.
                    return viewModel.isLoading.value!! || binding.swipeToRefresh.isRefreshing
                }

                override fun loadMoreItems() {
                    viewModel.loadMore()
                }
            })
            addItemDecorationFromDrawable(
                context,
                R.drawable.recycler_view_favourites_divider
            )
        }

        binding.swipeToRefresh.apply {
            setColorSchemeResources(R.color.mk_green, R.color.mk_pink)
            setOnRefreshListener {
                // Pulling down asks the view model to start over, and the list observer then
                // clears the old rows.
                viewModel.refresh()
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun showAppBarShadow() {

    }

    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    @Subscribe
    fun onTrackAnalyticWishEvent(event: SubscriptionsFragment.Companion.TrackAnalyticWishEvent) {

        // The event carries a tab index, and only index 1 (position) concerns this fragment. For
        // example, with 0 rows shown, an event with 1 logs the screen and refreshes the list,
        // while an event with 0 is ignored.
        if (event.get() == position) {
            analyticsScreenEvent(true)
            if ((concatLoadingAdapter.recyclerItemsAdapter as SubSupplierAdapter).itemCount == 0) viewModel.refresh()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent) {
        // A regained connection asks for the next page rather than a full refresh, so rows already
        // shown are kept.
        viewModel.loadMore()
    }

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        // A retry from the error view requests the next page in the same way.
        viewModel.loadMore()
    }

    @Subscribe
    fun onUpdateBrandSubscriptionEvent(event: UpdateSupplierSubscription) {
        // A null payload is ignored, and otherwise the adapter updates the matching supplier in
        // place.
        event.get()?.let {
            (concatLoadingAdapter.recyclerItemsAdapter as SubSupplierAdapter).updateSupplier(
                it
            )
        }
    }

    override fun updateTabBarVisibility() {

    }

    companion object {

        val FRAGMENT_TAG: String = SubSuppliersFragment::class.java.simpleName

        /**
         * The tab index compared against TrackAnalyticWishEvent to decide whether this fragment is
         * the one shown.
         */
        const val position = 1

        /**
         * A bus event wrapping an UpdateSupplier, which onUpdateBrandSubscriptionEvent passes to
         * the adapter.
         */
        class UpdateSupplierSubscription(updateSupplier: UpdateSupplier) : EventBus.Event<UpdateSupplier?>(updateSupplier)

        fun newInstance(): SubSuppliersFragment {
            return SubSuppliersFragment()
        }
    }
}
