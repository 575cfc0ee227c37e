/*
 * Shows the Black subscription landing screen as a RecyclerView whose ConcatAdapter holds the
 * advantages list, plus a header adapter in front of it when promo-code info is present.
 * requestLoadBlackLandingDetails zips an optional promo-code request with the landing request and
 * merges them in JoinBlackLandingInfo. The merged result goes to blackInfoLandingInfoObserver,
 * which stores it and redraws through updateBlackLandingDetails. Event-bus handlers are live only
 * between window attach and detach; they reload on fragment show, retry, trial and subscription
 * events, and start the annual purchase. Every request's error path runs through onSubscribeError,
 * which hides progress and shows either the error view or a dialog.
 */
package ua.telviro.ui.black

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.AppBarLayout
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import retrofit.RetrofitError

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.config.ConfigController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.PromoCodeApply
import ua.telviro.data.rest.entities.api2.PromoCodeBlackInfo
import ua.telviro.data.rest.entities.api2.RequestSubscribeBlack
import ua.telviro.data.rest.entities.api2.ResponseSubscribeBlack
import ua.telviro.data.rest.entities.api2.black.TryBlackAction
import ua.telviro.data.rest.entities.api2.black.landing.Advantage
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.black.annual.BlackButtonBlockView
import ua.telviro.ui.black.header.BlackInfoHeaderView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragment.OnFragmentShowHideEvent
import ua.telviro.ui.main.BaseFragment.OnShowHideProgressEvent
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.PostPaymentFragment
import ua.telviro.ui.tools.BindableHeaderFooterRecyclerAdapter
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ErrorView.RetryClickedEvent
import ua.telviro.ui.view.MKImageView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.RestUtils

/**
 * Of the sign-in callbacks only onSignIn does anything: it sets justLoggedIn so the next load uses
 * the after-login landing endpoint.
 */
class BlackInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle), AuthController.SignListener {

    /**
     * Every use goes through get() and tolerates a null fragment, so the view never keeps its
     * fragment alive.
     */
    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var configController: ConfigController

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var baseActivity: BaseActivity

    /**
     * Assigned only in blackInfoLandingInfoObserver.onNext; readers such as
     * updateBlackLandingDetails and removePromoCode check isInitialized first.
     */
    lateinit var blackInfoLanding: BlackInfoLanding

    /**
     * Set when a purchase or trial starts. It is cleared either by the next successful redraw,
     * which then pushes the buy-success analytics event, or by onSubscribeError.
     */
    var isStartedBuyProcess: Boolean = false

    private var isCardAddActive: Boolean = false
    /**
     * Read from the fragment's "extra_gift_promo_code" argument. A non-empty value makes each load
     * also request the promo code, and it is copied onto every landing result until
     * removePromoCode clears it.
     */
    var giftPromoCode: String? = null

    /**
     * One-shot flag: requestLoadBlackLandingDetails resets it as soon as it picks the after-login
     * endpoint.
     */
    var justLoggedIn: Boolean = false

    // View's
    private lateinit var infoList: RecyclerView
    private lateinit var errorView: View
    private lateinit var blackLogoStateView: MKImageView
    private lateinit var blackToolbar: AppBarLayout

    val blackHeaderAdapter = BlackHeaderAdapter()

    val blackInfoLandingAdapter = BlackInfoLandingAdapter()

    /**
     * Starts with only the advantages adapter; addHeaderAdapter inserts blackHeaderAdapter at
     * index 0 when promo info exists.
     */
    val concatBlackAdapter = ConcatAdapter(blackInfoLandingAdapter)

