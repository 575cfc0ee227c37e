/*
 * Shows the reasons for cancelling an order, lets the user pick one and sends the cancellation.
 * After inflation the view injects its dependencies, reads the order id from the cancel fragment's
 * arguments and loads the reasons. The view is itself the observer of that load: onNext fills the
 * list, and onCompleted or onError hides the progress indicator. Event-bus subscriptions, live
 * only while the view is attached, handle reason taps and reload when the cancel fragment is
 * shown. A successful cancel closes the screen and posts an order refresh event.
 */
package ua.telviro.ui.orders.details

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.StringUtils2
import com.squareup.otto.Subscribe
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.OrderCancelReason
import ua.telviro.data.rest.entities.api2.OrderCancelRequest
import ua.telviro.data.rest.entities.api2.OrderCancelResult
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.BetterViewAnimator
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.MKToast
import ua.telviro.utils.RestUtils

/**
 * The view subscribes itself to the reasons request, so the Observer methods below receive that
 * request's results.
 */
class OrderCancelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BetterViewAnimator(context, attrs), rx.Observer<OrderCancelReason> {

    private lateinit var progress: View

    private lateinit var reasons: RecyclerView

    /**
     * Stays null if the cancel fragment or its arguments cannot be found, and in that case
     * onFinishInflate does not load the reasons.
     */
    private var orderId: String? = null

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var activity: BaseActivity

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    private fun initViews() {
        progress = findViewById(R.id.progress_view)
        reasons = findViewById(R.id.reasons)
        findViewById<View>(R.id.cancel).setOnClickListener { onCancelClicked() }
    }

    /**
     * Set only by onReasonClick; while it is null, the cancel button only shows a toast and sends
     * nothing.
     */
    var selectedReason: OrderCancelReason.Reason? = null
        private set

    private fun onCancelClicked() {
        if (selectedReason == null) {
            MKToast.show(context, R.string.order_cancel_reasons_title)
            return
        }
        restApi.cancelOrder(OrderCancelRequest(orderId, selectedReason!!.name))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.Observer<OrderCancelResult> {

                // Runs after onNext, so the result toast appears before the screen closes. With
                // the new navigation the current fragment is removed; otherwise a back press is
                // simulated.
                override fun onCompleted() {
                    if (navigationFragmentController.isNewNavigation) {
                        val mainActivity = MainActivity.getMainActivity(context)
                        mainActivity?.removeFragment(navigationFragmentController.currentFragment)
                    } else {
                        activity.onBackPressed()
                    }
                    EventBus.postToUi(NewOrdersFragment.Companion.RefreshOrder())
                }

                // Routes request failures through the same dialog or error-view handling used when
                // loading the reasons fails.
                override fun onError(e: Throwable) {
                    this@OrderCancelView.onError(e)
                }

                override fun onNext(orderCancelResult: OrderCancelResult) {
                    // The "ok" result shows the success text. Any other result string is shown to
                    // the user as it is.
                    if (StringUtils2.equalsIgnoreCase(orderCancelResult.result, "ok", true)) {
                        MKToast.show(context, R.string.cancel_order_success)
                    } else {
                        MKToast.show(context, orderCancelResult.result)
                    }
                }
            })
    }

    @Subscribe
    fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        // Reloads only when the shown fragment is named "OrderCancelFragment". Hide events and
        // other fragments are ignored.
        if ("OrderCancelFragment" == event.get() && event.isShow) {
            refresh()
        }
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onReasonClick(event: ReasonAdapter.OnItemClickEvent) {
        selectedReason = event.get()
        // The whole list is redrawn so that both the old and the new selection rebind.
        reasons.adapter?.notifyDataSetChanged()
    }

    private fun refresh() {
        // An unauthorized user is sent back and no request is made. Any exception thrown while
        // leaving is ignored.
        if (!authController.authorized()) {
            try {
                activity.onBackPressed()
            } catch (ignore: Exception) {
            }
            return
        }
        UiUtils.show(progress)
        restApi.getOrderCancelReasone()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister call in onDetachedFromWindow, so bus events
        // reach the view only while it is attached.
        EventBus.register(this)
    }

    override fun onCompleted() {
        UiUtils.hide(progress)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onError(e: Throwable) {
        UiUtils.hide(progress)
        val error = RestUtils.getError(e)
        // A null result means the error is not a recognized API error. The view then switches to
        // the error view, records the exception and shows a connection error. A recognized error
        // is shown in a dialog instead.
        if (error == null) {
            setDisplayedChildId(R.id.error_view)

            FirebaseCrashlytics.getInstance().recordException(e)
            ConnectionErrorHandler.show(context, e.message)
        } else {
            val message = error.toString()
            MaterialDialog.Builder(context)
                .title(R.string.attention)
                .content(message ?: resources.getString(R.string.api_unknown_error))
                .positiveText(R.string.button_ok)
                .show()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        initViews()

        // Injection has to happen before refresh below, because refresh uses authController,
        // restApi and activity. initViews must run first because refresh shows the progress view.
        ViewScope.viewScope(context).inject(this)

        reasons.layoutManager = LinearLayoutManager(context)

        // The form layout is shown first; the error view replaces it only when a failure is not a
        // recognized API error.
        setDisplayedChildId(R.id.order_cancel_layout)
        MainActivity.getMainActivity(context)
            ?.navigationFragmentController
            ?.getFragmentByClass(OrderCancelFragment::class.java)
            ?.arguments
            ?.also {
                orderId = it.getString("ORDER_ID")
                refresh()
            }
    }

    override fun onNext(orderCancelReason: OrderCancelReason) {
        // Each emission builds a new adapter and replaces the previous one with it.
        val adapter: BindableRecyclerAdapter<OrderCancelReason.Reason> =
            ReasonAdapter(context, R.layout.order_cancel_reason_item, this)
        adapter.replaceWith(orderCancelReason.items)
        reasons.adapter = adapter
    }
}
