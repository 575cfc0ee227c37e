/*
 * A LinearLayout header that, once inflated, gets its dependencies injected and its view binding
 * created. When bound with a BlackInfo, it fills a title, an advantages title and an advantages
 * list from the first buy option. It also wires the button so that a click requests a new bank
 * card from RestApi. Progress show and hide events go out on EventBus around that request. A
 * returned CheckoutCard opens PostPaymentActivity, and a failure shows either an API error dialog
 * or a connection error. onFinishInflate must run before onBind, because binding is lateinit, and
 * the view is registered on EventBus only between attach and detach.
 */
package ua.telviro.ui.black.header

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding
import ua.telviro.data.rest.entities.api2.black.landing.PageAdvantagesMini
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.databinding.BlackInfoAddCardHeaderViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.black.BlackInfoView
import ua.telviro.ui.black.ViewScope
import ua.telviro.ui.black.header.advantages.BlackAdvantagesAdapter
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils

@StabilityInferred(parameters = 0)
class BlackInfoAddCardHeaderView : LinearLayout, BlackInfoView.BindableBlackInfo {

    constructor (context: Context) : super(context)

    constructor (context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    @Inject
    lateinit var authController: AuthController
    var addCardClicked: Boolean = false

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var mRestApi: RestApi

    /**
     * Assigned in onFinishInflate, so calling onBind before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BlackInfoAddCardHeaderViewBinding

    /**
     * Set only from onBind when the list has at least one option; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buyOption: BlackInfoData.BuyOption
    /**
     * Paired with unregister in onDetachedFromWindow, so the bus holds this view only while it is
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }


    /**
     * Runs once per button click, and each click starts its own request and subscription.
     */
    private fun createBankCard() {
        // Shows the progress indicator; onCompleted or onError hides it.
        EventBus.post(BaseFragment.OnShowHideProgressEvent(true))
        // The call runs on an IO thread, while the callbacks run on the main thread because they
        // touch dialogs and start an activity.
        mRestApi.createBankCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CheckoutCard> {
                override fun onCompleted() {
                    EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                }

                override fun onError(e: Throwable) {
                    EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                    val error: ApiResultError? = RestUtils.getError(e)
                    // If RestUtils.getError gives no ApiResultError, the failure is treated as a
                    // connection problem: it is recorded in Crashlytics and shown by
                    // ConnectionErrorHandler. Otherwise the API error text goes into a dialog with
                    // a single OK button.
                    if (error == null) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        ConnectionErrorHandler.show(context, e.message)
                    } else {
                        MaterialDialog.Builder(context)
                            .title(R.string.error_title)
                            .content(error.toString())
                            .positiveText(R.string.button_ok)
                            .show()
                    }
                }

                override fun onNext(checkoutCard: CheckoutCard) {
                    // Opens PostPaymentActivity for a result from the activity hosting this view
                    // and passes it the returned card.
                    PostPaymentActivity.startForResult(BaseActivity.get(context), "", checkoutCard)
                }
            })
    }

    /**
     * The landing variant of the binding interface leaves this header unchanged.
     */
    override fun onBind(item: BlackInfoLanding) {
    }

    override fun onBind(blackInfo: BlackInfoData.BlackInfo) {
        if (blackInfo == null) return
        // Takes the first buy option only when the list has one; an empty list leaves buyOption
        // as it was.
        blackInfo.buyOptions!!.firstOrNull()?.let { buyOption = it }
        binding.apply {
            // With no options, the title, advantages title and list keep what they showed before,
            // but the click listener is still set.
            if (blackInfo.buyOptions!!.isNotEmpty()) {
                title.text = blackInfo.intro?.title?.description.orEmpty()
                blackInfo.advantagesTitle?.let { advantagesTitle.text = it }
                advantagesList.let { recycler ->
                    val layoutManagerDoubleItem = LinearLayoutManager(recycler.context)
                    recycler.layoutManager = layoutManagerDoubleItem
                    recycler.isNestedScrollingEnabled = false
                    // Only each advantage's title is kept, with the first two fields left null.
                    // For example, two advantages give two PageAdvantagesMini items, and null
                    // advantages give an empty list.
                    recycler.adapter =
                        BlackAdvantagesAdapter(ArrayList(blackInfo.buyOptions!!.first().advantages.orEmpty().map { PageAdvantagesMini(null, null, it.title) }))

                }
            }

            // Each onBind replaces the previous listener, so one click starts one request.
            tryBlackButton.setOnClickListener {
                createBankCard()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Injection comes before binding creation, and both must finish before any onBind call.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        binding = BlackInfoAddCardHeaderViewBinding.bind(this)
    }
}
