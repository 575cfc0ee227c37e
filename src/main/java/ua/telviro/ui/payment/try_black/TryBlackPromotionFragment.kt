/*
 * A screen that shows a promotion offer passed in as a parcelable argument, lists its advantages
 * and activates the offer through a ViewModel. show puts the response into the arguments bundle
 * and asks the current tab's navigation controller to open the fragment. onCreate inflates the
 * binding, and createContentView relies on that binding already existing. onViewCreated builds the
 * ViewModel from the injected REST API, fills the views and collects the state flow. The collected
 * state toggles the progress view, shows an error dialog and opens the success screen only for
 * states not handled before.
 */
package ua.telviro.ui.payment.try_black

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bank.AppHelpers
import dagger.ObjectGraph
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.black.TryBlackContentResponse
import ua.telviro.databinding.TryBlackPromotionFragmentBinding
import ua.telviro.data.fragments.TabFragments
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.FragmentScope
import ua.telviro.utils.Retrofit2ErrorUtils

@StabilityInferred(parameters = 0)
class TryBlackPromotionFragment : BaseFragment() {
    /**
     * Created in onCreate and kept on the fragment, so the same views are reused if the fragment's
     * view is created again.
     */
    private lateinit var binding: TryBlackPromotionFragmentBinding
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TryBlackPromotionViewModel

    /**
     * Set by TryBlackPromotionFragment$$InjectAdapter.injectMembers and needed by initViewModel.
     */
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    /**
     * Blocks repeated activate taps. It is set on a tap and while the state is loading, and
     * cleared when loading ends or an error arrives.
     */
    private var isActivationInProgress: Boolean = false

    /**
     * Holds the last state the collector saw, compared by data-class equality. The field outlives
     * the view, so a state delivered again to a new collector after the view is recreated compares
     * equal and does not repeat the dialog or the success screen.
     */
    private var handledState: Any? = null

    /**
     * Read from the arguments once, on first access. It is null when there are no arguments or the
     * stored parcelable is not a TryBlackContentResponse. API 33 and later use the typed
     * getParcelable; older versions use the untyped call with a safe cast.
     */
    val blackInfo: TryBlackContentResponse? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(BLACK_INFO_KEY, TryBlackContentResponse::class.java)
            } else {
                args.getParcelable<Parcelable>(BLACK_INFO_KEY) as? TryBlackContentResponse
            }
        }
    }

    /**
     * ViewModelProvider scoped to this fragment returns the existing instance on later calls, so a
     * recreated view keeps the same ViewModel and its state.
     */
    private fun initViewModel() {
        val factory = TryBlackViewModelFactory(
            coroutinesRestApi
        )
        viewModel =
            ViewModelProvider(this, factory).get(TryBlackPromotionViewModel::class.java)
    }

    private fun initViews() {
        // When blackInfo is null, nothing is filled in and no click listeners are set.
        blackInfo?.let { areas ->
            binding.missedBenefits.text =
                Html.fromHtml(areas.blackProposition.header.cashback, Html.FROM_HTML_MODE_LEGACY)
            // Cleared first because the binding outlives the view, so running initViews again
            // would otherwise add the rows twice.
            binding.advantagesList.removeAllViews()
            areas.blackProposition.advantages.forEachIndexed { index, advantage ->
                val view = AdvantagesView(requireContext()).apply {
                    // Every item except the last gets a divider. With 3 advantages, indices 0 and
                    // 1 show one and index 2 does not.
                    setAdvantage(advantage, index != areas.blackProposition.advantages.size - 1)
                    setBackgroundCircle()
                }
                binding.advantagesList.addView(view)
            }
            areas.blackProposition.footer.let { footer ->
                binding.blackPromoDescription.text = footer.info
                binding.activateBtn.text = footer.activateButton.text
                binding.remindLaterBtn.text = footer.remindLaterButton
                binding.activateBtn.setOnClickListener {
                    // The flag is set here, before any loading state arrives, so a quick double
                    // tap sends only one request.
                    if (!isActivationInProgress) {
                        isActivationInProgress = true
                        viewModel.activateBlackPromotion(footer.activateButton.url)
                    }
                }
                // Remind later closes the screen without calling the ViewModel.
                binding.remindLaterBtn.setOnClickListener { removeFragment(context) }
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String? {
        return FRAGMENT_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, because createContentView later returns the root for the
        // fragment's view.
        binding = TryBlackPromotionFragmentBinding.inflate(layoutInflater)
    }

    override fun onSetupTitle() {
        titleToolbar.setShowClose(true)
        titleToolbar.setToolbarTitle(R.string.delivery_savings_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initViews()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycleScope, so it stops when the view is
            // destroyed.
            viewModel.stateFlow.collect { state ->
                val isNewState = state != handledState
                handledState = state
                when {
                    // Loading keeps the guard set for the whole request, and any other state
                    // releases it.
                    state.isLoading -> {
                        isActivationInProgress = true
                        binding.progressView.visibility =
                            View.VISIBLE
                    }
                    else -> {
                        isActivationInProgress = false
                        binding.progressView.visibility =
                            View.GONE
                    }
                }
                // The dialog appears once for each distinct error state, with an empty message
                // when the throwable has none.
                state.error?.takeIf { isNewState }?.let {
                    Retrofit2ErrorUtils().showErrorDialog(
                        it.message ?: "", requireContext()
                    )
                    isActivationInProgress = false
                }
                if (state.isActivated && isNewState) {
                    // The success screen opens on every newly emitted state where isActivated is true.
                    TryBlackSuccessFragment.show(requireContext(), blackInfo?.blackActivated)
                }
            }
        }
    }

    override fun showAppBarShadow() {}

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    companion object {
        const val BLACK_INFO_KEY = "black_info_key"

        /**
         * simpleName is nullable, which is why getFragmentTag returns String?.
         */
        val FRAGMENT_TAG = TryBlackPromotionFragment::class.simpleName

        /**
         * Does nothing when context, blackInfo or the main activity is missing. Otherwise the
         * response is stored under BLACK_INFO_KEY, where blackInfo reads it back.
         */
        fun show(context: Context?, blackInfo: TryBlackContentResponse?) {
            if (context != null && blackInfo != null) {
                val activity = MainActivity.getMainActivity(context)
                if (activity != null) {
                    val fragmentController: NavigationFragmentController =
                        activity.navigationFragmentController
                    val tabContainer: TabFragments = fragmentController.currentTabContainer
                    fragmentController.show(
                        TryBlackPromotionFragment::class.java,
                        tabContainer,
                        bundleOf(BLACK_INFO_KEY to blackInfo),
                        null,
                        null
                    )
                }
            }
        }
    }
}
