/*
 * Shows the details of one product return, identified by an order id and a return code passed in
 * the fragment arguments. When the view is created, it wires a scroll listener and then observes
 * the view model's live data. Return info fills the status, product, post-option and card
 * subviews, while the progress, error and cancel streams drive a spinner and dialogs. A cancel
 * goes through a confirmation dialog and then the view model, and a successful cancel shows a
 * dialog and posts a refresh event. The binding and view model are nullable fields that are
 * cleared in onDestroyView and rebuilt in createContentView, so every UI access checks them first.
 */
package ua.telviro.ui.orders.product_returns.info

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.AppHelpers
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo
import ua.telviro.databinding.ReturnInfoFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.FragmentScope
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.orders.product_returns.create.view.products.ScrollToBottom
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils
import unnamed.CompatHelpers
import javax.inject.Inject

class ReturnInfoFragment : BaseFragment() {

    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    @Inject
    lateinit var profileController: ProfileController

    private var binding: ReturnInfoFragmentBinding? = null
    private var viewModel: ReturnInfoViewModel? = null
    /**
     * Set by the first non-null return info that reaches sendAnalytics, after which no further
     * screen analytics are sent.
     */
    private var ifSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keeps one instance per store, so the later get in createContentView
        // returns this same view model instead of creating a second one.
        viewModel = ViewModelProvider(this, ReturnInfoViewModelFactory(mRestApi)).get(
            ReturnInfoViewModel::class.java
        )
        // The binding is inflated in onCreate. createContentView inflates it again when the view
        // was destroyed and is being recreated.
        binding = ReturnInfoFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // After onDestroyView both are null, so they are set again here when the view is recreated.
        if (binding == null) {
            // Inflated with attachToRoot false because the caller adds the returned root to the
            // container itself.
            binding = ReturnInfoFragmentBinding.inflate(inflater, container, false)
        }
        if (viewModel == null) {
            viewModel = ViewModelProvider(this, ReturnInfoViewModelFactory(mRestApi)).get(
                ReturnInfoViewModel::class.java
            )
        }
        return binding!!.root
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.return_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewModel = null
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun getCustomPaddingRect(): Rect {
        val bottomTabBarHeight =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        // The tab bar height goes in the top slot of the rect and the other three sides are zero.
        return Rect(0, bottomTabBarHeight, 0, 0)
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    private fun initViewModel() {
        // The observer is bound to viewLifecycleOwner, and each update also checks binding because
        // the binding field is nulled in onDestroyView.
        viewModel?.getReturnFullInfoLiveData()?.observe(viewLifecycleOwner, Observer { returnInfo: ReturnInfo? ->
            if (returnInfo != null&&binding!=null) {
                binding!!.returnInfoStatusView.root.setStatus(returnInfo.return_current_status, returnInfo.return_tracking)
                binding!!.returnInfoProductsView.root.setProducts(returnInfo.return_products)
                binding!!.returnConfirmPostView.root.setReturnOptions(returnInfo)
                binding!!.returnConfirmCardView.root.setCard(returnInfo.return_card, returnInfo.kastacard_section)
                binding!!.returnConfirmCardView.root.setTotalAmount(returnInfo.return_total_amount)

                // A null return_can_cancel counts as false. That branch hides the button and
                // clears its listener, so a listener set by an earlier emission does not stay
                // active.
                if (returnInfo.return_can_cancel != null && returnInfo.return_can_cancel!!) {
                    binding!!.cancelReturnButton.setVisibility(View.VISIBLE)
                    binding!!.cancelReturnButton.setOnClickListener { view: View? -> showCancelReturnDialog() }
                } else {
                    binding!!.cancelReturnButton.setVisibility(View.GONE)
                    binding!!.cancelReturnButton.setOnClickListener(null)
                }

                // The empty state is hidden only once a non-null return info arrives, and screen
                // analytics follow.
                binding!!.emptyState.setVisibility(View.GONE)
                sendAnalytics(returnInfo)
            }
        })

        // Null values are ignored, and otherwise the progress view's visibility follows the flag.
        viewModel?.isShowProgressView()?.observe(viewLifecycleOwner, Observer { show: Boolean? ->
            if (show != null) {
                UiUtils.setVisible(show, binding?.progressView)
            }
        })

        viewModel?.getNotifyError()?.observe(viewLifecycleOwner, Observer { e: Throwable? ->
            if (e != null) {
                error(e)
            }
        })

        viewModel?.isReturnCanceled()?.observe(viewLifecycleOwner, Observer { isReturnCanceled: Boolean? ->
            MKAnalytics.get().pushEvent(EventType.RETURN_CANCEL_CLICK)
            if (isReturnCanceled == true) showCanceledReturnDialog()
        })

        // Loading starts only when arguments exist, and getString passes null for either key that
        // is absent.
        if (arguments != null) {
            viewModel?.getListOfReturns(
                requireArguments().getString(ORDER_ID),
                requireArguments().getString(RETURN_CODE)
            )
        }
    }

    fun initView() {
        // The shadow shows whenever the container is scrolled off the top, so scrollY 0 hides it
        // and scrollY 1 shows it.
        binding?.containerAll?.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            showShadow(scrollY > 0)
        }
    }

