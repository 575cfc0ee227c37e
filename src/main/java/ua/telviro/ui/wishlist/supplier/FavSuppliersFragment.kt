/*
 * Shows a paged list of favourite suppliers, with pull-to-refresh, a loading footer, an error view
 * and an empty placeholder. onCreate inflates the binding and wires the RecyclerView.
 * onViewCreated then builds the view model, subscribes to its LiveData and starts the first load.
 * Both steps are guarded by isCreated, so later lifecycle calls on the same instance skip setup.
 * Scrolling, swiping, retry and reconnection all call into the view model, and the suppliersList
 * observer applies its results to the FavSupplierAdapter held inside concatLoadingAdapter.
 */
package ua.telviro.ui.wishlist.supplier

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.suppliers.UpdateSupplier
import ua.telviro.databinding.FavouriteSuppliersFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.adapters.ConcatLoadingAdapter
import ua.telviro.ui.view.recycler.PaginationScrollListener
import ua.telviro.ui.wishlist.FragmentSubscriptionsScope
import ua.telviro.ui.wishlist.main.FavouritesFragment
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

class FavSuppliersFragment : BaseFragment() {

    companion object {
        /**
         * Tab index compared with the TrackAnalyticWishEvent payload in onTrackAnalyticWishEvent.
         */
        const val position = 2
        val FRAGMENT_TAG = "FavSuppliersFragment"

        fun newInstance(): FavSuppliersFragment {
            return FavSuppliersFragment()
        }

        /**
         * Bus event carrying an UpdateSupplier, handled by onUpdateBrandSubscriptionEvent to patch
         * one row in place.
         */
        class UpdateSupplierSubscription(updateSupplier: UpdateSupplier) : EventBus.Event<UpdateSupplier>(updateSupplier)
    }

    /**
     * Inflated in onCreate rather than in createContentView, so createContentView returns the same
     * root each time it is called.
     */
    lateinit var binding: FavouriteSuppliersFragmentBinding

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    /**
     * Set after the first onViewCreated; from then on onCreate, initViewModel and onViewCreated
     * return early for this instance.
     */
    private var isCreated = false

    private lateinit var viewModel: FavSuppliersViewModel

    /**
     * Wraps the supplier adapter together with a loading item; recyclerItemsAdapter is cast back
     * to FavSupplierAdapter wherever rows change.
     */
    var concatLoadingAdapter: ConcatLoadingAdapter = ConcatLoadingAdapter()

