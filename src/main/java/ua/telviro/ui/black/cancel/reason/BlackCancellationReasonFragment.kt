/*
 * Shows the reasons a user can choose when cancelling, loaded through a view model. When the view
 * is created, the fragment builds the view model from a factory over the injected API. It then
 * collects the view model's reason state to toggle the progress view, show errors and fill the
 * list, and asks the view model to load the reasons. Choosing a reason opens the statistics screen
 * with the chosen reason's id and the first subscription item's type and active flag. The layout
 * is inflated once in onCreate, and createContentView returns its root.
 */
package ua.telviro.ui.black.cancel.reason

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bank.AppHelpers
import dagger.ObjectGraph
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.black.UnsubscribeReason
import ua.telviro.databinding.BlackCancellationFragmentBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.black.FragmentScope
import ua.telviro.ui.black.cancel.statistics.BlackStatisticsFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class BlackCancellationReasonFragment : BaseFragment() {

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    lateinit var binding: BlackCancellationFragmentBinding
    private lateinit var viewModel: BlackStateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here means binding is ready before createContentView returns binding.root, and
        // the same views are reused for the fragment's whole life.
        binding = BlackCancellationFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is lateinit, so it must be set before the collector below reads it;
        // coroutinesRestApi has to be injected by this point for the factory.
        initViewModel()
        // This scope belongs to the fragment view, so this collection runs until the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reasonStateFlow.collect {
                with(binding) {
                    if (it.isLoading) {
                        progressView.visibility = View.VISIBLE
                    } else {
                        progressView.visibility = View.GONE
                    }
                    // The error and reasons checks are independent, so a state carrying both shows
                    // the error and also fills the list.
                    if (it.error != null) {
                        showError(it.error)
                    }

                    if (it.reasons != null) {
                        showReasons(it.reasons)
                    }

                }
            }
        }

        viewModel.getUnsubscribeReasons()
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.black_cancel_title)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, BlackStateViewModelFactory(coroutinesRestApi)).get(BlackStateViewModel::class.java)
    }

    internal fun showReasons(reasons: List<UnsubscribeReason>) {
        // An empty list leaves any adapter that is already set unchanged, so previously shown rows
        // stay.
        if (reasons.isNotEmpty()) {
            binding.cancelReasonList.adapter = BlackCancellationReasonAdapter(reasons) { reason ->
                val subscriptionInfo = viewModel.subscriptionInfo
                // When there is no subscription info or no first item, the type falls back to ""
                // and active falls back to true.
                BlackStatisticsFragment.show(
                    requireContext(),
                    subscriptionInfo?.items?.firstOrNull()?.type ?: "",
                    reason.id,
                    subscriptionInfo?.items?.firstOrNull()?.active
                        ?: true
                )
            }
        }
    }

    override fun onBackPressed(): Boolean {
        BlackInfoFragment.showWithRemoveAll(requireContext())
        // Returning true reports the back press as handled after navigating to the info screen.
        return true
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun getCustomPaddingRect(): Rect {
        return Rect().apply {
            // Only the top padding is set, equal to the tab bar height; the other sides of the
            // rect stay zero.
            top = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        }
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun showAppBarShadow() {}

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    companion object {

        val FRAGMENT_TAG: String = BlackCancellationReasonFragment::class.java.simpleName

        fun show(context: Context) {
            // If no MainActivity is found for the context, nothing is shown.
            MainActivity.getMainActivity(context)?.let { mainActivity ->
                val fragmentClass = BlackCancellationReasonFragment::class.java
                val navigationFragmentController = mainActivity.getNavigationFragmentController()
                navigationFragmentController.show(
                    fragmentClass,
                    navigationFragmentController.getCurrentTabContainer(),
                    null,
                    null,
                    null
                )
            }
        }
    }
}
