/*
 * A scrolling landing screen that fills one content column with section views built from the
 * sections of a loaded landing, and adjusts scroll positions so product-list and campaign sections
 * snap to their own top. Inflation injects dependencies, finds the content column and reads the
 * parent scroller by reflection. Attaching registers on the event bus and either renders the
 * loaded data or shows a progress view; later load success, failure and retry events rebuild the
 * column. Every scroll position from scrollTo and onOverScrolled passes through calculateScrollY,
 * which stops inner scrollers, drives promo banner playback and pins snapping sections. When
 * nothing renders, or a non-connection failure arrives, the screen hands off to a web view page.
 */
package ua.telviro.ui.landing

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ua.telviro.data.rest.entities.api2.LandingBaseSection
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.OverScroller
import androidx.core.widget.NestedScrollView
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.CommonUtils
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.api2.LandingSectionSupplier
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.landing.loader.SupportedLandingSection
import ua.telviro.ui.landing.sections.BindLandingSection
import ua.telviro.ui.landing.sections.GallerySectionView
import ua.telviro.ui.landing.sections.ProductListSectionView
import ua.telviro.ui.landing.sections.SupplierSectionView
import ua.telviro.ui.landing.sections.TopProductListSectionView
import ua.telviro.ui.landing.sections.main.banner.PromoBannerSectionView
import ua.telviro.ui.landing.sections.main.campaign.CurrentCampaignsSectionView
import ua.telviro.ui.landing.sections.main.subscribe.SubscribeSectionView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.OnBackPressHandler
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.TitleToolbar
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.RestUtils
import ua.telviro.utils.extentions.smoothScrollTo

/**
 * Back presses are offered to direct children that handle them; getMaxScrollY expects the single
 * direct child to carry FrameLayout.LayoutParams.
 */
open class LandingView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs), OnBackPressHandler {

    // Only read once, in initViewScope; everything else uses mLandingLoader.
    @Inject lateinit var landingLoader: LandingLoader
    // Must be set before attach, because onAttachedToWindow reads it immediately.
    lateinit var mLandingLoader: LandingLoader
    @Inject
    lateinit var mBaseActivity: BaseActivity
    // Weak reference, so setTitle sees a null fragment once it is collected.
    @Inject lateinit var mFragment: WeakReference<BaseFragment>
    @Inject lateinit var mTitleToolbar: TitleToolbar
    private lateinit var mContent: LinearLayout
    // Stays null when reflection fails, and then forceStopScrolling does nothing.
    private var mParentScroller: OverScroller? = null
    // The content child that held the last computed scroll position; weak so removed section views
    // are not kept alive.
    private var mFirstVisibleChild: WeakReference<View?> = WeakReference(null)
    // Carries gallery adjacency between iterations of the section loop in
    // onLandingLoadSuccessEvent.
    private var isPreviousSectionGallery: Boolean = false
    // True only while onLayout runs with unchanged bounds, making calculateScrollY return its
    // input untouched.
    private var mIgnoreScrollCalculationOnLayoutNotChange = false

    // Largest reachable scroll offset, for example a 3000 px child with no margins in a 1000 px
    // view with no padding gives 2000; a shorter child gives 0.
    private fun getMaxScrollY(): Int {
        if (childCount > 0) {
            val child = getChildAt(0)
            val lp = child.layoutParams as FrameLayout.LayoutParams

            val childSize = child.height + lp.topMargin + lp.bottomMargin
            val parentSpace = height - paddingTop - paddingBottom
            return Math.max(0, childSize - parentSpace)
        }
        return 0
    }

    /**
     * Reads the private scroller of the parent [NestedScrollView] through reflection
     */
    private fun getParentScroller(): OverScroller? {
        var scroller: OverScroller? = null
        // The field is looked up on the direct superclass of the runtime class; a missing field or
        // any other failure returns null.
        val superClassFields: Field = try {
            val superClass = this.javaClass.superclass
            superClass?.getDeclaredField("mScroller") ?: return null
        } catch (none: Throwable) {
            return scroller
        }
        // Accessibility is switched on only for the read and restored in finally, even when get
        // throws.
        val accessible = superClassFields.isAccessible
        if (!accessible) superClassFields.isAccessible = true
        try {
            val o = superClassFields.get(this)
            if (o is OverScroller) {
                scroller = o
            }
        } catch (none: Throwable) {
            // Ignore
        } finally {
            if (!accessible) superClassFields.isAccessible = false
        }
        return scroller
    }