    private fun initSuppliersList() {
        val suppliersList = binding.favSuppliersRecyclerView
        suppliersList.layoutManager = LinearLayoutManager(suppliersList.context)
        // Every later cast of recyclerItemsAdapter to FavSupplierAdapter relies on the adapter
        // added here.
        concatLoadingAdapter.addAdapter(FavSupplierAdapter())
        suppliersList.adapter = concatLoadingAdapter.adapter

        suppliersList.addOnScrollListener(
            object : PaginationScrollListener(layoutManager = suppliersList.layoutManager as LinearLayoutManager) {
                override fun loadMoreItems() {
                    viewModel.loadMore()
                }

                // Holds back further page requests while the view model is loading or a swipe
                // refresh is still running.
                override fun isLoading(): Boolean
                    = viewModel.isLoading.value!! || binding.swipeToRefresh.isRefreshing

                override fun isLastPage(): Boolean
                    = viewModel.isLastPage
            }
        )
        suppliersList.addItemDecorationFromDrawable(suppliersList.context,
            R.drawable.recycler_view_favourites_divider)

        binding.swipeToRefresh
            .setColorSchemeResources(R.color.mk_green, R.color.mk_pink)
        // The suppliersList observer checks viewModel.refresh so it can drop the old rows before
        // showing the refreshed result.
        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun initViewModel() {
        if (isCreated)
            return
        // The factory takes the injected coroutinesRestApi, so this needs injection done first; it
        // runs from onViewCreated.
        viewModel =
            ViewModelProvider(this, FavSupplierViewModelFactory(coroutinesRestApi)).get(
                FavSuppliersViewModel::class.java)

        // Observers are tied to the fragment's own lifecycle, not the view's, and isCreated keeps
        // them from being registered twice.
        viewModel.isShowLoadingView().observe(this, Observer {
            it?.let {
                concatLoadingAdapter.showLoading(it)
            }
        })

        viewModel.showError().observe(this, Observer {
            it?.let {
                // An error stops a running swipe refresh, so the spinner does not stay on above
                // the error view.
                if (it && binding.swipeToRefresh.isRefreshing)
                    binding.swipeToRefresh.isRefreshing = false
                UiUtils.setVisible(it, binding.errorView)
            }
        })

        viewModel.suppliersList.observe(this, Observer { it ->
            it?.let {
                // After a refresh the old rows are cleared before the new page is applied, and the
                // flag and spinner are reset.
                if (viewModel.refresh) {
                    (concatLoadingAdapter.recyclerItemsAdapter as FavSupplierAdapter).clearList()
                    viewModel.refresh = false
                    binding.swipeToRefresh.isRefreshing = false
                }

                // The placeholder shows only when nothing came back, no further page exists and no
                // rows are shown yet. The adapter is left untouched in that case.
                if ((it.isEmpty() && viewModel.isLastPage && concatLoadingAdapter.isEmpty)) {
                    binding.emptyListLayout.visibility = View.VISIBLE
                    return@Observer
                } else if (binding.emptyListLayout.visibility == View.VISIBLE) {
                    binding.emptyListLayout.visibility = View.GONE
                }

                (concatLoadingAdapter.recyclerItemsAdapter as FavSupplierAdapter).updateList(
                    it)
            }
        })
        // Starts the first load once the observers above are attached.
        viewModel.getFavSuppliers()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        // Returns the root inflated in onCreate; the inflater and container arguments go unused.
        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        // Injection uses the parent fragment's graph, taken from FragmentSubscriptionsScope.
        return FragmentSubscriptionsScope.getParentFragmentGraph(this)
    }

    override fun getCustomPaddingRect(): Rect {
        return Rect(0,0,0,0)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isCreated)
            return
        binding = FavouriteSuppliersFragmentBinding.inflate(layoutInflater)
        initSuppliersList()
    }

    // region listeners

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent) {
        // When the connection returns, paging resumes from where it stopped through loadMore.
        viewModel.loadMore()
    }

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        // Retry from the error view loads the next page rather than refreshing the whole list.
        viewModel.loadMore()
    }

    @Subscribe
    fun onTrackAnalyticWishEvent(event: FavouritesFragment.Companion.TrackAnalyticWishEvent) {
        event.get()?.let {
            // Reacts only when this tab is selected; if no rows are shown yet, for example after
            // an empty first load, it refreshes.
            if (it == position) {
                analyticsScreenEvent(true)
                if ((concatLoadingAdapter.recyclerItemsAdapter as FavSupplierAdapter).itemCount == 0) {
                    viewModel.refresh()
                }
            }
        }
    }

    @Subscribe
    fun onUpdateBrandSubscriptionEvent(event: UpdateSupplierSubscription) {
        // Events without a supplier payload are ignored.
        if (concatLoadingAdapter == null || event.get() == null)
            return
        (concatLoadingAdapter.recyclerItemsAdapter as FavSupplierAdapter).updateSupplier(event.get())
    }

    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isCreated)
            return
        initViewModel()
        // Marks setup as done, so any later onCreate or onViewCreated call on this instance skips
        // setup.
        isCreated = true
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    /**
     * These hooks are left empty for this tab.
     */
    override fun onFragmentScreenVisibilityChanged(wasHidden: Boolean) {
        // nothing
    }

    override fun onSetupTitle() {
        // nothing
    }

    override fun updateTabBarVisibility() {
        // nothing
    }

    override fun showAppBarShadow() {
        // nothing
    }

}
