/*
 * Displays a BNPL contract, received as an HTML string, in a web view inside the current
 * navigation tab. The companion show method stores the HTML in the arguments bundle and asks the
 * main activity's navigation controller to open this fragment with the REPLACE_BNPL flag. onCreate
 * inflates the binding and calls initViews, which reads the HTML back from the arguments and loads
 * it. createContentView then returns that already inflated root. Links reported through the
 * LinksListener callback open in a help web screen.
 */
package ua.telviro.ui.bnpl.registration.contract

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.databinding.BnplFragmentContractBinding
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.help.fragments.HelpWebFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.SpannableUtils

/**
 * Фрагмент контракту BNPL.
 */
@StabilityInferred(parameters = 0)
class BnplContractFragment : BnplAbstractFragment(), SpannableUtils.LinksListener {

    companion object {
        const val BNPL_CONTRACT_HTML = "bnpl-contract-html"
        const val MIME_TYPE = "text/html"
        const val UTF_8 = "UTF-8"

        val FRAGMENT_TAG: String = BnplContractFragment::class.java.simpleName

        /**
         * Does nothing when the context is null or when no main activity is found for it; the HTML
         * reaches the fragment only through the arguments bundle, under BNPL_CONTRACT_HTML.
         */
        fun show(activity: Context?, bnplContractHtml: String) {
            if (activity == null) return
            val args = bundleOf(
                Pair(BNPL_CONTRACT_HTML, bnplContractHtml),
            )
            MainActivity.getMainActivity(activity)?.let {
                val navigationFragmentController = it.navigationFragmentController
                navigationFragmentController.show(
                    BnplContractFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    args,
                    NavigationFragmentController.Flags.REPLACE_BNPL,
                    null,
                )
            }
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only between those two calls.
     */
    var binding: BnplFragmentContractBinding? = null

    private var countDownTimer: CountDownTimer? = null

    override fun getFragmentTag(): String = FRAGMENT_TAG

    /**
     * Only the top edge is padded, by the tab bar height dimension.
     */
    override fun getCustomPaddingRect() = Rect(
        /* left = */ 0,
        /* top = */ resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),
        /* right = */ 0,
        /* bottom = */ 0,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here, before the view is requested, lets initViews run from onCreate and lets
        // createContentView hand back the root directly.
        binding = BnplFragmentContractBinding.inflate(layoutInflater)
        initViews()
    }

    override fun createFragmentGraph(): ObjectGraph =
        FragmentScope.fragmentScope(this).resultGraph

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(getString(R.string.bnpl_contract_title))
    }

    /**
     * Depends on onCreate having already set binding; the !! throws if it is null.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View = binding!!.root

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        binding = null
    }

    /**
     * Every clicked URL opens in HelpWebFragment using the widget's context, and the method
     * returns true in all cases.
     */
    override fun onLinkClick(widget: View, url: String): Boolean {
        HelpWebFragment.show(widget.context, null, url)
        return true
    }

    override fun showAppBarShadow() {
        // no-op
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    private fun initViews() {
        binding?.let {
            setScrollListener(it.contractContainer)
            val args = arguments
            // Without the key nothing is loaded; if the key maps to null, getString falls back to
            // an empty string.
            if (args != null && args.containsKey(BNPL_CONTRACT_HTML)) {
                val bnplContractHtml = args.getString(BNPL_CONTRACT_HTML, "")
                // loadDataWithBaseURL takes the HTML inline with the given MIME type and encoding;
                // no base URL is set.
                it.contractWebView.loadDataWithBaseURL(
                    null,
                    bnplContractHtml,
                    MIME_TYPE,
                    UTF_8,
                    null,
                )
            }
        }
    }

    /**
     * The subscription annotation sits on this override, which only forwards the event to the base
     * handler.
     */
    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }
}
