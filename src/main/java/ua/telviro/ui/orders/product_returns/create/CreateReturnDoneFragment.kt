/*
 * Shows the confirmation screen after a product return is created. The companion show packs the
 * order id and return code into the arguments and opens the fragment in the current tab's
 * container through the main activity's navigation controller. When the view is created, initView
 * fills the contact text with clickable HTML links that are routed to onLinkClick, labels the
 * bottom button, and pushes a return-completed analytics event with the order id. Tapping the
 * button posts an order list refresh, opens the return info screen for the same order id and
 * return code, then removes this fragment.
 */
package ua.telviro.ui.orders.product_returns.create

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bank.AppHelpers
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.databinding.PurchaseReturnDoneFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.FragmentScope
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.orders.product_returns.info.ReturnInfoFragment
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.SpannableUtils
import unnamed.CompatHelpers

class CreateReturnDoneFragment : BaseFragment(), SpannableUtils.LinksListener {
    /**
     * Inflated in onCreate, cleared in onDestroyView and inflated again in createContentView when
     * the view is recreated.
     */
    private var binding: PurchaseReturnDoneFragmentBinding? = null

    override fun getFragmentTag(): String? = FRAGMENT_TAG

    private fun initView() {
        binding?.returnInfoBottomText?.apply {
            // The resource string is parsed as HTML in legacy mode, then its links are made
            // clickable with this fragment as the listener, so taps arrive in onLinkClick.
            val spannable = androidx.core.text.HtmlCompat.fromHtml(requireContext().getString(R.string.return_contact_info),
                android.text.Html.FROM_HTML_MODE_LEGACY)
            text = SpannableUtils.applyClickableHtmlLinks(spannable, this@CreateReturnDoneFragment)
        }
        // Without LinkMovementMethod the TextView does not pass taps to its clickable spans, so
        // the links would do nothing.
        binding?.returnInfoBottomText?.movementMethod = LinkMovementMethod.getInstance()

        binding?.returnBottomButton?.textButton?.text = resources.getString(R.string.done_finish)
        binding?.returnBottomButton?.root?.setOnClickListener {
            // The context is read when the button is tapped, not when the view is built.
            val context = getContext()
            //update lists
            EventBus.postToUi(NewOrdersFragment.Companion.RefreshOrder())
            // start return info
            ReturnInfoFragment.show(context, arguments?.getString(ORDER_ID), arguments?.getString(RETURN_CODE))
            // close itself
            removeFragment(context)
        }

        // This runs on every onViewCreated, so a view recreated from the back stack pushes the
        // event again; the order id goes in as a key and value pair in the array.
        val analytics = MKAnalytics.get()
        CompatHelpers.putAnalyticsData(
            MKAnalytics,
            arrayOf<Any?>("ORDER_ID", arguments?.getString(ORDER_ID)),
            analytics,
        ).pushEvent(EventType.RETURN_COMPLETED)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // After onDestroyView the binding is null, so it is inflated again here.
        if (binding == null) binding = PurchaseReturnDoneFragmentBinding.inflate(inflater, container, false)
        // The check above makes the binding non-null here.
        return binding!!.root
    }

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun getCustomPaddingRect(): Rect {
        // Zero on every side.
        return Rect(0, 0, 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so that the first createContentView returns this root instead
        // of inflating again.
        binding = PurchaseReturnDoneFragmentBinding.inflate(layoutInflater)
    }

    override fun onSetupTitle() {
        // The toolbar may be absent, so it is hidden only when present.
        if (titleToolbar != null) {
            titleToolbar.visibility = View.GONE
        }
    }

    /**
     * Overridden with an empty body, so no shadow code runs for this screen.
     */
    override fun showAppBarShadow() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy so the fragment does not hold it while on the back stack; a
        // later createContentView inflates a new one.
        binding = null
    }

    /**
     * Every link opens in the help web view with its url as given, and true is returned for every
     * url.
     */
    override fun onLinkClick(widget: View, url: String): Boolean {
        val context = widget.context
        WebViewActivity.startHelp(context, url)

        return true
    }

    companion object {
        val FRAGMENT_TAG: String = CreateReturnDoneFragment::class.java.simpleName
        const val ORDER_ID = "order_id"
        const val RETURN_CODE = "return_code"

        fun show(context: Context?, orderId: String?, returnCode: String?) {
            // If any of these is null, nothing is shown; this keeps both argument strings non-null
            // for the button handler and the analytics event.
            if (context == null || orderId == null || returnCode == null) {
                return
            }
            val args = bundleOf(
                ORDER_ID to orderId,
                RETURN_CODE to returnCode,
            )
            // Also returns silently when no main activity is found for this context.
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            val fragmentController = mainActivity.navigationFragmentController
            val container = fragmentController.currentTabContainer
            fragmentController.show(
                CreateReturnDoneFragment::class.java,
                container,
                args,
                null,
                null
            )
        }
    }
}
