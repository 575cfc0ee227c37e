/*
 * A screen in the cancellation flow that offers two choices: go on with cancelling or stay. It
 * hides the bottom tab, pads its content by the tab bar height and can redirect the back press.
 * The companion's show() writes a skip flag into the caller's bundle and opens the fragment in the
 * current tab container. That same argument bundle is passed on to BlackThanksGivingFragment when
 * the user cancels. The binding is inflated in onCreate, so createContentView depends on onCreate
 * having run first.
 */
package ua.telviro.ui.black.cancel

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.bank.AppHelpers
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.databinding.BlackGeneralBenefitsFragmentBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.black.FragmentScope
import ua.telviro.ui.black.cancel.reason.BlackCancellationReasonFragment
import ua.telviro.ui.black.cancel.unsubscribe.BlackThanksGivingFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

@StabilityInferred(parameters = 0)
class BlackGeneralBenefitsFragment : BaseFragment() {

    /**
     * Assigned in onCreate and read by createContentView and onViewCreated; reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BlackGeneralBenefitsFragmentBinding

    /**
     * Only the top inset is set, to the tab bar height; a dimension that resolves to 56px gives
     * Rect(0, 56, 0, 0).
     */
    override fun getCustomPaddingRect(): Rect? {
            val tabBarHeight =
                resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
            return Rect(0, tabBarHeight, 0, 0)
        }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root


    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    override fun onBackPressed(): Boolean {
        // Null arguments and a missing key both read as false, so the default back handling
        // applies.
        val shouldSkipAnalytics = arguments?.getBoolean(SHOULD_SKIP_ANALYTICS) == true
        if (shouldSkipAnalytics) {
            // With the flag set, back opens the reason screen, and returning true marks the press
            // as handled so the base class does nothing more.
            BlackCancellationReasonFragment.show(requireContext())
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so the view already exists when the base class calls
        // createContentView.
        binding = BlackGeneralBenefitsFragmentBinding.inflate(layoutInflater)
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.black_cancel_title)
    }

    override fun showAppBarShadow() = Unit

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            cancelBlackBtn.setOnClickListener {
                // Forwards this fragment's own arguments, including SHOULD_SKIP_ANALYTICS, to the
                // next screen.
                BlackThanksGivingFragment.show(requireContext(), arguments)
            }

            stayWithBlackBtn.setOnClickListener {
                BlackInfoFragment.showWithRemoveAll(requireContext())
            }
        }
    }

    companion object {
        val FRAGMENT_TAG: String = BlackGeneralBenefitsFragment::class.java.simpleName
        const val SHOULD_SKIP_ANALYTICS = "should_skip_analytics"

        fun show(context: Context, bundle: Bundle?, skipAnalyticsScreen: Boolean = false) {
            val ma: MainActivity? = MainActivity.getMainActivity(context)
            // The caller's bundle is changed in place; if it is null, the flag is lost and
            // onBackPressed reads false whatever skipAnalyticsScreen was.
            bundle?.putBoolean(SHOULD_SKIP_ANALYTICS, skipAnalyticsScreen)
            // If the context does not resolve to a MainActivity, nothing is shown.
            ma?.let {
                val nfc = it.navigationFragmentController
                nfc.show(
                    BlackGeneralBenefitsFragment::class.java,
                    nfc.currentTabContainer,
                    bundle,
                    null,
                    null
                )
            }
        }
    }
}
