/*
 * Shows a paged list of brands, filtered by an alphabet tab strip, and lets the user toggle brand
 * subscriptions. After inflation the view injects its dependencies and builds a grid list and a
 * header pager. It then loads the alphabet and the first page together by zipping two RestApi
 * calls, and the view itself receives the result as their Observer. Later pages are appended when
 * the adapter posts a LoadMoreEvent, with mOffset as the cursor, while choosing a letter, pressing
 * back or signing out resets mOffset and reloads. Subscription toggles are sent at once when
 * authorized; otherwise they are packed into an auth intent that onResult replays after login.
 */
package ua.telviro.ui.brands

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.squareup.otto.Subscribe

import javax.inject.Inject

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.RequestIntentFactory
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.BrandsLanding
import ua.telviro.data.rest.entities.api2.BrandsLandingAlphabet
import ua.telviro.data.rest.entities.api2.brands.BrandsSubscriptionResponse
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.app_review.MarketReviewDialogFragment
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.push.PushNotificationFragment
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.tools.LoadMoreSpanSizeLookup
import ua.telviro.ui.tools.OnBackPressHandler
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.RecyclerViewHeader
import ua.telviro.ui.view.grid.AutoFitGridItemDecoration
import ua.telviro.ui.view.grid.CalculateSpanCount
import ua.telviro.ui.view.tabs.CustomTabViewProvider
import ua.telviro.utils.RestUtils

import java.lang.ref.WeakReference

class BrandsView : LinearLayout, OnBackPressHandler, Observer<Pair<BrandsLandingAlphabet, BrandsLanding>>, SmartTabLayout.OnTabClickListener {

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var navigationController: NavigationFragmentController

    @Inject
    lateinit var mAuthController: AuthController

    /**
     * The letter that filters the list. Null means all brands, which uses the grid layout and
     * shows the header.
     */
    private var mCurrentLetter: String? = null
    /**
     * Paging cursor passed to getBrandsLanding. Null requests a first page and marks a load as not
     * a load-more; after each load it becomes the adapter's itemCount minus one.
     */
    private var mOffset: Int? = null

    lateinit var mList: RecyclerView
    lateinit var mProgressView: View
    lateinit var mErrorView: View
    lateinit var mHeader: RecyclerViewHeader
    lateinit var mHeaderTab: SmartTabLayout