    // Screen analytics are sent only once per fragment instance
    private fun sendAnalytics(returnInfo: ReturnInfo) {
        if (!ifSent) {
            if (arguments != null) {
                val analytics = MKAnalytics.get()
                // The order id is stored through CompatHelpers.putAnalyticsData, and the return
                // number is then added with putData on the result it returns.
                CompatHelpers.putAnalyticsData(
                    MKAnalytics.Companion,
                    arrayOf<Any?>("ORDER_ID", requireArguments().getString(ORDER_ID)),
                    analytics
                ).putData(
                    MKAnalytics.Companion.mapOf(
                        "return_number",
                        requireArguments().getString(RETURN_CODE)
                    )
                )
            }
            // Set even when arguments are null, so a first emission without arguments also
            // prevents any later send.
            ifSent = true
        }
    }

    private fun showCancelReturnDialog() {
        if (context != null) {
            // The positive handler is empty, so that button only dismisses the dialog; the
            // negative button is the one that calls cancelReturn.
            MaterialDialog.Builder(requireContext())
                .title(getString(R.string.cancel_return_dialog_title))
                .content(getString(R.string.cancel_return_dialog_message))
                .positiveText(getString(R.string.cancel_return_dialog_button_cancel))
                .negativeText(getString(R.string.cancel_return_dialog_button))
                .onPositive { dialog, which ->
                }
                .onNegative { dialog, which -> cancelReturn() }
                .show()
        }
    }

    private fun showCanceledReturnDialog() {
        if (binding != null) {
            // The scroll to the top and the dialog are posted to run after the current message,
            // and binding and context are checked again inside because the view may be destroyed
            // by then.
            binding?.containerAll!!.post {
                binding?.containerAll?.scrollTo(0, 0)
                if (context != null) {
                    MaterialDialog.Builder(requireContext())
                        .title(getString(R.string.return_cnceled_dialog_title))
                        .content(getString(R.string.return_cnceled_dialog_message))
                        .positiveText(getString(R.string.done_finish))
                        .onPositive { dialog, which ->
                        }
                        .show()
                }
            }
        }
        // The refresh event is posted even when binding is null and no dialog is shown.
        EventBus.postToUi(NewOrdersFragment.Companion.RefreshOrder())
    }

    private fun showErrorDialog(errorMessage: String) {
        MaterialDialog.Builder(requireContext())
            .title(R.string.error_title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
            .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                if (activity != null) {
                    // Confirming the error dialog acts as a back press and leaves this screen.
                    activity!!.onBackPressed()
                }
            }
            .show()
    }

    private fun cancelReturn() {
        // Cancelling needs the RETURN_CODE key, and without it nothing is sent to the view model.
        if (arguments != null && requireArguments().containsKey(RETURN_CODE)) {
            viewModel?.cancelReturn(requireArguments().getString(RETURN_CODE))
        }
    }

    private fun error(e: Throwable?) {
        // Errors are tried in this order: a parsed REST error is shown by its toString, then a
        // response error message is shown, and otherwise the throwable is recorded in Crashlytics
        // and a connection error is shown. Anything thrown along the way is recorded and
        // swallowed.
        try {
            val error = RestUtils.getError(e)
            if (error != null) {
                showErrorDialog(error.toString())
            } else if (e != null) {
                val errorMessage = RestUtils.onResponseError(e)
                if (errorMessage != null) {
                    showErrorDialog(errorMessage)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    ConnectionErrorHandler.show(context, e.message)
                }
            } else {
                // With no throwable at all, a fresh Exception is recorded so that the failure
                // still appears in Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(Exception())
                ConnectionErrorHandler.show(context, null)
            }
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Receives ScrollToBottom over the Otto bus and posts fullScroll to the container, so the
     * scroll runs after the current message.
     */
    @Subscribe
    fun onScrollEvent(scrollToBottom: ScrollToBottom) {
        if (binding != null) {
            binding!!.containerAll
                .post {
                    binding?.containerAll?.fullScroll(View.FOCUS_DOWN)
                }
        }
    }

    companion object {
        const val ORDER_ID = "order_id"
        const val RETURN_CODE = "return_code"
        val FRAGMENT_TAG: String = ReturnInfoFragment::class.java.simpleName
        /**
         * Does nothing unless the context, order id and return code are all non-null and a main
         * activity is found. The screen then opens in the current tab container with both ids as
         * arguments.
         */
        fun show(context: Context?, orderId: String?, returnCode: String?) {
            if (context != null && orderId != null && returnCode != null) {
                val mainActivity = MainActivity.getMainActivity(context)
                val bundle = bundleOf(
                    ORDER_ID to orderId,
                    RETURN_CODE to returnCode
                )
                if (mainActivity != null) {
                    val navigationFragmentController = mainActivity.getNavigationFragmentController()
                    navigationFragmentController.show(
                        ReturnInfoFragment::class.java, navigationFragmentController.currentTabContainer, bundle,
                        null,
                        null
                    )
                }
            }
        }
    }
}
