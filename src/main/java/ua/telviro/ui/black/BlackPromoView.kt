/*
 * Shows a promo-code offer taken from a BlackInfoLanding and lets the user apply its gift code
 * through the REST API. onFinishInflate finds the child views and injects restApi, onBind stores
 * the item and fills the texts, and the button click sends the stored gift code. The request runs
 * on an io thread and its result is handled on the main thread. Success hides progress, reports
 * analytics and posts FinishBlackPromo with the promo duration; failure goes to onSubscribeError.
 * The view is registered with EventBus only while attached to a window.
 */
package ua.telviro.ui.black

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.PromoCodeApply
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.RestUtils

class BlackPromoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), BlackInfoView.BindableBlackInfo {

    @Inject
    lateinit var restApi: RestApi

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var durationView: TextView
    private lateinit var conditionsView: TextView
    private lateinit var actionButton: TextView

    private lateinit var promoHintView: TextView

    /**
     * Set only by onBind when the item carries promo info; while null, a click does nothing.
     */
    private var blackInfo: BlackInfoLanding? = null

    private fun initViews() {
        titleView = findViewById(R.id.black_promo_title)
        descriptionView = findViewById(R.id.black_promo_description)
        durationView = findViewById(R.id.black_promo_duration)
        conditionsView = findViewById(R.id.black_promo_activate_conditions)
        actionButton = findViewById(R.id.black_promo_activate)
        promoHintView = findViewById(R.id.black_promo_hint)
        actionButton.setOnClickListener { onBlackPromocodeActivateClicked() }
    }

    private fun onBlackPromocodeActivateClicked() {
        // Returns silently when nothing is bound or there is no gift code; an empty code is also
        // ignored by the check below.
        val promoCode = blackInfo?.mPromoCodeBlackInfo?.mGiftPromoCode ?: return

        if (!promoCode.isEmpty()) {
            // Every finishing path posts false to hide progress again: onCompleted directly, and
            // onError through onSubscribeError.
            EventBus.post(BaseFragment.OnShowHideProgressEvent(true))

            restApi.applyBlackPromoCode(PromoCodeApply(promoCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Void> {
                    override fun onCompleted() {
                        EventBus.post(BaseFragment.OnShowHideProgressEvent(false))

                        // Read when the request completes, so it comes from whatever item is bound
                        // at that moment, falling back to 0 when that item has no promo info.
                        val blackPaidDays =
                            blackInfo?.mPromoCodeBlackInfo?.black_duration ?: 0

                        AnalyticsUtils.getHelper()
                            .pushBlackSubscriptionToAppsFlyer(
                                context,
                                AnalyticsUtils.BlackType.PROMO
                            )

                        EventBus.postToUi(BlackInfoFragment.Companion.FinishBlackPromo(blackPaidDays))
                    }

                    override fun onError(e: Throwable) {
                        onSubscribeError(e)
                    }

                    // The stream carries Void, so only completion or error matters.
                    override fun onNext(result: Void?) {
                    }
                })
        }
    }

    private fun onSubscribeError(throwable: Throwable) {
        EventBus.post(BaseFragment.OnShowHideProgressEvent(false))

        // A non-null result is shown as a dialog with its text; a null result is treated as a
        // connection problem.
        val apiError = RestUtils.getError(throwable)

        if (apiError != null) {
            var message = apiError.toString()
            // An empty error text falls back to the generic unknown-error string.
            if (message.isEmpty()) {
                message = resources.getString(R.string.api_unknown_error)
            }

            // The answer can come after the screen was closed; no dialog is opened on a finished
            // activity then.
            if (BaseActivity.isActivityDestroyed(context)) return
            MaterialDialog.Builder(context).title(R.string.attention).content(message)
                .positiveText(R.string.button_ok).show()
        } else {
            // Recorded in Crashlytics before the connection error is shown.
            FirebaseCrashlytics.getInstance().recordException(throwable)
            ConnectionErrorHandler.show(context, throwable.message)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so events reach this view only while it
        // is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
         EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Runs after initViews, and restApi is needed only once the button is clicked.
        ViewScope.viewScope(getContext()).inject(this)
    }

    override fun onBind(blackInfo: BlackInfoData.BlackInfo) {
    }

    override fun onBind(item: BlackInfoLanding) {
        val promoCode = item.mPromoCodeBlackInfo ?: return

        this.blackInfo = item

        descriptionView.setText(promoCode.description)

        val duration = promoCode.black_duration
        // The plural form and the number both come from the duration; for example, 7 selects the
        // form for 7 and inserts 7.
        durationView.setText(
            resources.getQuantityString(
                R.plurals.plurals_days,
                duration,
                duration
            )
        )

        val hint = promoCode.hint
        // The hint view is only ever shown here, and only for a non-empty hint; otherwise its
        // visibility stays as it was.
        if (hint != null && !hint.isEmpty()) {
            UiUtils.show(promoHintView)
            promoHintView.setText(promoCode.hint)
        }

        // Title and description are hidden when their text is empty; the title text is not set in
        // this class, so it comes from the layout.
        UiUtils.setVisible(titleView.text.length > 0, titleView)
        UiUtils.setVisible(descriptionView.text.length > 0, descriptionView)
    }
}
