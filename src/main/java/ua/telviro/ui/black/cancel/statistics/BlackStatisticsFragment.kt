/*
 * Loads usage statistics through a view model and shows the cashback and delivery savings that a
 * cancelling user would lose, or moves straight on when both are small. The companion's show
 * builds an argument bundle and asks the current tab's navigation controller to open this
 * fragment. onCreate inflates the binding early, so createContentView only returns its root.
 * onViewCreated builds the view model with the injected REST API, starts the stats request and
 * collects the state flow to toggle progress and render statistics or errors. Both buttons lead
 * onward, and cancelling forwards this fragment's arguments unchanged.
 */
package ua.telviro.ui.black.cancel.statistics

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bank.AppHelpers
import dagger.ObjectGraph
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.black.BlackUsageStats
import ua.telviro.databinding.BlackAnalyticsFragmentBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.black.FragmentScope
import ua.telviro.ui.black.cancel.BlackGeneralBenefitsFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class BlackStatisticsFragment : BaseFragment() {

    companion object {
        /**
         * Both totals are compared against this threshold in showStatistics. A total below it
         * keeps its row hidden, and if both totals are below it, this screen is skipped.
         */
        const val MIN_AMOUNT = 50
        const val SUBSCRIPTION_TYPE = "subscription_type"
        const val SELECTED_REASON_ID = "selected_reason_id"
        const val IS_ACTIVE_SUBSCRIPTION = "is_active_subscription"
        val FRAGMENT_TAG: String = BlackStatisticsFragment::class.java.simpleName

        /**
         * Does nothing when no MainActivity is found for the context, so nothing is shown. The
         * bundle keys are the constants above, and they travel on through arguments when the user
         * cancels.
         */
        fun show(
            context: Context,
            subscriptionType: String,
            selectedReasonId: String,
            isActive: Boolean
        ) {
            val activity = MainActivity.getMainActivity(context)
            if (activity != null) {
                val controller: NavigationFragmentController = activity.navigationFragmentController
                val container: TabFragments = controller.currentTabContainer
                val args = bundleOf(
                    SUBSCRIPTION_TYPE to subscriptionType,
                    SELECTED_REASON_ID to selectedReasonId,
                    IS_ACTIVE_SUBSCRIPTION to isActive
                )

                controller.show(
                    BlackStatisticsFragment::class.java,
                    container,
                    args,
                    null,
                    null
                )
            }
        }
    }

    private lateinit var viewModel: BlackStatisticsViewModel
    lateinit var binding: BlackAnalyticsFragmentBinding

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here rather than in createContentView, so the binding already exists when the
        // content view is requested.
        binding = BlackAnalyticsFragmentBinding.inflate(layoutInflater)
    }

    private fun initViewModel() {
        // ViewModelProvider keyed to this fragment hands back an already stored instance of the
        // view model if one exists, rather than always creating a new one.
        val factory = BlackStatisticsViewModelFactory(coroutinesRestApi)
        viewModel = ViewModelProvider(this, factory)
            .get(BlackStatisticsViewModel::class.java)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.black_cancel_title)
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun getCustomPaddingRect(): Rect {
        val paddingBottomForBottomBar = resources
            .getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, paddingBottomForBottomBar, 0, 0)
    }

    override fun showAppBarShadow() { }
    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the click handlers, the stats request and the collect below, since
        // viewModel is lateinit and would throw if read first.
        initViewModel()

        binding.cancelBlackBtn.setOnClickListener { onCancelBlackClick(it) }
        binding.stayWithBlackBtn.setOnClickListener { onStayWithBlackClick(it) }

        viewModel.getBlackUsageStats()

        // Collection is scoped to the view's lifecycle and ends when the view is destroyed. One
        // state may carry both statistics and an error, and each is handled independently.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                binding.progressView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                state.statistics?.let {
                    showStatistics(it)
                }
                state.error?.let {
                    showError(it)
                }
            }
        }
    }

    private fun onCancelBlackClick(view: View) {
        // Passes the subscription type, reason id and active flag received by this fragment on to
        // the next screen.
        BlackGeneralBenefitsFragment.show(requireContext(), arguments)
    }

    private fun onStayWithBlackClick(view: View) {
        BlackInfoFragment.showWithRemoveAll(requireContext())
    }

    private fun showStatistics(statistics: BlackUsageStats) {
        // Example: cashback 30 and delivery 40 are both under 50, so the general benefits screen
        // opens with the extra true flag and no row is shown here. With cashback 50 and delivery
        // 10, only the cashback row becomes visible.
        if (statistics.totalCashback < MIN_AMOUNT && statistics.totalDeliveryCosts < MIN_AMOUNT) {
            BlackGeneralBenefitsFragment.show(requireContext(), arguments, true)
            return
        }

        if (statistics.totalCashback >= MIN_AMOUNT) {
            // The total is formatted through the hrn_decimal string resource before the row is
            // made visible.
            binding.cashbackBenefitsValue.text = getString(
                R.string.hrn_decimal,
                statistics.totalCashback
            )
            binding.cashbackBenefits.visibility = View.VISIBLE
        }

        if (statistics.totalDeliveryCosts >= MIN_AMOUNT) {
            binding.deliveryBenefitsValue.text = getString(
                R.string.hrn_decimal,
                statistics.totalDeliveryCosts
            )
            binding.deliveryBenefits.visibility = View.VISIBLE
        }
    }
}
