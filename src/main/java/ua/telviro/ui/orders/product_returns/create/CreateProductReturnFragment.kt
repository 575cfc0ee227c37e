/*
 * Runs a two-step product return flow: the user picks products to return, then confirms, and the
 * created return opens a done screen before this fragment is removed. The view model comes from
 * onCreate, or from createContentView after a view rebuild. The fragment attaches observers for
 * progress, errors, the created return and the available products, and only then asks the view
 * model to load return options for the order id in its arguments. currentStep (PRODUCTS or
 * CONFIRM) decides which child the view animator shows, the toolbar title, the bottom button text
 * and the analytics screen name. The bottom button moves forward or submits, and back moves one
 * step backward. Event-bus subscribers handle scroll-to-bottom requests and an activity result
 * that reloads the profile.
 */
package ua.telviro.ui.orders.product_returns.create

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.AppHelpers
import androidx.core.os.bundleOf
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnOptions
import ua.telviro.databinding.PurchaseReturnFragmentBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.FragmentScope
import ua.telviro.ui.orders.product_returns.create.view.confirm.ReturnConfirmView
import ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductsView
import ua.telviro.ui.orders.product_returns.create.view.products.ScrollToBottom
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils
import unnamed.CompatHelpers

class CreateProductReturnFragment : BaseFragment() {

    companion object {
        const val ORDER_ID = "order_id"
        const val ORDER_DETAILS = "order_details"

        /**
         * The step values are consecutive because showNext and showPrev move between them with ++
         * and --, so PRODUCTS (0) plus one is CONFIRM (1).
         */
        const val PRODUCTS = 0
        const val CONFIRM = 1

        val FRAGMENT_TAG: String = CreateProductReturnFragment::class.java.simpleName

        /**
         * Opens the fragment in the current tab container with the order id under ORDER_ID, and
         * does nothing when the context cannot be resolved to a MainActivity.
         */
        fun show(activity: Context, orderId: String) {
            val mainActivity = MainActivity.getMainActivity(activity)
            val bundle = bundleOf(ORDER_ID to orderId)
            if (mainActivity != null) {
                val navigationFragmentController = mainActivity.navigationFragmentController
                navigationFragmentController.show(
                    CreateProductReturnFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    bundle,
                    null,
                    null
                )
            }
        }
    }

    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    @Inject
    lateinit var profileController: ProfileController

