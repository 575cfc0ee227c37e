/*
 * Shows one brand from a landing section and lets the user toggle a subscription to it.
 * onBindSection gets the brand item from the LandingLoader, fills the views and keeps the item in
 * mBrandItem. Both buttons lead to subscribeAction. When the user is authorized it sends the
 * request at once; otherwise it hands the request to the auth controller, and onResult replays it
 * after sign-in through the event bus. On completion, SubscribeObserver updates the stored flag,
 * the buttons and the brand list. Bus registration follows the window attach and detach cycle, so
 * results posted while the view is detached are not received.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.text.HtmlCompat

import com.squareup.otto.Subscribe

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.BrandsLanding
import ua.telviro.data.rest.entities.api2.LandingSectionBrand
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.wishlist.brands.UpdateBrand
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.brands.BrandsView
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.push.PushNotificationFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ExpandableTextView
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.view.TitleToolbar
import ua.telviro.ui.wishlist.brands.SubBrandsFragment

class BrandSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), BindLandingSection<LandingSectionBrand> {

    @Inject
    lateinit var mRestApi: RestApi
    @Inject
    lateinit var mAuthController: AuthController
    @Inject
    lateinit var mTitleToolbar: TitleToolbar
    @Inject
    lateinit var navigationController: NavigationFragmentController

    /**
     * Set only by onBindSection. Until then, subscribeAction and setSubscribedState return without
     * doing anything.
     */
    private var mBrandItem: BrandsLanding.BrandItemLanding? = null
    private var mImageView: MKImageView? = null
    private var mImageViewTop: MKImageView? = null
    private var mTextView: ExpandableTextView? = null
    private var mBrandName: MKTextView? = null

    private var mSubscribeBtn: MKTextView? = null

    private var mUnsubscribeBtn: MKTextView? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Injection has to happen before any bind or click, because those read the lateinit
        // fields.
        ViewScope.viewScope(context).inject(this)

        initViews()

        mImageView?.hideOnLoadError = true
    }

    private fun initViews() {
        mBrandName = findViewById(R.id.landing_brand_name) as MKTextView?
        mImageView = findViewById(R.id.landing_brand_image) as MKImageView?
        mImageViewTop = findViewById(R.id.landing_brand_image_top) as MKImageView?
        mTextView = findViewById(R.id.landing_brand_expand_description) as ExpandableTextView?
        mSubscribeBtn = findViewById(R.id.landing_brand_subscribe) as MKTextView?
        mUnsubscribeBtn = findViewById(R.id.landing_brand_unsubscribe) as MKTextView?

        mSubscribeBtn?.setOnClickListener { subscribeAction() }
        // Both buttons call the same action. The direction comes from the stored flag, not from
        // which button was tapped.
        mUnsubscribeBtn?.setOnClickListener { subscribeAction() }
    }

    private fun subscribeAction() {
        val brandItem = mBrandItem ?: return

        val serializer = BrandsView.SubscribeIntentFactory.createSerializer(brandItem)

        if (mAuthController.authorized()) {
            // A null or false flag counts as unsubscribed, so a tap subscribes; only true leads to
            // unsubscribing.
            val subscribe = brandItem.mIsSubscribed != true

            // The request runs on the io scheduler, and its result is delivered on the main
            // thread, where the observer touches views.
            serializer.fromIntent(mRestApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscribeObserver(subscribe))
        } else {
            // When not authorized, the request is packed into an intent for runAuthenticated, and
            // onResult picks it up again.
            val authIntent = serializer.toIntent()

            mAuthController.runAuthenticated(
                authIntent,
                BaseActivity.get(context),
                SignupPage.ONBO_START_BRAND_SUB
            )
        }
    }


    /**
     * subscribe is the state applied on completion. onError and onNext are empty, so a failed
     * request leaves both the flag and the UI unchanged.
     */
    inner class SubscribeObserver(private val subscribe: Boolean) : Observer<Void> {

        override fun onCompleted() {
            setSubscribedState(subscribe)
            // The push prompt is considered only after subscribing, and only while this view is
            // shown.
            if (subscribe && isShown) {
                if (PushNotificationFragment.mustShow(context)) {
                    val tabFragments: TabFragments = navigationController.currentTabContainer
                    PushNotificationFragment.show(context, tabFragments)
                }
            }
        }

        override fun onError(e: Throwable) {

        }

        override fun onNext(aVoid: Void?) {

        }
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent) {
        // Every activity result posted while attached arrives here; a null auth intent means the
        // result is not ours, and it is ignored.
        val authIntent = mAuthController.getAuthIntent(event) ?: return

        val type = AuthResultIntentType.from(authIntent)
        if (type === AuthResultIntentType.BRAND_SUBSCRIPTION) {
            // A replayed request is always treated as a subscription, whatever the brand's
            // previous flag was.
            BrandsView.SubscribeIntentFactory.createExecutor(authIntent)
                .fromIntent(mRestApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscribeObserver(true))
        }
    }

    /**
     * @param subscribeState - новое состояние подписки на бренд (актуально после нажатия на кноку подписки)
     */
    private fun setSubscribedState(subscribeState: Boolean) {
        val brandItem = mBrandItem ?: return

        // Updates the bound item itself, so a later rebind with the same object shows the new
        // state.
        brandItem.mIsSubscribed = subscribeState

        updateSubscriptionUI(subscribeState)

        // обновить в списке
        val updateBrand = UpdateBrand(brandItem.name, brandItem.mIsSubscribed ?: false)

        // Lets a brand list update the entry that matches by name.
        EventBus.postToUi(SubBrandsFragment.Companion.UpdateBrandSubscription(updateBrand))
    }

    private fun updateSubscriptionUI(subscribeState: Boolean) {
        // The start icon is shown only when subscribed; 0 means no drawable in that position.
        mBrandName?.setCompoundDrawablesWithIntrinsicBounds(
            if (subscribeState) R.drawable.ic_wish_active else 0,
            0, 0, 0
        )

        // Exactly one of the two buttons is visible at a time.
        UiUtils.setVisible(!subscribeState, mSubscribeBtn)
        UiUtils.setVisible(subscribeState, mUnsubscribeBtn)
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionBrand, sectionPos: Int) {
        val brand = landingLoader.getBrandsLanding(section)
        // With no brand data for this section, the whole view is hidden.
        if (brand == null) {
            UiUtils.hide(this)
            return
        }

        mBrandItem = brand

        UiUtils.show(this)

        // The title is set only when the toolbar's title is empty, so a later bind does not
        // overwrite an existing title.
        if (mTitleToolbar.textTitle.text.isEmpty()) {
            mTitleToolbar.setToolbarTitle(brand.name)
        }

        // With no image URL, the top image's visibility is left unchanged.
        if (!section.imgMobile.isNullOrEmpty()) {
            UiUtils.show(mImageViewTop)
            mImageViewTop?.setImageUrl(section.imgMobile)
        }

        UiUtils.show(mImageView)
        mImageView?.setImageUrl(brand.logo)

        val descText = brand.description
        // A null or empty description is assigned as is; any other text is parsed as HTML with
        // flags 0 (legacy mode).
        mTextView?.text = if (descText.isNullOrEmpty()) descText else HtmlCompat.fromHtml(descText, 0)

        mBrandName?.text = brand.name

        // A null flag is shown as unsubscribed.
        updateSubscriptionUI(brand.mIsSubscribed == true)
    }
}
