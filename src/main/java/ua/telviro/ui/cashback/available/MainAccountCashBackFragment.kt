/*
 * Shows the main account's cashback screen: a status hint, a list of conditions read from
 * profileController, and a paged list of available cashback entries loaded through
 * MainAccountCashBackViewModel. onCreate inflates the binding and builds the view model, so
 * onCreateView hands back the same root whenever the view is recreated. onViewCreated fills the
 * hint and the conditions, sets up the list and its scroll listener, then observes the view model
 * and asks for the first page. Reaching the end of the list asks for the next page. Each page from
 * cashBackListLiveData goes to the adapter, and an empty first page switches the screen to the
 * info link with a locked app bar.
 */
package ua.telviro.ui.cashback.available

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.cashback.AccountUserName
import ua.telviro.data.rest.entities.api2.cashback.CashBackList
import ua.telviro.databinding.MainAccountCashBackFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.cashback.BaseCashBackFragment
import ua.telviro.ui.cashback.tax.TaxInfoCashBackFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.TitleToolbar
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

@StabilityInferred(parameters = 0)
class MainAccountCashBackFragment : BaseCashBackFragment() {

    companion object {
        fun newInstance() = MainAccountCashBackFragment()
    }

    /**
     * Inflated in onCreate rather than onCreateView, so it outlives a single view and its views
     * are reused when the fragment's view is recreated.
     */
    private lateinit var binding: MainAccountCashBackFragmentBinding
    /**
     * ViewModelProvider(this) returns the same instance while this fragment is alive, so the last
     * page and its cursor survive view recreation.
     */
    internal lateinit var viewModel: MainAccountCashBackViewModel

    private fun initAvailableList() {
        with(binding) {
            availableCbRecyclerView.apply {
                // A recreated view reuses this RecyclerView, which keeps its adapter and listener
                if (adapter != null) return@apply
                layoutManager = LinearLayoutManager(this.context)
                adapter = MainAccountCashBackAdapter()
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Requests the next page once the end of the list becomes visible
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Example: 5 children visible, the first at position 15 and 20 items in
                        // total gives 5 + 15 >= 20, so a page is requested.
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out, which
                        // the second check rejects. Repeated calls during a load are dropped by
                        // the view model's progress check.
                        val visibleItemCount = (layoutManager as LinearLayoutManager).childCount
                        val totalItemCount = (layoutManager as LinearLayoutManager).itemCount
                        val firstVisibleItemPosition =
                            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                            viewModel.getCashBackList()
                        }
                    }
                })
            }
        }
    }

    /**
     * Unlike the available list, this adapter is rebuilt on every new view. The
     * itemDecorationCount check keeps the reused RecyclerView from stacking dividers.
     */
    private fun initConditionList() {
        with(binding) {
            conditionCbRecyclerView.apply {
                layoutManager = LinearLayoutManager(this.context)
                adapter = ConditionCashBackAdapter()
                val allCashbackData = profileController.getAllCashBack()
                // When getAllCashBack returns null, no conditions are shown and initWithdrawButton
                // is not called, so the button keeps its layout visibility.
                allCashbackData?.let {
                    (adapter as ConditionCashBackAdapter).updateList(it.conditions)
                    if (itemDecorationCount == 0) addItemDecorationFromDrawable(
                        this.context,
                        R.drawable.recycler_view_divider_16dp
                    )
                    this.isNestedScrollingEnabled = false
                    initWithdrawButton()
                }
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they go away with the view. A new view is
     * handed the last page again, which shownPage filters out. The final call is ignored by the
     * view model if a load is running or no pages remain.
     */
    private fun initViewModel() {
        viewModel.isShowProgressView.observe(viewLifecycleOwner, showProgress)
        viewModel.showError().observe(viewLifecycleOwner, showError)
        viewModel.cashBackListLiveData.observe(viewLifecycleOwner, cashBackList)
        viewModel.getCashBackList()
    }

    private fun initWithdrawButton() {
        val withdraw = profileController.getWithdraw()
        binding.getCashBackButton.apply {
            // A null or inactive withdraw hides the button.
            if (withdraw?.isActive == true) {
                visibility = View.VISIBLE
                setOnClickListener {
                    openTaxInfo(it)
                }
            } else visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainAccountCashBackFragmentBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[MainAccountCashBackViewModel::class.java]
        // Runs on each onCreate, so the view model re-reads whether the profile has a USER_MAIN
        // account.
        viewModel.init(mRestApi, profileController)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a ready profileController the view stays empty, with no lists, observers or
        // load.
        if (!isProfileControllerInitialized()) return

        val allCashbackData = profileController.getAllCashBack()
        // Null when accounts is null. True only when USER_MAIN is present and has a non-empty
        // hint.
        val hasCcbStatus = allCashbackData?.accounts?.let { hashMap ->
            hashMap.containsKey(AccountUserName.USER_MAIN.account)
                    && !hashMap[AccountUserName.USER_MAIN.account]?.hint.isNullOrEmpty()
        }
        if (hasCcbStatus == true) {
            binding.ccbStatusTextView.visibility = View.VISIBLE
            binding.ccbStatusTextView.text =
                allCashbackData?.accounts?.get(AccountUserName.USER_MAIN.account)?.hint.orEmpty()
        }
        initConditionList()
        // Must run before initViewModel, because the list observer casts the adapter set here.
        initAvailableList()
        binding.moreInfoCashBack.setOnClickListener {
            postInfoClick()
        }
        initViewModel()
    }

    private val showProgress = Observer<Boolean> {
        // Null values are ignored.
        it?.let { isShowProgressView -> UiUtils.setVisible(isShowProgressView, binding.loadingView) }
    }

    private val showError = Observer<Throwable> {
        it?.let { e ->
            error(e)
        }
    }

    // The last page the list observer handled; a recreated view is handed it again by the LiveData
    private var shownPage: CashBackList? = null

    private val cashBackList = Observer<CashBackList?> {
        // Identity check: the same page object handed over again after view recreation is not
        // passed to the adapter a second time.
        if (it === shownPage) return@Observer
        shownPage = it
        it?.run {
            if (binding.availableCbRecyclerView != null) {
                // An empty first page hides the list, shows the info link and locks the app bar;
                // an empty later page keeps the items already shown.
                if (this.items.isNullOrEmpty()) {
                    // Example: an empty page after 10 items are shown returns here and leaves the
                    // list as is. With 0 items the empty state is applied.
                    if (binding.availableCbRecyclerView.adapter?.itemCount != 0) return@run
                    binding.availableCbRecyclerView.visibility = View.GONE
                    binding.moreInfoCashBack.visibility = View.VISIBLE
                    val params =
                        binding.collapseAppbar.layoutParams as CoordinatorLayout.LayoutParams
                    // Lock the app bar so it cannot be dragged when the list is empty
                    (params.behavior as AppBarLayout.Behavior).apply {
                        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                                return false
                            }
                        })
                    }
                } else {
                    (binding.availableCbRecyclerView.adapter as MainAccountCashBackAdapter).updateList(
                        this.items
                    )
                }

            }
        }
    }

    private fun openTaxInfo(view: View) {
        // Does nothing if the view has no context.
        view.context?.let {
            TaxInfoCashBackFragment.show(it)
        }
    }

    private fun postInfoClick() {
        // The empty-state info link sends the same OnInfoClicked event through the UI event bus.
        EventBus.postToUi(TitleToolbar.OnInfoClicked())
    }
}