    /**
     * Set once a deferred subscription has been replayed after login, which allows
     * onBrandsItemRequestSubscribtionEvent to offer the push-notification prompt.
     */
    private var isFromLogin: Boolean = false
    private lateinit var mCalculateSpanCount: CalculateSpanCount
    private var mAdapter: BrandsAdapter? = null
    private var mHeaderAdapter: BrandsAdapter.HeaderAdapter? = null
    /**
     * The pager is not added to any layout here; it only feeds the SmartTabLayout. Because it is
     * held weakly, onNext stops syncing the selected tab once the pager has been collected.
     */
    private var mTabViewPager: WeakReference<ViewPager>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must come before refreshBrandsLanding, which uses mRestApi, and initViews must
        // run before any use of mList or mHeader.
        ViewScope.viewScope(context).inject(this)
        initViews()
        mList.setHasFixedSize(false)
        mList.itemAnimator = null
        // The span calculator must exist before setupBrandsList, which reads its span count for
        // the GridLayoutManager.
        mCalculateSpanCount = CalculateSpanCount(
            mList,
            OnBrandsSpanCountChangedListener(
                this@BrandsView.mList,
                this@BrandsView.mHeader
            ),
            R.layout.landing_brands_list_item, 0
        )
        mList.addItemDecoration(
            GridItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.app_distance_normal)
            )
        )
        // The list starts in grid mode with the all-brands item layout, which matches
        // mCurrentLetter being null.
        setupBrandsList(R.layout.landing_brands_list_item, true)

        mHeaderAdapter = BrandsAdapter.HeaderAdapter(
            context
        )

        val pager = ViewPager(context)
        mTabViewPager = WeakReference(pager)
        pager.adapter = mHeaderAdapter
        mHeaderTab.setCustomTabView(
            CustomTabViewProvider(
                context,
                R.layout.landing_brands_header_list_item
            )
        )
        mHeaderTab.setViewPager(pager)
        refreshBrandsLanding()
    }

    /* ==== on event ==== */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with onDetachedFromWindow, so events posted while the view is
        // detached are not handled.
        mHeaderTab.setOnTabClickListener(this)
        EventBus.register(this)
    }

    @Subscribe
    fun onResult(e: BaseActivity.ResultEvent) {
        val authIntent = mAuthController.getAuthIntent(e)
        // Only results that carry a BRAND_SUBSCRIPTION auth intent are handled. createExecutor
        // reads back the extras that toIntent wrote, and the request is fired without handling its
        // result.
        if (authIntent != null && AuthResultIntentType.from(authIntent) === AuthResultIntentType.BRAND_SUBSCRIPTION) {
            SubscribeIntentFactory.createExecutor(mAuthController.getAuthIntent(e)!!)
                .fromIntent(mRestApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmptyObserver())
            isFromLogin = true;
            MarketReviewDialogFragment.showAppReview(MainActivity.getMainActivity(context))
        }
    }

    @Subscribe
    fun onRetry(e: ErrorView.RetryClickedEvent) {
        // Every error view posts RetryClickedEvent, so events from another context are ignored.
        // The reload runs only while BrandsFragment is the current fragment.
        if (e.isAnotherContext(context)) {
            return
        }
        MainActivity.getMainActivity(context)?.currentFragment.let {
            if (it is BrandsFragment) {
                UiUtils.hide(mErrorView)
                UiUtils.show(mProgressView)
                refreshBrandsLanding()
            }
        }
    }

    @Subscribe
    fun onFragmentShowHideEvent(e: BaseFragment.OnFragmentShowHideEvent) {
        // Each time BrandsFragment is shown again, the cached subscription flag of every loaded
        // item is cleared to null and all rows are rebound.
        if ("BrandsFragment" != e.get() || !e.isShow) return

        mAdapter?.let {
            if (it.getSource() == null) return

            it.getSource().forEach { item -> item.mIsSubscribed = null }
            mAdapter!!.notifyItemRangeChanged(0, mAdapter!!.itemCount)
        }
    }

    @Subscribe
    fun onItemClickEvent(e: BrandsAdapter.OnItemClickEvent) {
        LandingFragment.show(context, "brand", e.get()?.name, null)
    }

    @Subscribe
    fun onBrandsItemRequestSubscribtionEvent(e: BrandsItemView.OnBrandsItemRequestSubscribtionEvent) {
        // Nothing happens for users who are not authorized. Otherwise the server is asked for this
        // one brand's state, and BrandsSubscribeObserver writes the answer back into the item.
        if (!mAuthController.authorized()) return
        mRestApi.getBrandSubscription(listOf(e.get().item!!.name), 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BrandsSubscribeObserver(e.get().item!!, this))
        // The push-notification prompt is offered only after a subscription replayed from login,
        // and only while this view is on screen.
        if (isFromLogin && isShown) {
            if (PushNotificationFragment.mustShow(context)) {
                PushNotificationFragment.show(
                    context,
                    navigationController.currentTabContainer
                )
            }
        }
    }

    @Subscribe
   fun onItemSubscribeClickEvent(e: BrandsItemView.OnItemSubscribeClickEvent) {
        // createSerializer captures the state before the toggle below, so fromIntent removes the
        // subscription if the item was subscribed and adds one otherwise.
        e.get()?.item?.let { item ->
            val subscribeIntentFactory = SubscribeIntentFactory.createSerializer(
                item
            )
            if (mAuthController.authorized()) {
                subscribeIntentFactory.fromIntent(mRestApi)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EmptyObserver())

                // false means this click subscribes. A null state does not trigger the prompt.
                if (item.mIsSubscribed == false) {
                    if (PushNotificationFragment.mustShow(context)) {
                        PushNotificationFragment.show(
                            context,
                            navigationController.currentTabContainer
                        )
                    }
                }

                MarketReviewDialogFragment.showAppReview(MainActivity.getMainActivity(context))
            } else {
                // Without a session, the serialized intent goes to runAuthenticated and returns
                // through onResult after a successful login.
                mAuthController
                    .runAuthenticated(
                        subscribeIntentFactory.toIntent(),
                        BaseActivity.get(context),
                        SignupPage.ONBO_START_BRAND_SUB
                    )
            }
            // The flag flips in both branches before any response arrives: true becomes false, and
            // false or null becomes true.
            item.mIsSubscribed = item.mIsSubscribed != true
            mAdapter!!.notifyItemChanged(mAdapter!!.getItemPosition(item))
        }
    }

    @Subscribe
    fun onSignedInEvent(e: AuthController.SignedInEvent) {
        if (mAdapter != null) mAdapter!!.notifyDataSetChanged()
    }

    @Subscribe
    fun onRequestLoadMore(e: BindableLoadMoreRecyclerAdapter.LoadMoreEvent) {
        // Fetches the next page for the current letter, starting from mOffset. Failures are passed
        // on as null, which onLoadBrandsLanding treats as a failed page.
        mRestApi.getBrandsLanding(mCurrentLetter, mOffset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BrandsLanding> {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    onLoadBrandsLanding(null)
                }

                override fun onNext(data: BrandsLanding) {
                    onLoadBrandsLanding(data)
                }
            })
    }

    @Subscribe
    fun onSignedInEvent(e: AuthController.SignOutEvent) {
        // Clears paging and reloads the current letter from its first page.
        mOffset = null
        refreshBrandsLanding()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHeaderTab.setOnTabClickListener(null)
        EventBus.unregister(this)
    }

    override fun onTabClicked(position: Int) {
        val headerAdapter = mHeaderAdapter
        // Tab 0 means all brands; any other position filters by that header item, for example tab
        // 3 selects the letter at index 3. Paging then restarts from the first page.
        mCurrentLetter = if (position == 0 || headerAdapter == null) {
            null
        } else headerAdapter.getItem(position)
        mOffset = null
        refreshBrandsLanding()
    }

    override fun onBackPressed(): Boolean {
        val letter = mCurrentLetter
        // If a letter filter is active, back clears it, reloads all brands and consumes the press.
        // With no filter it returns false and leaves back handling to the caller.
        if (letter !== null) {
            mCurrentLetter = null
            mOffset = null
            refreshBrandsLanding()
            return true
        }
        return false
    }

    /* ==== on data read ==== */
    override fun onNext(data: Pair<BrandsLandingAlphabet, BrandsLanding>?) {
        // The page is applied first, using the current mOffset. The header then shows the alphabet
        // and selects the tab for mCurrentLetter, or tab 0 when there is no letter. A letter
        // missing from the alphabet gives indexOf -1, which leaves the pager position unchanged.
        data?.let { pair ->
            onLoadBrandsLanding(pair.second)
            mHeaderAdapter?.let { adapter ->
                adapter.replaceWith(pair.first?.items)
                var i = if (TextUtils.isEmpty(mCurrentLetter)) {
                    0
                } else {
                    adapter.getAll().indexOf(mCurrentLetter)
                }
                mTabViewPager?.get()?.let { pager ->
                    if (i >= 0) pager.currentItem = i
                    mHeaderTab.setViewPager(pager)
                }
            }

            UiUtils.hide(mProgressView)
            UiUtils.hide(mErrorView)
            UiUtils.show(mHeaderTab)
            // The header is visible only in all-brands mode.
            UiUtils.setVisible(TextUtils.isEmpty(mCurrentLetter), mHeader)
        }
    }

    override fun onError(e: Throwable) {
        UiUtils.hide(mHeader)
        UiUtils.hide(mProgressView)
        UiUtils.show(mErrorView)
        // Errors that RestUtils.getError recognises are shown in a dialog. Any other throwable is
        // recorded in Crashlytics and shown through ConnectionErrorHandler.
        val error = RestUtils.getError(e)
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

    override fun onCompleted() {
    }

    private fun initViews() {
        mList = findViewById(R.id.list)
        mHeader = findViewById(R.id.header)
        mHeaderTab = findViewById(R.id.header_list)
        mErrorView = findViewById(R.id.error_view)
        mProgressView = findViewById(R.id.progress_view)
    }

    private fun onLoadBrandsLanding(data: BrandsLanding?) {
        // Nothing happens until setupBrandsList has created the adapter.
        mAdapter ?: return
        // A non-empty page re-enables the load-more footer, and an empty or null page disables it.
        // If mOffset is set, the call was a load-more, so the adapter is told the load failed and
        // nothing else changes.
        if (data?.items?.isNotEmpty() == true) {
            mAdapter!!.setDisableFooter(false)
        } else {
            mAdapter!!.setDisableFooter(true)
            // a failed or empty page while loading more
            if (mOffset != null) {
                mAdapter!!.onLoadMoreError()
                return
            }
        }
        val layoutId =
            if (TextUtils.isEmpty(mCurrentLetter)) R.layout.landing_brands_list_item else R.layout.landing_brands_list_sub_item
        // Switching between all brands and a letter changes the item layout. setupBrandsList then
        // builds a fresh adapter: a grid for all brands, a linear list for a letter.
        if (mAdapter!!.getItemLayoutId() != layoutId) {
            setupBrandsList(layoutId, TextUtils.isEmpty(mCurrentLetter))
        }
        // A first-page load replaces everything now in the adapter. A load-more, or a first load
        // into an empty adapter, appends instead.
        if (mOffset == null && mAdapter!!.itemCount > 0) {
            mAdapter!!.replaceWith(data?.items?.let { ArrayList(it) }, 0, mAdapter!!.itemCount)
        } else mAdapter!!.appendLoadedMore(data?.items?.let { ArrayList(it) })
        // For example, 30 items after the load give an mOffset of 29, and an empty adapter resets
        // it to null.
        mOffset = if (!mAdapter!!.isEmpty()) mAdapter!!.itemCount - 1 else null
    }

    /* ==== data load ==== */
    private fun refreshBrandsLanding() {
        val alphabetObservable = mRestApi.getBrandsLandingAlphabet()
        val landingObservable = mRestApi.getBrandsLanding(mCurrentLetter, mOffset)
        // Zipping makes onNext receive the alphabet and the page together. If either request
        // fails, onError gets the error and neither result is applied.
        Observable.zip(alphabetObservable, landingObservable) { alphabet: BrandsLandingAlphabet?, landing: BrandsLanding? ->
            Pair<BrandsLandingAlphabet, BrandsLanding>(
                alphabet,
                landing
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)
    }

    /* ==== ui utils ==== */
    private fun setupBrandsList(layoutId: Int, grid: Boolean) {
        // The old adapter and header are detached before the layout manager changes. The new
        // adapter is set only after its layout manager is in place.
        mList.adapter = null
        mHeader.detach()
        mAdapter = BrandsAdapter(layoutId)
        if (grid) {
            val layoutManager = GridLayoutManager(
                context,
                mCalculateSpanCount.getSpanCount()
            )
            mList.layoutManager = layoutManager
            // The span lookup is bound to this new adapter, so it is rebuilt every time
            // setupBrandsList replaces the adapter.
            layoutManager.spanSizeLookup = LoadMoreSpanSizeLookup(
                layoutManager,
                mAdapter!!
            )
        } else {
            mList.layoutManager = LinearLayoutManager(context)
        }
        mList.adapter = mAdapter
        if (grid) {
            // The header is attached only in grid mode and is hidden otherwise.
            mHeader.attachTo(mList)
        }
        UiUtils.setVisible(grid, mHeader)
    }

    /**
     * When the computed span count changes, this reattaches the header and requests a layout. The
     * list and header are held weakly, and nothing happens once either is gone or the list no
     * longer uses a grid.
     */
    class OnBrandsSpanCountChangedListener(
        list: RecyclerView,
        header: RecyclerViewHeader
    ) : CalculateSpanCount.OnSpanCountChangedUpdateImpl(list) {
        private val mRecyclerView =
            WeakReference(list)
        private val mHeader =
            WeakReference(header)

        override fun onSpanCountChanged(spanCount: Int) {
            super.onSpanCountChanged(spanCount)
            val list = mRecyclerView.get()
            val header = mHeader.get()
            if (header != null && list != null && list.layoutManager is GridLayoutManager) {
                header.attachTo(list)
                list.requestLayout()
            }
        }
    }

    class BrandsSubscribeObserver(
        private val mItem: BrandsLanding.BrandItemLanding,
        view: BrandsView
    ) : Observer<BrandsSubscriptionResponse?> {
        private val mView: WeakReference<BrandsView> =
            WeakReference<BrandsView>(view)

        override fun onCompleted() {}
        override fun onNext(data: BrandsSubscriptionResponse?) {
            var state: Boolean? = null
            // A missing response, or a brand absent from the response map, leaves state null,
            // which is stored as false.
            data?.items?.let {
                state = it.get(mItem.name)
            }
            mItem.mIsSubscribed = state == true
            val view = mView.get()
            // The view is held weakly, so a response that arrives after the view is gone only
            // updates the item.
            if (view != null) {
                view.mAdapter!!.notifyItemChanged(view.mAdapter!!.getItemPosition(mItem))
            }
        }

        override fun onError(e: Throwable) {
        }

    }

    /**
     * Holds a brand name and its current subscription state. fromIntent runs the matching request
     * now; toIntent packs the same data into an Intent for replay after login, and createExecutor
     * reads it back.
     */
    class SubscribeIntentFactory private constructor(
        private val mBrandName: String?,
        private val mIsSubscribed: Boolean
    ) :
        RequestIntentFactory<Void> {
        override fun fromIntent(restApi: RestApi): Observable<Void> {
            // A subscribed brand gets a remove request, and any other brand gets a set request.
            return if (mIsSubscribed) restApi.removeBrandSubscription(
                mBrandName, 1
            ) else restApi.setBrandSubscription(mBrandName, 1)
        }

        override fun toIntent(): Intent {
            return Intent()
                .putExtra(
                    "EXTRA_INTENT_TYPE",
                    AuthResultIntentType.BRAND_SUBSCRIPTION
                )
                .putExtra(EXTRA_BRAND_NAME, mBrandName)
                .putExtra(EXTRA_BRAND_IS_SUBSCRIBED, mIsSubscribed)
        }

        companion object {
            private const val EXTRA_BRAND_NAME = "EXTRA_BRAND_NAME"
            private const val EXTRA_BRAND_IS_SUBSCRIBED = "EXTRA_BRAND_IS_SUBSCRIBED"

            @JvmStatic
            fun createExecutor(intent: Intent): SubscribeIntentFactory {
                return SubscribeIntentFactory(
                    intent.getStringExtra(EXTRA_BRAND_NAME),
                    intent.getBooleanExtra(EXTRA_BRAND_IS_SUBSCRIBED, false)
                )
            }

            @JvmStatic
            fun createSerializer(brandItemLanding: BrandsLanding.BrandItemLanding): SubscribeIntentFactory {
                return SubscribeIntentFactory(
                    brandItemLanding.name,
                    brandItemLanding.mIsSubscribed == true
                )
            }
        }
    }

    /**
     * Adds mListGridSpacing only on the grid's outer edges. The base class computes offsets as if
     * the container were two spacings narrower; then the first column gains the spacing on the
     * left and the last column on the right. For example, a spacing of 16 on a 360 px width lays
     * the items out over 328 px. With a single column only the left spacing is added, because the
     * two checks are exclusive.
     */
    class GridItemDecoration(
        private val mListGridSpacing: Int
    ) :
        AutoFitGridItemDecoration(0) {
        public override fun updateItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
            containerWidth: Int,
            spanCount: Int,
            position: Int
        ) {
            super.updateItemOffsets(
                outRect,
                view,
                parent,
                state,
                containerWidth - mListGridSpacing * 2,
                spanCount,
                position
            )
            if (mCurrentColumn == 0) {
                outRect.left += mListGridSpacing
            } else if (mCurrentColumn == spanCount - 1) {
                outRect.right += mListGridSpacing
            }
        }

    }

    /**
     * Ignores every result and error of requests whose outcome this view does not follow.
     */
    class EmptyObserver : Observer<Void?> {
        override fun onCompleted() {
        }

        override fun onError(e: Throwable) {
        }

        override fun onNext(v: Void?) {}
    }
}