    private fun initView() {
        infoList = findViewById(R.id.black_info_list)
        errorView = findViewById(R.id.error_view)
        blackLogoStateView = findViewById(R.id.black_state_image)
        blackToolbar = findViewById(R.id.black_toolbar)
        // The list starts at the top, so the toolbar begins flat.
        showShadow(false)
        blackToolbar.setOnClickListener { closeFromToolbar() }
        infoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true once the list has scrolled away from its top, so
                // the toolbar shadow appears only while content sits under it.
                val canScrollVertically = recyclerView.canScrollVertically(-1)
                showShadow(canScrollVertically)
            }

        })
    }

    /**
     * onCompleted is left empty because updateBlackLandingDetails already hides the progress
     * indicator on success.
     */
    val blackInfoLandingInfoObserver: Observer<BlackInfoLanding> = object : Observer<BlackInfoLanding> {
        override fun onCompleted() {

        }

        override fun onError(e: Throwable) {
            onSubscribeError(e)
        }

        override fun onNext(result: BlackInfoLanding) {
            blackInfoLanding = result
            // Overwrites the promo info's gift code with the current field; when the landing
            // carries no promo info, nothing is stored.
            blackInfoLanding.mPromoCodeBlackInfo?.mGiftPromoCode = giftPromoCode
            updateBlackLandingDetails()
        }
    }

    private fun setToolbarBlackLogo(landing: BlackInfoLanding) {
        // An active subscriber's page offers the stop-subscription action, and that state gets the
        // taller active logo height.
        val heightRes = if (landing.pageActionId == TryBlackAction.STOP_BLACK_SUBSCRIPTION)
            R.dimen.black_logo_toolbar_active_height
        else
            R.dimen.black_logo_toolbar_height
        blackLogoStateView.setImageUrl(landing.pageBlackStatusPng)
        // The cast requires this image's parent to be a LinearLayout.
        val layoutParams = blackLogoStateView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = resources.getDimension(heightRes).toInt()
        blackLogoStateView.layoutParams = layoutParams
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateBlackLandingDetails() {
        // Error view and progress are cleared before the initialization check, so callers such as
        // handleLoadError get this cleanup even when no landing is loaded yet.
        UiUtils.hide(errorView)
        EventBus.post(OnShowHideProgressEvent(false))

        if (!this@BlackInfoView::blackInfoLanding.isInitialized) return

        setToolbarBlackLogo(blackInfoLanding)

        // With promo info, the separate header adapter is shown and the advantages adapter's own
        // header is switched off (0). Without it, the built-in header layout is restored and the
        // header adapter is removed, but only if the layout isn't already set, so repeat redraws
        // skip the removal.
        if (blackInfoLanding.mPromoCodeBlackInfo != null) {
            addHeaderAdapter()
            blackInfoLandingAdapter.setHeaderLayoutId(0)
        } else {
            if (blackInfoLandingAdapter.getHeaderLayoutId() != R.layout.black_info_header_view) {
                removeHeaderAdapter()
                blackInfoLandingAdapter.setHeaderLayoutId(R.layout.black_info_header_view)
            }
        }
        // setBlackInfo must come before rebinding, because onBindViewHolder dereferences that
        // landing with !!.
        blackInfoLandingAdapter.setBlackInfo(blackInfoLanding)
        blackInfoLandingAdapter.replaceWith(blackInfoLanding.pageAdvantages)
        // A full refresh also rebinds the header adapter, which reads the newly assigned landing.
        concatBlackAdapter.notifyDataSetChanged()

        if (isStartedBuyProcess) {
            isStartedBuyProcess = false
            // The reloaded page decides the reported outcome: any action other than
            // stop-subscription is reported as an order.
            val isUserOrdered = blackInfoLanding.pageActionId != TryBlackAction.STOP_BLACK_SUBSCRIPTION
            AnalyticsUtils.getHelper().pushBlackBuySuccess(context, isUserOrdered)
        }
        // Checked after every successful redraw, so the disable dialog reappears on each load
        // while the switch is on.
        if (isDisableBlack()) {
            showDisableBlack()
        }
    }

    /**
     * Handles the annual purchase request: on success it pushes bank-payment and yearly analytics
     * and opens the post-payment screen with the returned order and card. Progress is hidden in
     * onCompleted on success, or by onSubscribeError on failure.
     */
    inner class SubscribeBlackObserver : Observer<ResponseSubscribeBlack> {
        override fun onCompleted() {
            EventBus.post(OnShowHideProgressEvent(false))
        }

        override fun onError(e: Throwable) {
            onSubscribeError(e)
        }

        override fun onNext(result: ResponseSubscribeBlack) {
            AnalyticsUtils.getHelper().pushBlackBuyBankPayment(baseActivity)
            AnalyticsUtils.getHelper().pushBlackSubscriptionToAppsFlyer(baseActivity, AnalyticsUtils.BlackType.YEARLY)
            PostPaymentFragment.show(baseActivity, result.order, result.card)
        }
    }

    /**
     * Same success and error flow as SubscribeBlackObserver, without the analytics events.
     */
    inner class UpgradeBlackObserver : Observer<ResponseSubscribeBlack> {
        override fun onCompleted() {
            EventBus.post(OnShowHideProgressEvent(false))
        }

        override fun onError(e: Throwable) {
            onSubscribeError(e)
        }

        override fun onNext(result: ResponseSubscribeBlack) {
            PostPaymentFragment.show(baseActivity, result.order, result.card)
        }
    }

    /**
     * Returns true when RestUtils cannot parse the error (error view, crash log and connection
     * message shown) or when the server error reads as a real message. It returns false only when
     * the dialog falls back to the unknown-error text. Example: an error whose toString() is empty
     * gets the unknown-error text and returns false.
     */
    fun onSubscribeError(e: Throwable): Boolean {
        isStartedBuyProcess = false
        EventBus.post(OnShowHideProgressEvent(false))
        val error = RestUtils.getError(e) ?: run {
            UiUtils.show(errorView)
            FirebaseCrashlytics.getInstance().recordException(e)
            ConnectionErrorHandler.show(context, e.message)
            return true
        }
        val message = error.toString().takeIf { it.isNotEmpty() } ?: resources.getString(R.string.api_unknown_error)
        MaterialDialog.Builder(context)
                .title(R.string.attention)
                .content(message)
                .positiveText(R.string.button_ok)
                .show()
        // The comparison is by text, so a server message equal to the unknown-error string also
        // yields false.
        return message != resources.getString(R.string.api_unknown_error)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must happen before the arguments are read below, because that read goes
        // through the injected baseFragment.
        ViewScope.viewScope(context).inject(this)

        initView()

        baseFragment.get()?.arguments?.let {
            giftPromoCode = it.getString("extra_gift_promo_code")
            // A gift code opened by a signed-out user starts the auth flow on the buy-Black
            // onboarding page; a later sign-in sets justLoggedIn through onSignIn.
            if (giftPromoCode?.isNotEmpty() == true && !authController.authorized()) {
                authController.runAuthenticated(Intent(), SignupPage.ONBO_START_BUY_BLACK)
            }
        }

        infoList.adapter = concatBlackAdapter
    }

    /**
     * Mutates and returns the same landing object with the promo info attached. A null promo
     * leaves the landing without a header; a null landing yields null.
     */
    class JoinBlackLandingInfo : Func2<PromoCodeBlackInfo, BlackInfoLanding, BlackInfoLanding> {
        override fun call(promoCodeBlackInfo: PromoCodeBlackInfo?, blackInfoLanding: BlackInfoLanding?): BlackInfoLanding? {
            blackInfoLanding?.mPromoCodeBlackInfo = promoCodeBlackInfo
            return blackInfoLanding
        }
    }

    /**
     * Clears the code in three places: the loaded landing, the field, and the fragment arguments.
     * Removing the argument keeps a later onFinishInflate from re-reading it.
     */
    fun removePromoCode() {
        if (this::blackInfoLanding.isInitialized) {
            blackInfoLanding.mPromoCodeBlackInfo = null
        }
        giftPromoCode = null
        baseFragment.get()?.arguments?.remove("extra_gift_promo_code")
    }

    // Load
    fun requestLoadBlackLandingDetails() {
        if (isCardAddActive) return
        UiUtils.hide(errorView)
        EventBus.post(OnShowHideProgressEvent(true))

        // The when is on a nullable Boolean, so both null (no code) and false (empty code) fall to
        // else. A failed promo request first shows its error through handleLoadError, then
        // onErrorReturn turns it into null, so zip still emits the landing without a header.
        val observablePromoCodeBlackInfo = when (giftPromoCode?.isNotEmpty()) {
            true -> if (authController.authorized()) {
                restApi.getBlackPromoCode(PromoCodeApply(giftPromoCode))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { e -> handleLoadError(e) }
                        .onErrorReturn { emptyPromoCodeOnError(it) }
            } else {
                // Emits a single null so zip still has a value to pair with the landing.
                Observable.just(null)
            }
            else -> Observable.just(null)
        }

        val blackLanding = if (justLoggedIn) {
            justLoggedIn = false
            restApi.getBlackInfoLandingAfterLogin(true)
        } else {
            restApi.getBlackInfoLanding()
        }

        // zip emits once both sources have emitted. A landing-request error skips handleLoadError
        // and reaches the observer's onError.
        Observable.zip(observablePromoCodeBlackInfo, blackLanding, JoinBlackLandingInfo())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(blackInfoLandingInfoObserver)
    }

    /**
     * A recognised promo failure (true) drops the code and redraws the current landing without it.
     * The error view is hidden afterwards, even when onSubscribeError just showed it, because the
     * landing request is still running.
     */
    private fun handleLoadError(e: Throwable) {
        if (onSubscribeError(e)) {
            removePromoCode()
            updateBlackLandingDetails()
        }
        UiUtils.hide(errorView)
    }

    private fun closeAndShowCampaigns() {
        finishFragment()
        // The campaigns tab is addressed by its enum ordinal.
        EventBus.post(MainActivity.RequestShowContainerEvent(TabFragments.CAMPAIGNS.ordinal))
    }

    fun subscribe() {
        // Marks the purchase so the next successful landing redraw reports buy success.
        isStartedBuyProcess = true
        val progressEvent = OnShowHideProgressEvent(true)
        EventBus.post(progressEvent)

        val request = RequestSubscribeBlack(RequestSubscribeBlack.SubscribeType.BLACK)
        restApi.subscribeBlack(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscribeBlackObserver())
    }

    private fun closeFromToolbar() {
        finishFragment()
    }

    /**
     * Replaces a failed promo request's result so the zip still completes.
     */
    private fun emptyPromoCodeOnError(@Suppress("UNUSED_PARAMETER") e: Throwable): PromoCodeBlackInfo? {
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to the window, so bus handlers run only while the view is attached.
        EventBus.register(this)
        // A cold start resumes the fragment before its window attaches, so its show event came before this registration
        if (baseFragment.get()?.let { it.isResumed && !it.isHidden } == true) requestLoadBlackLandingDetails()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    fun onFragmentShowHideEvent(event: OnFragmentShowHideEvent) {
        val fragment = baseFragment.get()

        // Only a show event for a visible fragment counts as a page view and triggers a reload.
        if (event.isShow && this::baseFragment.isInitialized && fragment != null && !fragment.isHidden) {
            AnalyticsUtils.getHelper().pushViewBlack(context)
            requestLoadBlackLandingDetails()
        }
    }

    @Subscribe
    fun onRetryClickedEvent(event: RetryClickedEvent) {
        val fragment = baseFragment.get()

        // Retry events raised from another context's error view are ignored.
        if (!event.isAnotherContext(context) && fragment != null && !fragment.isHidden) {
            requestLoadBlackLandingDetails()
        }
    }

    @Subscribe
    fun onTryBlackSubscribed(event: BlackInfoHeaderView.Companion.TryBlackSubscribed) {
        val fragment = baseFragment.get()

        if (fragment != null && !fragment.isHidden) {
            // The reload's redraw then pushes the buy-success analytics and clears this flag.
            isStartedBuyProcess = true
            AnalyticsUtils.getHelper().pushBlackSubscriptionToAppsFlyer(baseActivity, AnalyticsUtils.BlackType.TRIAL)
            requestLoadBlackLandingDetails()
        }
    }

    @Subscribe
    fun onBlackSubscribed(event: BlackSubscribed) {
        val fragment = baseFragment.get()

        if (fragment != null && !fragment.isHidden) {
            requestLoadBlackLandingDetails()
        }
    }

    @Subscribe
    fun onBuyItemSelectEventNew(event: BlackButtonBlockView.Companion.OnBuyItemSelectEventAnnual) {
        AnalyticsUtils.getHelper().pushBlackBuy(context, true)
        subscribe()
    }

    /**
     * Marker event with no data; a posted instance triggers a reload through onBlackSubscribed.
     */
    class BlackSubscribed

    override fun onSignIn(profileInfo: ProfileInfo) {
        // No reload happens here; the flag only changes which endpoint the next load calls.
        justLoggedIn = true
    }

    override fun onValidateError(e: ValidationException) {
    }

    override fun onSignFailure(retrofitError: RetrofitError) {
    }

    override fun onSignOut() {}

    /**
     * Reports false until the config controller has been injected.
     */
    private fun isDisableBlack(): Boolean =
        if (this::configController.isInitialized) {
            configController.getSwitcher(ConfigController.DISABLE_BLACK)
        } else {
            false
        }

    private fun showDisableBlack() {
        val fragment = DisableBlackDialogFragment()
        // Confirming the dialog closes this screen and switches to the campaigns tab.
        fragment.setDisableBlackListener { closeAndShowCampaigns() }
        fragment.show(BaseActivity.get(context).supportFragmentManager, DisableBlackDialogFragment.TAG)
    }

    /**
     * Item views implementing this receive the whole landing in addition to their own advantage
     * item.
     */
    interface BindableBlackInfo {
        fun onBind(item: BlackInfoData.BlackInfo)
        fun onBind(item: BlackInfoLanding)
    }

    /**
     * Uses the item layout for advantages, no header (0) and the rules layout as footer.
     */
    class BlackInfoLandingAdapter(blackInfoLanding: BlackInfoLanding? = null)
        : BindableHeaderFooterRecyclerAdapter<Advantage>(
        R.layout.new_black_info_item_view,
        0,
        R.layout.new_black_info_rules_view
    ) {

        private var mBlackInfoLanding: BlackInfoLanding? = blackInfoLanding

        fun setBlackInfo(blackInfoLanding: BlackInfoLanding?) {
            mBlackInfoLanding = blackInfoLanding
        }

        override fun onBindViewHolder(holder: BindableRecyclerAdapter.BindableViewHolder<Advantage>, position: Int) {
            super.onBindViewHolder(holder, position)

            val view = holder.itemView
            if (view is BindableBlackInfo) {
                // Requires setBlackInfo or a constructor landing before any bind; the !! throws
                // otherwise.
                view.onBind(mBlackInfoLanding!!)
            }
        }

        init {
            // Items are filled only when a landing with a non-null advantages list is passed in.
            blackInfoLanding?.let { info ->
                if (info.pageAdvantages != null) replaceWith(mBlackInfoLanding?.pageAdvantages)
            }
        }
    }

    private fun addHeaderAdapter() {
        // The header adapter gets the current landing before being placed first, above the
        // advantages.
        blackHeaderAdapter.blackInfoLanding = blackInfoLanding
        concatBlackAdapter.addAdapter(0, blackHeaderAdapter)
    }

    private fun removeHeaderAdapter() = concatBlackAdapter.removeAdapter(blackHeaderAdapter)

    private fun finishFragment() {
        // Does nothing when the context has no MainActivity or navigation controller.
        MainActivity.getMainActivity(context)?.navigationFragmentController?.removeFragment(baseFragment.get())
    }

    private fun showShadow(isShow: Boolean) {
        // The integer resource is used directly as the elevation value; 0 removes the shadow.
        val elevation = if (isShow) resources.getInteger(R.integer.app_bar_elevation).toFloat() else 0f
        ViewCompat.setElevation(blackToolbar, elevation)
    }
}