    /**
     * Stored on the fragment instance and not in saved state, so it survives a view rebuild of the
     * same instance but starts at PRODUCTS for a new instance.
     */
    private var currentStep: Int = PRODUCTS
    private var viewModel: CreateProductReturnViewModel? = null
    private var binding: PurchaseReturnFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            CreateReturnProductViewModelFactory(
                mRestApi
            )
        )
            .get(CreateProductReturnViewModel::class.java)
        // The binding is inflated here; createContentView inflates it again when the view was
        // destroyed and is being recreated.
        binding = PurchaseReturnFragmentBinding.inflate(layoutInflater)
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    @SuppressLint("StringFormatInvalid")
    private fun initViewModel() {
        viewModel?.let { theViewModel ->
            //manage states component
            binding?.run {

                theViewModel.isShowProgressView().observe(viewLifecycleOwner, { isShowProgress ->
                    isShowProgress?.let { isShow ->
                        UiUtils.setVisible(isShow, binding?.progressView)
                    }
                })

                theViewModel.notifyError.observe(viewLifecycleOwner, { e ->
                    if (e != null) {
                        error(e)
                    }
                })

                // When a return is created, an event is pushed with the return card label taken
                // from the loaded options (null if none). The done screen is then shown for this
                // order id and return code, and this fragment is removed.
                theViewModel.isReturnCreated().observe(viewLifecycleOwner, { returnInfo ->
                    returnInfo?.let { createdReturnInfo ->
                        val analytics = MKAnalytics.get()
                        CompatHelpers.putAnalyticsData(
                            MKAnalytics.Companion,
                            arrayOf<Any?>(
                                "card",
                                (viewModel?.getReturnOptionsData()?.value as ReturnOptions?)?.return_card?.card_label
                            ),
                            analytics
                        ).pushEvent(EventType.RETURN_CONFIRM_CLICK)

                        // Read once into a local so that showing the done screen and removing this
                        // fragment receive the same Context.
                        val context = context
                        CreateReturnDoneFragment.show(
                            context,
                            arguments?.getString(ORDER_ID),
                            createdReturnInfo.return_code
                        )
                        removeFragment(context)
                    }
                })

                // Each new product list refreshes the "return for amount" text whenever
                // calculateSumOfReturn gives a value. A null list leaves the bottom bar's
                // visibility unchanged; otherwise showActionButton decides whether the bar and its
                // shadow are visible or gone.
                theViewModel.availableProductsReturn.observe(viewLifecycleOwner, { products ->
                    theViewModel.calculateSumOfReturn()?.let {
                        val actionTitle: String =
                            resources.getString(R.string.return_for_amount, it)
                        binding?.returnBottomButton?.textButton?.text = actionTitle
                    }

                    if (products != null) {
                        if (theViewModel.showActionButton()) {
                            binding?.buyContainer?.visibility = View.VISIBLE
                            binding?.buyShadow?.visibility = View.VISIBLE
                        } else {
                            binding?.buyContainer?.visibility = View.GONE
                            binding?.buyShadow?.visibility = View.GONE
                        }
                    }
                })

                // The request starts after all observers are attached, so its progress, errors and
                // results reach them. Nothing is requested when ORDER_ID is absent, or when a
                // recreated view finds the options already loaded with the user's choices.
                arguments?.let { bundle ->
                    bundle.getString(ORDER_ID)?.let { orderId ->
                        if (theViewModel.getReturnOptionsData().value == null) {
                            theViewModel.getReturnOptions(orderId)
                        }
                    }
                }
            }
        }
    }

    fun initView() {
        showStep()
        // The first click on PRODUCTS moves currentStep from 0 to 1 (CONFIRM), and a click while
        // on CONFIRM asks the view model to create the return instead of advancing.
        binding?.returnBottomButton?.root?.setOnClickListener {
            // run the step change after pending layout work of the scroll container
            binding?.containerAll?.post {
                if (currentStep != CONFIRM) showNext()
                else {
                    viewModel?.createReturnIntent()
                }
            }
        }
    }

    /**
     * Tries the sources in order and stops at the first that yields text: RestUtils.getError, then
     * RestUtils.onResponseError for a non-null error, each shown in a dialog. Otherwise the error
     * is recorded to Crashlytics, with a plain Exception when it is null, and the connection error
     * view is shown. Anything thrown while handling it is only recorded, never rethrown.
     */
    private fun error(error: Throwable?) {
        try {
            val msg = RestUtils.getError(error)
            if (msg != null) {
                showErrorDialog(msg.toString())
                return
            }

            if (error != null) {
                val appMsg = RestUtils.onResponseError(error)
                if (appMsg != null) {
                    showErrorDialog(appMsg)
                    return
                }
            }

            FirebaseCrashlytics.getInstance().recordException(error ?: Exception())
            ConnectionErrorHandler.show(context, error?.message)
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    /**
     * Shows a simple dialog with the error title and message, whose OK button only dismisses it.
     */
    private fun showErrorDialog(message: String) {
        MaterialDialog.Builder(requireContext())
                .title(R.string.error_title)
                .content(message)
                .positiveText(R.string.button_ok)
                .onPositive(
                { dialog, _ ->
                    dialog?.dismiss()
                }).show()
    }

    /**
     * Moves one step forward and redraws the toolbar, animator child, button text and analytics
     * for the new step.
     */
    private fun showNext() {
        currentStep++
        showStep()
    }

    private fun showPrev() {
        currentStep--
        showStep()
    }

    /**
     * Does nothing without a binding. Otherwise it sends analytics first, then updates the screen
     * for the current step. On CONFIRM the scroll container is reset to the top, so the
     * confirmation starts from its beginning.
     */
    private fun showStep() {
        if (binding == null) return
        analyticsScreenEvent()
        when (currentStep) {
            PRODUCTS -> {
                titleToolbar.setToolbarTitle(getString(R.string.return_title))
                binding?.run {
                    viewAnimator.displayedChildId = R.id.return_products_view_v2
                    returnBottomButton.root.setText(
                        getString(R.string.return_for_amount, viewModel?.calculateSumOfReturn())
                    )
                }
            }
            CONFIRM -> {
                titleToolbar.setToolbarTitle(getString(R.string.confirmation_title))
                binding?.run {
                    viewAnimator.displayedChildId = R.id.return_confirm_view
                    containerAll.scrollTo(0, 0)
                    returnBottomButton.root.setText(getString(R.string.confirm_return))
                }
            }
        }
    }

    /**
     * While the products child is displayed, back is handled by the base class. On any later step
     * it moves one step back and returns true, so the event is consumed.
     */
    override fun onBackPressed(): Boolean {
        binding?.let { theBinding ->
            if (theBinding.viewAnimator.displayedChildId == R.id.return_products_view_v2) {
                return super.onBackPressed()
            }
        }
        showPrev()
        return true
    }

    /**
     * Both are cleared with the view, and createContentView creates them again when the view is
     * rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel = null
        binding = null
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent?) {
        binding?.let { theBinding ->
            theBinding.progressView.visibility = View.GONE
            if (BaseActivity.isActivityDestroyed(context)) {
                return
            }
            if (event == null) return
            if (event.requestCode == 12
                    && event.resultCode == Activity.RESULT_OK
            ) {
                UiUtils.show(theBinding.progressView)
                profileController.reloadProfile()
            }
        }
    }

    @Subscribe
    fun onScrollEvent(scrollToBottom: ScrollToBottom) {
        binding?.run {
            containerAll.post(Runnable { binding?.containerAll?.fullScroll(View.FOCUS_DOWN) })
        }
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }


    /**
     * Called from showStep on every step change, so the items-confirm event, carrying the selected
     * product list, is pushed each time CONFIRM is entered. In every case the renamed screen
     * record is opened afterwards.
     */
    private fun analyticsScreenEvent() {

        when (currentStep) {
            PRODUCTS -> {

                MKAnalytics.get().renameScreen(analyticsScreenRecord, ReturnProductsView.TAG)
            }

            CONFIRM -> {
                val analytics = MKAnalytics.get()
                CompatHelpers.putAnalyticsData(
                    MKAnalytics.Companion,
                    arrayOf<Any?>("return_products_list", viewModel?.getProductsReturn()),
                    analytics
                ).pushEvent(EventType.RETURN_ITEMS_CONFIRM_CLICK)

                MKAnalytics.get()
                        .renameScreen(analyticsScreenRecord, ReturnConfirmView.TAG)
            }
        }
        MKAnalytics.get().openScreen(analyticsScreenRecord)
    }

    override fun createContentView(
            inflater: LayoutInflater,
            container: ViewGroup,
            savedInstanceState: Bundle?
    ): View {
        // After onDestroyView both are null, so they are set again here when the view is recreated.
        if (viewModel == null) viewModel = ViewModelProvider(this, CreateReturnProductViewModelFactory(mRestApi)).get(CreateProductReturnViewModel::class.java)
        // Inflated without attaching to the container. The binding is non-null on the next line
        // because it was either kept from earlier or set just here.
        if (binding == null) binding = PurchaseReturnFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    /**
     * Adds top padding equal to the bottom navigation tab bar height and zero on the other sides.
     */
    override fun getCustomPaddingRect(): Rect {
        val tabHeight =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, tabHeight, 0, 0)
    }

    /**
     * Left empty; screen events for this fragment come from the no-argument analyticsScreenEvent
     * that showStep calls.
     */
    override fun analyticsScreenEvent(show: Boolean) {}

}
