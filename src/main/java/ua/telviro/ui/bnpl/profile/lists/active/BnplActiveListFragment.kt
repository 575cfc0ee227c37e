/*
 * Shows a paged list of active BNPL items and switches between the list, an empty-state view and a
 * progress indicator. The binding is inflated in onCreate so that createContentView can return its
 * root. onViewCreated builds the adapter before wiring the view model, because both the LiveData
 * observer and the load-state listener write to that adapter. An Otto subscription passes order
 * updates to the adapter and switches to the empty state when the adapter's callback asks for it.
 */
package ua.telviro.ui.bnpl.profile.lists.active

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.databinding.BnplFragmentListBinding
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.profile.details.BnplDetailsViewModel
import ua.telviro.ui.bnpl.profile.lists.adapters.BnplListAdapter
import ua.telviro.ui.bnpl.utils.IBnplWithoutToolBar
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.Retrofit2ErrorUtils

open class BnplActiveListFragment : BaseFragment(), IBnplWithoutToolBar {

    companion object {
        val FRAGMENT_TAG = BnplActiveListFragment::class.java.simpleName

        fun newInstance() = BnplActiveListFragment()
    }

    /**
     * Passed to BnplListViewModelFactory in createViewModel, so it must already be injected when
     * onViewCreated runs.
     */
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi
    private lateinit var viewModel: BnplActiveViewModel
    /**
     * Assigned in initViews; the observer and the load-state listener set up in initViewModel both
     * use it.
     */
    lateinit var bnplListAdapter: BnplListAdapter
    var binding: BnplFragmentListBinding? = null

    override fun getCustomPaddingRect(): Rect = Rect(0, 0, 0, 0)

    override fun getBackgroundColorId(): Int = R.color.white_light

    override fun onSetupTitle() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so createContentView can later return this root.
        binding = BnplFragmentListBinding.inflate(layoutInflater)
    }

    @Subscribe
    open fun onUpdateBnplOrderEvent(event: BnplDetailsViewModel.Companion.UpdateBnplOrderEvent) {
        // Events with a null payload are ignored.
        if (event.get() == null) return
        binding?.run {
            // When the callback passes false, the recycler is hidden and the empty state is shown;
            // this handler never switches back to the list.
            bnplListAdapter.updateBnplByOrderCode(event.get()) { showList ->
                if (!showList) {
                    UiUtils.hide(bnplActiveRecycleView)
                    UiUtils.show(bnplEmptyState.root)
                }
            }
        }
    }

    /**
     * Open so subclasses can supply their own image and texts; this version uses the active-list
     * strings.
     */
    open fun setEmptyState() {
        binding?.run {
            bnplEmptyState.root.setInfo(
                imageRes = R.drawable.empty_bank_cards,
                title = getString(R.string.bnpl_empty_state_active_title),
                description = getString(R.string.bnpl_empty_state_active_description),
            )
        }
    }

    private fun initViews() {
        setEmptyState()
        binding?.run {
            bnplListAdapter = BnplListAdapter()
            bnplActiveRecycleView.layoutManager = LinearLayoutManager(context)
            bnplActiveRecycleView.adapter = bnplListAdapter
        }
    }

    private fun initViewModel() {
        viewModel = createViewModel()
        // Registration waits until the fragment is STARTED, and observing with viewLifecycleOwner
        // stops delivery when the view is destroyed.
        lifecycleScope.launchWhenStarted {
            // Each emitted PagingData replaces the adapter's content, and submitData is bound to
            // the fragment's lifecycle rather than the view's.
            viewModel.bnplListItems.observe(viewLifecycleOwner) { response ->
                this@BnplActiveListFragment.bnplListAdapter.submitData(
                    this@BnplActiveListFragment.lifecycle,
                    response
                )
            }
            // Runs on every load-state change and derives all three visibilities from the current
            // item count and states.
            this@BnplActiveListFragment.bnplListAdapter.addLoadStateListener {
                val isListEmpty = bnplListAdapter.itemCount == 0
                // Only appending the next page shows progress, not the initial refresh.
                val isLoading = it.source.append == LoadState.Loading
                // True when loading finished without any items, so the empty state is shown
                val isError = isListEmpty && it.refresh is LoadState.NotLoading
                // For example, once a refresh finishes with 0 items, the recycler is hidden and
                // the empty state is shown; while that refresh is still Loading, the recycler
                // stays visible.
                binding?.run {
                    UiUtils.setVisible(!isError, bnplActiveRecycleView)
                    UiUtils.setVisible(isError, bnplEmptyState.root)
                    UiUtils.setVisible(isLoading, progressView)
                }
                // Only refresh errors are reported, and only while the fragment has a context.
                if (it.refresh is LoadState.Error) {
                    val error = (it.refresh as LoadState.Error).error
                    context?.let { context ->
                        Retrofit2ErrorUtils().error(error, context, null)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initViewModel so that bnplListAdapter exists when the observer and
        // listener use it.
        initViews()
        initViewModel()
    }

    override fun showAppBarShadow() {

    }

    override fun updateTabBarVisibility() {

    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        return binding?.root!!
    }

    /**
     * Open so a subclass can return a different view model; ViewModelProvider scoped to this
     * fragment returns the same instance across recreation.
     */
    open fun createViewModel(): BnplActiveViewModel {
        return ViewModelProvider(
            this, BnplListViewModelFactory(
                coroutinesRestApi
            )
        ).get(BnplActiveViewModel::class.java)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

}
