/*
 * Hosts the transit cashback list screen: onCreate builds the binding and the view model, and
 * onViewCreated shows the account hint, sets up the paged RecyclerView and subscribes to the view
 * model. Scrolling to the end asks the view model for the next page. Each new page is appended to
 * the adapter, or an empty page switches to the empty state when nothing is shown yet. The binding
 * lives as long as the fragment, so a recreated view reuses the same views, and list setup and
 * page handling guard against running twice.
 */
package ua.telviro.ui.cashback.transit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.data.rest.entities.api2.cashback.AccountUserName
import ua.telviro.data.rest.entities.api2.cashback.CashBackList
import ua.telviro.databinding.TransitCashBackFragmentBinding
import ua.telviro.ui.cashback.BaseCashBackFragment
import ua.telviro.ui.tools.UiUtils

class TransitCashBackFragment : BaseCashBackFragment() {

    private lateinit var binding: TransitCashBackFragmentBinding

    lateinit var viewModel: TransitCashBackViewModel
    // The last page the list observer handled; a recreated view is handed it again by the LiveData
    private var shownPage: CashBackList? = null

    companion object {
        fun newInstance() = TransitCashBackFragment()
    }


    private fun initTransitList() {
        binding.transitCbRecyclerView.apply {
            // A recreated view reuses this RecyclerView, which keeps its adapter and listener
            if (adapter != null) return@apply

            layoutManager = LinearLayoutManager(context)
            adapter = TransitCashBackAdapterNew()

            // Loads the next page once the end of the list becomes visible
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val visibleItemCount: Int =
                        (layoutManager as LinearLayoutManager).childCount
                    val totalItemCount: Int =
                        (layoutManager as LinearLayoutManager).itemCount
                    val firstVisibleItemPosition: Int =
                        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Fires when the last visible row reaches the end, e.g. 8 visible rows from
                    // position 12 with 20 items gives 8 + 12 >= 20; the view model ignores the
                    // call while a load runs or no pages remain.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        // Skips the request when findFirstVisibleItemPosition gives -1 because no
                        // row position is known.
                        if (firstVisibleItemPosition >= 0) viewModel.getCashBackList()
                    }
                }
            })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here rather than in onCreateView keeps one binding for the fragment's whole
        // life; onCreateView only returns its root.
        binding = TransitCashBackFragmentBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(TransitCashBackViewModel::class.java)
        // mRestApi and profileController come from BaseCashBackFragment and must already be set
        // here, because init reads the profile's cashback accounts at once.
        viewModel.init(mRestApi, profileController)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(isProfileControllerInitialized()){

            // The transit account's hint, if present and non-empty, is shown above the list;
            // otherwise the status text keeps its layout visibility.
            profileController.getAllCashBack()?.accounts?.get(AccountUserName.USER_TRANSIT.account)?.hint?.let {
                if(it.isNotEmpty()){
                    binding.ccbStatusTextView.apply {
                        visibility = View.VISIBLE
                        text = it
                    }
                }
            }
            initTransitList()
            initViewModel()
        }else{
            return
        }
    }


    private fun initViewModel() = with(viewModel) {
        isShowProgressView().observe(viewLifecycleOwner) {
            it?.also {
                UiUtils.setVisible(it, binding.loadingView)
            }
        }

        showError().observe(viewLifecycleOwner) {
            it?.also {
                error(it)
            }
        }

        getCashBackListLiveData().observe(viewLifecycleOwner) { cashBackList ->
            if(cashBackList != null && cashBackList !== shownPage){
                shownPage = cashBackList
                if (binding.transitCbRecyclerView != null) {
                    // An empty or null page swaps the list for the empty state only when no
                    // earlier pages are shown.
                    if (cashBackList.items.isNullOrEmpty()) {
                        if (binding.transitCbRecyclerView.adapter?.itemCount == 0) {
                            binding.transitCbContainer.visibility = View.GONE
                            binding.emptyState.cashBackEmptyView.visibility = View.VISIBLE
                        }
                    } else {
                        (binding.transitCbRecyclerView.adapter as TransitCashBackAdapterNew).updateList(
                            cashBackList.items,
                        )
                    }
                }
            }
        }

        // Requests the first page after the observers are attached; on a recreated view the view
        // model ignores this if a load is running or the last page was reached.
        getCashBackList()
    }

}