    // Maps a requested scroll position to the one actually applied, and updates section state as a
    // side effect.
    private fun calculateScrollY(scrollY: Int): Int {
        var scrollY = scrollY
        // A layout pass that did not move anything must not trigger snapping or playback changes.
        if (mIgnoreScrollCalculationOnLayoutNotChange) return scrollY
        if (scrollY < 0) scrollY = 0
        if (childCount == 1 && getChildAt(0) is ViewGroup) {
            val parent = getChildAt(0) as ViewGroup
            // Only a real move that reaches the top (0) or the bottom bound stops inner scrollers;
            // for example, with a bound of 2000, going from 1900 to 2000 stops them.
            if (this.scrollY != scrollY && (scrollY <= 0 || scrollY >= getMaxScrollY())) {
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    if (isProductListSectionView(child)) {
                        //Stop inner scrolling when the scroll reaches a bound
                        (child as ProductListSectionView).forceStopScroller()
                    }
                    if (isCurrentCampaignsSectionView(child)) {
                        (child as CurrentCampaignsSectionView).forceStopScroller()
                    }
                }
            }
            // Walks the sections top to bottom and stops at the first one whose bounds contain
            // scrollY; promo banners before it are still updated.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // resume promo playback above its top, pause it once scrolled past its middle
                if (isPromoBannerSectionView(child)) {
                    // With a banner spanning 500 to 900, positions below 500 resume playback,
                    // positions above 700 pause it, and positions in between leave it unchanged.
                    if (scrollY < child.top) {
                        (child as PromoBannerSectionView).resumePlay()
                    }
                    if (scrollY > (child.bottom + child.top) / 2) {
                        (child as PromoBannerSectionView).pausePlay()
                    }
                }
                // Bounds are inclusive, so at an edge shared by two sections the upper one wins.
                if (child != null && scrollY >= child.top && scrollY <= child.bottom) {
                    val oldChild = mFirstVisibleChild.get()
                    if (oldChild != child) {
                        //force STOP Scroller if only first visible child is ProductListSectionView or CurrentCampaignSectionView
                        if (isProductListSectionView(oldChild) || isCurrentCampaignsSectionView(oldChild)) {
                            // Scrolling up while leaving a product or campaign section: the fling
                            // is aborted and the position pinned to that section's top, for
                            // example old top 1200, current 1250, requested 1150 gives 1200.
                            if (this.scrollY >= scrollY && oldChild != null) {
                                if (this.scrollY != oldChild.top) {
                                    forceStopScrolling(oldChild)
                                    scrollY = oldChild.top
                                }
                            }
                        }
                        //scroll immediately to child top only if current view is product list or CurrentCampaignsSectionView
                        mFirstVisibleChild = WeakReference(child)
                        // Scrolling down into a product or campaign section pins to its top, for
                        // example top 1200, current 1100, requested 1210 gives 1200.
                        val wantScrollViewIsProductSection = mFirstVisibleChild.get()
                        if ((isProductListSectionView(wantScrollViewIsProductSection) || isCurrentCampaignsSectionView(wantScrollViewIsProductSection))
                                && this.scrollY <= scrollY && this.scrollY != child.top) {
                            forceStopScrolling(child)
                            scrollY = child.top
                        }
                    }
                    // Only the first containing section is considered.
                    break
                }
            }
        }
        return scrollY
    }

    /**
     * Aborts the animation of the parent [NestedScrollView] scroller
     */
    private fun forceStopScrolling(scrollToChildView: View) {
        // Aborting the parent animation stops the fling from moving on past the pinned position;
        // the view argument is not used.
        mParentScroller?.abortAnimation()
    }

    // While a section is pinned, its inner content takes the gesture instead of the outer fling.
    override fun fling(velocityY: Int) {
        val firstChild = mFirstVisibleChild.get()
        if (firstChild != null) {
            // no fling while the first visible child is held at the scroll position
            if (firstChild.top != scrollY || scrollY == 0) {
                super.fling(velocityY)
            }
        } else {
            super.fling(velocityY)
        }
    }

    override fun scrollTo(scrollX: Int, scrollY: Int) {
        // Programmatic scrolls, including the deep-link anchor listener's, get the same snapping
        // as user scrolls.
        super.scrollTo(scrollX, calculateScrollY(scrollY))
    }

    private fun initViews() {
        mContent = findViewById(R.id.landing_content)
    }

    // Open so a subclass can provide another scope; any override must still set mLandingLoader.
    open fun initViewScope() {
        ViewScope.viewScope(context).inject(this)
        mLandingLoader = landingLoader
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        // A loader that already finished is rendered directly; the null event skips the loader
        // identity check.
        if (mLandingLoader.isLoadedSuccessfully) {
            onLandingLoadSuccessEvent(null)
        } else {
            // The progress view is added only to an empty column, so a reattach does not stack
            // spinners.
            if (mContent.childCount == 0) {
                val layoutInflater = LayoutInflater.from(context)
                mContent.addView(layoutInflater.inflate(R.layout.mk_progress_view, mContent, false))
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Children are asked from last to first, and the first one that consumes the press ends
        // the search.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child is OnBackPressHandler) {
                if (child.onBackPressed()) {
                    return true
                }
            }
        }
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching drops the anchor listener and the bus subscription and clears the column, so
        // the next attach rebuilds from loader state.
        removeGlobalLayoutListener()
        EventBus.unregister(this)
        mContent.removeAllViews()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection runs first; the parent scroller is read once here and reused for the life of
        // the view.
        initViewScope()
        initViews()
        mParentScroller = getParentScroller()
    }


    @Subscribe
    open fun onLandingLoadFailEvent(failEvent: LandingLoader.OnLandingLoadFailEvent?) {
        // Failures are ignored while the view is not shown.
        if (!isShown) return
        val error: ApiResultError? = if (failEvent != null) RestUtils.getError(failEvent.get().error) else null

        // An error the REST helper turns into an API result shows a dialog and leaves the screen;
        // anything else is recorded and shown locally.
        if (error != null) {
            backPressed(error)
        } else {
            if (failEvent != null && failEvent.get() != null && failEvent.get().error != null) {
                FirebaseCrashlytics.getInstance().recordException(failEvent.get().error!!)

                // Non-connection errors first try the web page handoff; if it succeeds, no error
                // view is shown.
                if (!ConnectionErrorHandler.isConnectionError(failEvent.get().error?.message) && showWebViewLanding()) {
                    return
                }
            }
            ConnectionErrorHandler.show(context, failEvent?.get()?.error?.message)
            val layoutInflater = LayoutInflater.from(context)
            val error = layoutInflater.inflate(R.layout.mk_error_white_view, mContent, false)
            UiUtils.show(error)
            // The error view replaces whatever the column held, the progress view included.
            removeAllView()
            mContent.addView(error)
        }
    }

    @Subscribe
    open fun onLandingLoadSuccessEvent(successEvent: LandingLoader.OnLandingLoadSuccessEvent?) {
        if (successEvent != null) {
            // Events from another loader instance are ignored.
            if (mLandingLoader != successEvent.get()) return
        }
        mContent.removeAllViews()
        // The gallery flag is reset so the first gallery of a fresh build gets its top padding.
        isPreviousSectionGallery = false
        val layoutInflater = LayoutInflater.from(context)
        setTitle()
        // Counts only sections that were inflated and bound without throwing, so hidden, skipped
        // or failed sections take no index.
        var sectionIndex = 0
        for (baseSection in mLandingLoader.landing?.sections ?: emptyList()) {
            if (baseSection.hide) {
                continue
            }
            // Supplier data is sent to the fragment as two events and gets no section view.
            if (baseSection.type == SupportedLandingSection.SUPPLIER.sectionType) {
                //supplier data goes to the fragment instead of a section view
                EventBus.postToUi(SupplierLandingFragment.OnFollowersCountEvent(mLandingLoader.landing?.subscription_count ?: 0))
                val supplier = baseSection as LandingSectionSupplier
                EventBus.postToUi(SupplierLandingFragment.OnShowBrandInfoEvent(supplier))
                continue
            }

            val section: SupportedLandingSection? = baseSection.type?.let { SupportedLandingSection.findByType(it) }

            // Unknown types, or types with no layout, are dropped without error.
            if (section == null || section.layoutId == 0) {
                continue //skip section
            }

            var addedView: View? = null
            try {
                val view = layoutInflater.inflate(section.layoutId, mContent, false)
                mContent.addView(view)
                addedView = view

                // Only the first product list that is not a top product list is anchored, and only
                // for a filters deep link.
                if (isFromDeeplinkWithAnchor() && anchorGlobalLayoutListener == null && view is ProductListSectionView && view !is TopProductListSectionView) {
                    anchorGlobalLayoutListener = createGlobalLayoutListener(view)
                    viewTreeObserver.addOnGlobalLayoutListener(anchorGlobalLayoutListener)
                }
                if (view is BindLandingSection<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (view as BindLandingSection<LandingBaseSection>).onBindSection(mLandingLoader, baseSection, sectionIndex)
                }
                // Limits these sections to the current height of this view.
                if (isProductListSectionView(view))
                    (view as ProductListSectionView).setMaxHeight(height)
                if (isCurrentCampaignsSectionView(view))
                    (view as CurrentCampaignsSectionView).setMaxHeight(height)

                // In a run such as gallery, gallery, list, only the first gallery gets top
                // padding.
                if (isCurrentGallerySectionView(view)) {
                    if (!isPreviousSectionGallery) {
                        (view as GallerySectionView).setTopPadding()
                    }
                    isPreviousSectionGallery = true
                } else {
                    isPreviousSectionGallery = false
                }
                sectionIndex++
            } catch (e: Throwable) {
                // A failed section is removed and recorded, and the loop goes on with the next
                // one.
                addedView?.let { mContent.removeView(it) }
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }

        // Show Browser strategy
        if (mContent.childCount <= 0) {
            // An empty column after the loop means nothing could render natively.
            showWebViewLanding()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Set only for the duration of the parent layout, where scrollTo may be called with
        // unchanged bounds.
        mIgnoreScrollCalculationOnLayoutNotChange = !changed
        super.onLayout(changed, l, t, r, b)
        mIgnoreScrollCalculationOnLayoutNotChange = false
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // Touch drags and flings apply their offsets through this method, so user scrolling gets
        // the same snapping.
        super.onOverScrolled(scrollX, calculateScrollY(scrollY), clampedX, clampedY)
    }

    @Subscribe
    open fun onRetry(retryEvent: ErrorView.RetryClickedEvent) {
        if (retryEvent.isAnotherContext(context)) {//this is not your business
            return
        }
        // Retry only reloads while a landing fragment is the current fragment.
        val fragment = MainActivity.getMainActivity(context)?.currentFragment
        if (fragment !is LandingFragment) {
            return
        }

        reLoad()
    }

    @Subscribe
    open fun onScrollEvent(scrollToTopEvent: SubscribeSectionView.Companion.ScrollToTop) {
        // Smooth-scrolls to the first subscribe section and ignores any later ones.
        for (i in 0..mContent.childCount - 1) {
            val child = mContent.getChildAt(i)
            if (isSubscribeSectionView(child)) {
                this.smoothScrollTo(child)
                break
            }
        }
    }

    fun reLoad() {
        // A retry does nothing once landing data exists.
        if (mLandingLoader.landing == null) {
            refresh()
        }
    }

    // Starts a load and shows progress; the success or failure event replaces the progress view
    // later.
    fun refresh() {
        mLandingLoader.load()
        mContent.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        mContent.addView(layoutInflater.inflate(R.layout.mk_progress_view, mContent, false))
    }

    fun removeAllView() {
        mContent.removeAllViews()
    }

    // At most one anchor listener exists; it is non-null only while a deep-link anchor scroll is
    // active.
    private var anchorGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch ends the anchoring, so the user's own scrolling is not overridden on the next
        // layout pass.
        removeGlobalLayoutListener()//remove deep link layout listener if touch event detected
        return super.dispatchTouchEvent(ev)
    }

    private fun removeGlobalLayoutListener() {
        anchorGlobalLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
            anchorGlobalLayoutListener = null
        }
    }

    private fun createGlobalLayoutListener(view: View): ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every global layout pass, keeping the section at the top while the content above
        // it changes height.
        return ViewTreeObserver.OnGlobalLayoutListener {
            scrollTo(0, view.top)
        }
    }

    open fun backPressed(error: ApiResultError) {
        // The dialog is shown and the activity is sent back at once, without waiting for the
        // dialog to be dismissed.
        MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(error.toString())
                .positiveText(R.string.button_ok)
                .show()

        val baseActivity = BaseActivity.get(context)
        baseActivity.onBackPressed()
    }

    open fun setTitle() {
        val landingData = mLandingLoader.landing
        setTitle(landingData?.name)
    }

    fun setTitle(title: String?) {
        // A non-null title is ignored in a supplier landing fragment; a null title always reaches
        // the toolbar.
        if (title != null && mFragment.get() is SupplierLandingFragment) return
        mTitleToolbar.setToolbarTitle(title)
    }

    // Returns true only after opening the web page and removing the current landing fragment.
    private fun showWebViewLanding(): Boolean {
        val activity = MainActivity.getMainActivity(context)
        if (activity == null) return false
        val fragment = activity.currentFragment
        if (fragment!= null && fragment.arguments != null && fragment is LandingFragment) {
            val category = fragment.arguments?.getString("_extra_landing_category");
            val name = fragment.arguments?.getString("_extra_landing_name")
            // A landing name is required; without it the native error view stays.
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            if (!TextUtils.isEmpty(category)) {
                // Only the brand and supplier categories map to a page path; any other category
                // refuses the handoff.
                if (category != "brand" && category != "supplier") {
                    return false
                }
                WebViewFragment.show(context, "https://shop.example/" + category + "/" + name + "/");
            } else {
                // Without a category, the name is joined onto the mobile page path.
                WebViewFragment.show(context, CommonUtils.concatWithChar('/', "https://shop.example/m/", name!!));
            }
            activity.navigationFragmentController?.removeFragment(fragment);

            return true
        }
        return false
    }

    private fun isFromDeeplinkWithAnchor(): Boolean {
        val fragment = MainActivity.getMainActivity(context)?.currentFragment
        // True only for a landing fragment whose anchor argument equals filters exactly.
        return fragment is LandingFragment
                && fragment.arguments?.containsKey("_extra_landing_anchor") == true
                && fragment.arguments?.getString("_extra_landing_anchor") == "filters"
    }

    private fun isFragmentHidden(): Boolean {
        return mFragment.get() == null
                || mFragment.get()?.isHidden == true
                || mBaseActivity.isDestroyed
                || mBaseActivity.isActivityPaused
    }

    // Exact class comparison: a subclass instance does not match, and null never matches.
    private fun isProductListSectionView(view: View?) =
            view != null && ProductListSectionView::class.java == view.javaClass

    private fun isCurrentCampaignsSectionView(view: View?) =
            view != null && CurrentCampaignsSectionView::class.java == view.javaClass

    private fun isPromoBannerSectionView(child: View?) =
            child != null && PromoBannerSectionView::class.java == child.javaClass

    private fun isCurrentGallerySectionView(view: View?) =
            view != null && GallerySectionView::class.java == view.javaClass

    private fun isSupplierSectionView(view: View?) =
            view != null && SupplierSectionView::class.java == view.javaClass

    private fun isSubscribeSectionView(view: View?) =
            view != null && SubscribeSectionView::class.java == view.javaClass
}
