/*
 * Shows the screen after a successful payment: the orders' tracking numbers as clickable links, an
 * optional message, purchase analytics, and a possible try-black promotion. Callers go through
 * show(), which packs the tracking numbers and message into the fragment arguments;
 * createContentView reads them back, formats them, sends analytics, checks for a first order and
 * asks the server whether to offer the promotion. The showTryBlackFlow flag is shared by the
 * delayed promotion task and the three exit paths (done button, my orders, back), so the promotion
 * appears once, from whichever runs first. Every exit path first detaches this fragment through
 * removeThisFragment.
 */
package ua.telviro.ui.payment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bank.postFabVisibility
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.basket.BasketController
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.config.ConfigController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.CheckoutOrder
import ua.telviro.data.rest.entities.api2.OrderDetailsList
import ua.telviro.data.rest.entities.api2.black.ShowTryBlackResponse
import ua.telviro.data.rest.entities.api2.black.TryBlackContentResponse
import ua.telviro.facilities.EventBus
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.payment.events.ClosePaymentDoneFragmentEvent
import ua.telviro.ui.payment.landing.PaymentDoneLandingView
import ua.telviro.ui.payment.try_black.TryBlackPromotionFragment
import ua.telviro.ui.push.PushNotificationFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKButton
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.TinyDB
import ua.telviro.utils.makeLinks

/**
 * Navigation target shown after checkout; its views are looked up in initViews and released in
 * onDestroyView.
 */
class PaymentDoneFragment : BaseFragment(){

    companion object{
        const val EXTRA_PAYMENT_TRANSACTION_NUMBERS = "extra_payment_transaction_numbers"
        const val EXTRA_PAYMENT_MESSAGE = "extra_payment_message"
        private const val HAS_FIRST_ORDER = "has_orders"
        @JvmField
        val FRAGMENT_TAG: String = PaymentDoneFragment::class.java.simpleName

        /**
         * Builds the argument bundle and shows this fragment in the current tab container with the
         * REMOVE_ALL flag; it does nothing if no MainActivity is found for the context.
         */
        @JvmStatic
        fun show(context: Context?, checkoutOrders: List<CheckoutOrder>?, paymentDoneMessage: String?) {

            val transactionNumbers: ArrayList<String> = ArrayList()
            if (checkoutOrders != null) {
                for (checkoutOrder in checkoutOrders) {

                    val transactionNumber = checkoutOrder.trackingNumber
                    // A null tracking number becomes an empty string rather than being dropped, so
                    // the list keeps one entry per order.
                    transactionNumbers.add(if (transactionNumber == null) "" else transactionNumber)

                }
            }

            val bundle = Bundle()

            bundle.putStringArrayList(EXTRA_PAYMENT_TRANSACTION_NUMBERS, transactionNumbers)
            bundle.putString(EXTRA_PAYMENT_MESSAGE, paymentDoneMessage)

            MainActivity.getMainActivity(context)?.let {
                it.navigationFragmentController.show(
                    PaymentDoneFragment::class.java,
                    it.navigationFragmentController.currentTabContainer,
                    bundle,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
                )
            }
        }
    }


    @Inject lateinit var restApi: RestApi
    @Inject lateinit var navigationFragmentController: NavigationFragmentController
    @Inject lateinit var checkoutState: CheckoutState
    @Inject lateinit var configController: ConfigController
    @Inject lateinit var basketController: BasketController

    private var mTextViewOrderNumber: MKTextView? = null
    private var mTextMessage: MKTextView? = null
    private var button: MKButton? = null

    private var progressView: ProgressView? = null

    private var paymentDoneMainInfoView: LinearLayout? = null
    private var paymentDoneLandingView: PaymentDoneLandingView? = null

    /**
     * Content for the promotion screen, kept from the server response until showBlackPromotion
     * passes it on.
     */
    private var tryBlackContentResponse: TryBlackContentResponse? = null

    /**
     * True while a promotion is pending and not yet shown; set in checkTryBlackPromotion and
     * cleared by showBlackPromotion or any exit path that shows it.
     */
    private var showTryBlackFlow = false

