/*
 * Shows the confirmation step for cancelling a subscription and sends the cancel request when
 * asked. Navigation arguments supply the subscription type, the reason id and the active flag.
 * Tapping the cancel button passes these values to UnsubscribeViewModel, while the stay button
 * opens BlackInfoFragment instead. The view model's state flow drives the progress view and the
 * error display, and a response opens CancelBlackSuccessFragment. The view binding is inflated in
 * onCreate, and coroutinesRestApi must be injected before onViewCreated builds the view model
 * factory.
 */
package ua.telviro.ui.black.cancel.unsubscribe

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bank.AppHelpers
import com.bank.CollectionUtils2

import dagger.ObjectGraph

import javax.inject.Inject

import kotlinx.coroutines.launch

import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.black.UpdateSubscriptionResponse
import ua.telviro.databinding.BlackThanksgivingFragmentBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.black.FragmentScope
import ua.telviro.ui.black.cancel.CancelBlackSuccessFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class BlackThanksGivingFragment : BaseFragment() {
    lateinit var binding: BlackThanksgivingFragmentBinding

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    private lateinit var viewModel: UnsubscribeViewModel

    /**
     * Holds the last response acted on. It is compared by identity, so a re-emitted state carrying
     * the same object does not open the success screen again.
     */
    private var shownResult: UpdateSubscriptionResponse? = null

    /**
     * Holds the last error shown, checked by identity in the same way as shownResult.
     */
    private var shownError: Throwable? = null

    private fun initViewModel() {
        val viewModelFactory = UnsubscribeViewModelFactory(coroutinesRestApi)
        // The provider is scoped to this fragment, so it returns the view model already created
        // for it, and that state outlives the fragment's view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(UnsubscribeViewModel::class.java)
    }

    override fun createContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    override fun getCustomPaddingRect(): Rect? {
        // The returned rect has the tab bar height as its top value and zero elsewhere; for
        // example, a 56 px tab bar gives Rect(0, 56, 0, 0).
        val bottomTabHeight = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bottomTabHeight, 0, 0)
    }

    override fun getFragmentTag(): String? = FRAGMENT_TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here because createContentView only returns binding.root, so the
        // binding must exist before the view is requested.
        binding = BlackThanksgivingFragmentBinding.inflate(layoutInflater)

    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.black_cancel_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()

        val subscriptionType: String = arguments?.getString("subscription_type").orEmpty()
        val reasonId: String = arguments?.getString("selected_reason_id").orEmpty()
        // Missing arguments fall back to empty strings and false. An absent active flag therefore
        // sends true as the third unsubscribe argument.
        val isActive: Boolean = arguments?.getBoolean("is_active_subscription") ?: false
        binding.cancelBlackBtn.setOnClickListener { viewModel.unsubscribe(subscriptionType, reasonId, !isActive) }
        binding.stayWithBlackBtn.setOnClickListener { BlackInfoFragment.showWithRemoveAll(requireContext()) }

        // Every emitted state is applied, but a given error is shown and a given non-null result
        // opens the success screen only once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                binding.progressView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                // This is an identity check, so a new error object is shown even if it equals the
                // previous one.
                state.error?.takeIf { it !== shownError }?.let { shownError = it; showError(it) }
                state.result?.takeIf { it !== shownResult }?.let {
                    shownResult = it
                    val nextCharge = CollectionUtils2.itemOrNull(it.items)?.nextCharge
                    CancelBlackSuccessFragment.show(requireContext(), nextCharge)
                }
            }
        }
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun showAppBarShadow() {}

    companion object {
        val FRAGMENT_TAG = "BlackThanksGivingFragment"

        /**
         * Does nothing when no MainActivity is found for the context. Otherwise it shows the
         * fragment in the current tab container with the given arguments.
         */
        fun show(context: Context, args: Bundle?) {
            val activity = MainActivity.getMainActivity(context)
            if (activity != null) {
                val navigationFragmentController = activity.navigationFragmentController
                navigationFragmentController.show(
                    BlackThanksGivingFragment::class.java,
                    navigationFragmentController.getCurrentTabContainer(),
                    args,
                    null,
                    null,
                )
            }
        }
    }
}
