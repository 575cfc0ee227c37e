/*
 * Shows a header on the landing screen with a title and an advantages list taken from BlackInfo
 * data, and a button that starts adding a bank card. After inflation the view gets its
 * dependencies through ViewScope and binds its layout, so onBind and clicks must come after
 * onFinishInflate. While attached to a window it is registered with EventBus. A button click calls
 * createBankCard. That method requests a checkout card on an IO thread and handles the result on
 * the main thread. It posts progress events around the request and opens PostPaymentActivity with
 * the card it gets back.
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
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding
import ua.telviro.data.rest.entities.api2.black.landing.PageAdvantagesMini
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.black.TryBlackAction
import ua.telviro.databinding.BlackInfoTryHeaderViewBinding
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
class BlackInfoTryHeaderView : LinearLayout, BlackInfoView.BindableBlackInfo {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * These injected fields are set in onFinishInflate and stay uninitialized before that.
     */
    @Inject
    lateinit var authController: AuthController
    @Inject
    lateinit var profileController: ProfileController
    @Inject
    lateinit var mRestApi: RestApi

    /**
     * Assigned in onFinishInflate; calling onBind before then would read an uninitialized lateinit
     * property.
     */
    lateinit var binding: BlackInfoTryHeaderViewBinding

    lateinit var previousTryBlackAction: TryBlackAction
    lateinit var buyOption: BlackInfoData.BuyOption

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection runs before the binding is created, so mRestApi is set before any click can
        // reach createBankCard.
        ViewScope.viewScope(getContext()).inject(this)
        binding = BlackInfoTryHeaderViewBinding.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so the bus holds this view only while it
        // is attached.
        EventBus.register(this)
    }

    /**
     * Landing data is accepted here but leaves the view unchanged.
     */
    override fun onBind(item: BlackInfoLanding) {
    }

    override fun onBind(blackInfo: BlackInfoData.BlackInfo) {
        blackInfo ?: return

        val buyOptions = blackInfo.buyOptions
        // With a null or empty buyOptions list the title and advantages keep their earlier
        // content, yet the button listener below is still set.
        if(!buyOptions.isNullOrEmpty()){
            val title = blackInfo.intro?.title?.description
            // A missing intro, title or description gives an empty title rather than a null.
            binding.title.text = title.orEmpty()

            // The advantages title is only overwritten when present, so a null keeps the current
            // text.
            blackInfo.advantagesTitle?.let {
                binding.advantagesTitle.text = it
            }

            with(binding.advantagesList) {
                layoutManager = LinearLayoutManager(context)
                // Turned off so the list does not handle nested scrolling apart from its parent.
                isNestedScrollingEnabled = false
                // Only the first option's advantages are listed: with options [A, B] the rows come
                // from A alone.
                val advantages = buyOptions.first().advantages
                // Each advantage is reduced to its title inside a PageAdvantagesMini whose first
                // two arguments are null; a null advantages list gives an empty adapter.
                adapter = BlackAdvantagesAdapter(ArrayList(advantages.orEmpty().map { PageAdvantagesMini(null, null, it.title) }))

            }
        }

        // Each bind replaces the previous click listener, so repeated binds do not stack handlers.
        binding.tryBlackButton.setOnClickListener {
            createBankCard()
        }
    }

    /**
     * The progress indicator is shown first and hidden in onCompleted or onError.
     */
    private fun createBankCard() {
        // Progress is shown before subscribing.
        EventBus.post(BaseFragment.OnShowHideProgressEvent(true))
        val action = mRestApi.createBankCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        action.subscribe(object : Observer<CheckoutCard> {

            override fun onCompleted() {
                EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
            }

            override fun onError(e: Throwable) {
                EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                val error = RestUtils.getError(e)
                // A null from RestUtils.getError means the failure was not read as an API error,
                // so it is recorded to Crashlytics and shown as a connection error instead.
                if (error == null) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    ConnectionErrorHandler.show(context, e.message)
                    return
                }
                // API errors appear in a dialog built from the error's toString text.
                MaterialDialog.Builder(context)
                        .title(R.string.error_title)
                        .content(error.toString())
                        .positiveText(R.string.button_ok)
                        .show()
            }

            override fun onNext(card: CheckoutCard) {
                // Starts PostPaymentActivity for a result from the activity that BaseActivity.get
                // returns, passing an empty string and the card.
                PostPaymentActivity.startForResult(BaseActivity.get(context), "", card)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the registration made in onAttachedToWindow.
        EventBus.unregister(this)
    }

}