    /**
     * Runs the delayed promotion on the main thread; its pending callbacks are cleared in
     * onDestroyView.
     */
    private val tryBlackHandler = Handler(Looper.getMainLooper())

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    /**
     * Empty on purpose: the screen is reported from createContentView, after its name has been
     * renamed to include the tracking numbers.
     */
    override fun analyticsScreenEvent(isNew: Boolean) {
        //do nothing
    }

    public override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.activity_payment_done, container, false)
        initViews(view)

        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))

        // Reloads the basket, which should now be empty after checkout.
        basketController.reload()

        val bundle = arguments
        bundle?.let {

        val transactionNumbers = it.getStringArrayList(EXTRA_PAYMENT_TRANSACTION_NUMBERS)

        // Two joined forms are built: trackingNumbers prefixes "#" where missing and is used for
        // display and the transaction id, while transactionNumbers2 keeps each number as given.
        // For ["123", "#456"] they become "#123, #456" and "123, #456".
        val trackingNumbers = StringBuilder()
        val transactionNumbers2 = StringBuilder()
        if (transactionNumbers != null) {
            for (num in transactionNumbers) {
                // The separator check uses trackingNumbers for both builders, so they always gain
                // ", " together; an empty entry still adds "#", so the next number is separated.
                if (trackingNumbers.isNotEmpty()) {
                    trackingNumbers.append(", ")
                    transactionNumbers2.append(", ")
                }
                if (num != null && !num.startsWith("#", false)) {
                    trackingNumbers.append("#")
                }
                trackingNumbers.append(num)
                transactionNumbers2.append(num)
            }
        }

        val trackingNumber: String = transactionNumbers2.toString()
        val transactionId = trackingNumbers.toString()

        // Strips "#" and spaces, so "123, #456" gives the screen name
        // "PaymentDoneFragment123,456".
        val screenName = "$FRAGMENT_TAG${
            trackingNumber
                .replace("#", "")
                .replace(" ", "")
        }"

        val analytics = MKAnalytics.get()
        // The screen is opened in analytics only when renameScreen reports success.
        if(analytics.renameScreen(analyticsScreenRecord, screenName)){
            analytics.openScreen(analyticsScreenRecord)
        }

        analytics.putData(MKAnalytics.mapOf("CH_PURCHASE_TRANSACTION_ID", transactionId))
        analytics.putData(MKAnalytics.mapOf("CH_PURCHASE_DELIVERY", checkoutState.delivery))
        analytics.putData(MKAnalytics.mapOf("CH_PURCHASE_PAYMENT", checkoutState.payment))
        analytics.putData(MKAnalytics.mapOf("CH_PURCHASE_BONUSES", checkoutState.selectedBonusesAmount))
        analytics.putData(MKAnalytics.mapOf("CH_PURCHASE_FINAL_PRICE", checkoutState.finalPrice))
        analytics.putData(MKAnalytics.mapOf("CH_PURCHASE_DELIVERY_COST", checkoutState.deliveryPrice))

        // Analytics get the raw joined numbers, while the transaction-id value set above uses the
        // "#"-prefixed form.
        AnalyticsUtils.getHelper().pushCheckoutDone(requireContext(), trackingNumber)
        checkIfFirstOrder(trackingNumber)


        // The "#"-joined string is placed in the text first; makeLinks then attaches a click
        // handler per number, and each handler opens that order's details.
        mTextViewOrderNumber?.text = resources.getString(R.string.activity_payment_track_number, transactionId)

        if(transactionNumbers != null) {
            for (transactionNumber in transactionNumbers) {

                val linkItem = Pair(
                    transactionNumber,
                    View.OnClickListener {
                        handleOrderDetailsClick(transactionNumber, it)
                    })
                linkItem.let { link -> mTextViewOrderNumber?.makeLinks(link) }
            }
        }

        mTextMessage?.text = it.getString(EXTRA_PAYMENT_MESSAGE)
        // Hides the message view when the argument is missing or empty.
        UiUtils.setVisible(!TextUtils.isEmpty(mTextMessage?.text), mTextMessage)

        if (transactionNumbers != null && transactionNumbers.isNotEmpty()) {
            val number = transactionNumbers[0]
            // Only the first order number, with "#" removed, is used for the promotion check; the
            // landing view receives the full list.
            checkTryBlackPromotion(number.replace("#", ""))
            // The landing view reports loading through showProgress and asks for the main info
            // block to be moved to the start via changeViewGravity.
            paymentDoneLandingView?.getPaymentDoneLanding(transactionNumbers, object : PaymentDoneLandingView.Companion.IShowPaymentDoneLanding {
                override fun showProgress(show: Boolean) {
                    UiUtils.setVisible(show, progressView)
                }

                override fun changeViewGravity() {
                    changeGravity()
                }
            })
        }
        }

        // Sent even when the fragment has no arguments, and the checkout product list is reset
        // afterwards.
        AnalyticsUtils.getHelper().pushPaymentDone()
        AnalyticsUtils.getHelper().resetCheckoutProducts()

        return view
    }

    private fun changeGravity() {
        // Skips the change if the fragment is detached when the landing view calls back.
        if (context == null) return

        paymentDoneMainInfoView?.let {
            val paymentResultLayoutParameters = it.layoutParams
            // Gravity is set only when the parent is a FrameLayout; the params are reassigned so
            // the view is laid out again with the new gravity.
            if (paymentResultLayoutParameters is FrameLayout.LayoutParams) {
                paymentResultLayoutParameters.gravity = Gravity.CENTER_HORIZONTAL or Gravity.START
                it.layoutParams = paymentResultLayoutParameters
            }
        }
    }

    override fun getFragmentTag() : String {
        return FRAGMENT_TAG
    }

    /**
     * Sends first-order analytics once per install. The HAS_FIRST_ORDER flag in TinyDB stops the
     * orders request from being repeated once orders have been seen. Errors are ignored and leave
     * the flag unset, so the check runs again on the next payment.
     */
    private fun checkIfFirstOrder(paymentAnalyticNumber: String) {
        context?.let {
            val tinyDB = TinyDB(it)
            if (!tinyDB.getBoolean(HAS_FIRST_ORDER)) {
                restApi
                    .getOrders(null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : rx.Observer<OrderDetailsList> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onNext(orderDetailsList: OrderDetailsList) {
                                val items = orderDetailsList.items
                            if (items != null && items.isNotEmpty()) {
                                // The response arrives asynchronously, so the context is checked
                                // again; a detached fragment skips the update.
                                val context = context ?: return
                                TinyDB(context).putBoolean(HAS_FIRST_ORDER, true)
                                // Exactly one order on the server means the order just placed is
                                // the user's first, so the first-order events are pushed with its
                                // number.
                                if (items.size == 1) {
                                    AnalyticsUtils.getHelper().pushFirstOrder(context, paymentAnalyticNumber)
                                    AnalyticsUtils.getHelper().pushAppsflyerFirstOrder(context, paymentAnalyticNumber)
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Asks the server whether to offer the promotion for this order; if it declines, the app
     * review dialog is shown instead. Request errors are ignored, so neither appears.
     */
    private fun checkTryBlackPromotion(numberCode: String) {
        restApi
                .showBlackProposition(numberCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Observer<ShowTryBlackResponse> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onNext(showTryBlackResponse: ShowTryBlackResponse) {
                        if (showTryBlackResponse.showBlackProposition) {

                            showTryBlackFlow = true;
                            tryBlackContentResponse = showTryBlackResponse.content
                            // Three-second delay in milliseconds before the promotion opens on its
                            // own.
                            val delay: Long = 3000
                            // Show the promotion later unless the flag was consumed meanwhile
                            tryBlackHandler.postDelayed({
                                if (showTryBlackFlow) {
                                    showBlackPromotion()
                                }
                            }, delay)

                        } else {
                            ua.telviro.ui.app_review.MarketReviewDialogFragment.showAppReview(MainActivity.getMainActivity(context))
                        }
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the pending promotion task so it cannot run after the view is gone.
        tryBlackHandler.removeCallbacksAndMessages(null);
        mTextViewOrderNumber = null
        mTextMessage = null
        button = null
    }

    private fun handlePaymentDoneClick(view: View) {
        onPaymentDone()
    }

    private fun handleMyOrdersClick(view: View) {
        onMyOrdersClicked()
    }

    /**
     * The done button shows a pending promotion instead of leaving; otherwise it detaches this
     * fragment, refreshes the order list, shows the FAB and lets the basket controller start the
     * next screen.
     */
    fun onPaymentDone() {
        if (showTryBlackFlow) {
            showTryBlackFlow = false
            showBlackPromotion()
        } else {

            val context = context
            // The switch is read before the fragment is removed and passed to the basket
            // controller to choose the screen it opens.
            val useOldMain = configController.getSwitcher(ConfigController.USE_OLD_MAIN)

            removeThisFragment(context)

            EventBus.postToUi(NewOrdersFragment.Companion.RefreshOrder())
            EventBus.post(MainActivity.FabVisibilityChanged(true, false))
            basketController.startActivityAfterCheckout(context, useOldMain)

        }
    }

    /**
     * Detaches this fragment before opening the tapped order's details, then refreshes the order
     * list and may show the push-notification prompt on the menu tab.
     */
    private fun handleOrderDetailsClick(num: String?, view: View) {
        val context = context
        removeThisFragment(context)
        NewOrderDetailsFragment.show(context, num!!)

        EventBus.postToUi(NewOrdersFragment.Companion.RefreshOrder())

        if (PushNotificationFragment.mustShow(context)) {
            PushNotificationFragment.show(context, TabFragments.MENU)
        }
    }

    private fun initViews(view: View) {
        mTextViewOrderNumber = view.findViewById(R.id.checkout_done_order_id)
        mTextMessage = view.findViewById(R.id.checkout_done_message)
        button = view.findViewById(R.id.btn_checkout_done)
        progressView = view.findViewById(R.id.progress_view)
        paymentDoneMainInfoView = view.findViewById(R.id.payment_done_main_info_view)
        paymentDoneLandingView = view.findViewById(R.id.payment_done_landing_view)

        // Both buttons are routed through the public handlers so the promotion check applies to
        // them too.
        button?.setOnClickListener(::handlePaymentDoneClick)

        view.findViewById<View>(R.id.my_orders_btn)?.setOnClickListener(::handleMyOrdersClick)
    }

    /**
     * Back shows a pending promotion first; otherwise it returns to the basket, possibly with the
     * push prompt on the basket tab. Returning true marks the press as handled in every case.
     */
    override fun onBackPressed(): Boolean {
        if (showTryBlackFlow) {
            showTryBlackFlow = false
            showBlackPromotion()
        } else {
            val context = context
            removeThisFragment(context)
            NewBasketFragment.show(context)

            if (PushNotificationFragment.mustShow(context)) {
                PushNotificationFragment.show(context, TabFragments.BASKET)
            }
        }
        return true
    }

    /**
     * Two navigation modes are supported: new navigation removes the fragment from the current tab
     * container without touching the back stack, the old one removes it through the activity's
     * controller.
     */
    private fun removeThisFragment(context: Context?) {
        if (navigationFragmentController.isNewNavigation) {
            navigationFragmentController.removeFragmentWithoutStack(this, navigationFragmentController.currentTabContainer)
        } else {
            MainActivity.getMainActivity(context)?.navigationFragmentController?.removeFragment(this)
        }
    }

    /**
     * Posts FAB visibility as false while this screen is shown.
     */
    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    /**
     * Hides the base toolbar; the layout has no title bar.
     */
    override fun onSetupTitle() {
        baseTitleToolbar?.visibility = View.GONE
    }

    /**
     * Like onPaymentDone, but after removal it opens the orders list.
     */
    fun onMyOrdersClicked() {
        if (showTryBlackFlow) {
            showTryBlackFlow = false
            showBlackPromotion()
        } else {
            val context = context
            removeThisFragment(context)

            NewOrdersFragment.show(context, false)

            EventBus.postToUi(NewOrdersFragment.Companion.RefreshOrder())
        }
    }

    /**
     * Lets other screens close this one through the event bus without showing the promotion.
     */
    @Subscribe
    fun onClosePaymentDoneFragmentEvent(event: ClosePaymentDoneFragmentEvent) {
        removeThisFragment(context)
    }

    /**
     * Clears the flag before showing, so the delayed task and later exit paths do not show it
     * again.
     */
    private fun showBlackPromotion() {
        showTryBlackFlow = false
        TryBlackPromotionFragment.show(context, tryBlackContentResponse)
    }
}
