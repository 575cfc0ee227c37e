/*
 * Hosts the product landing sections in a vertical scroll view. showSectionsEvent inflates each
 * supported, visible section into mContent and binds it. Every scrollTo and over-scroll passes
 * through calculateScrollY, which tracks the last section that has fully come into view. It also
 * drives showPriceLiveData from the summary section's price position and fades the toolbar when a
 * gallery comes first. Fields are injected in onFinishInflate, before any toolbar access. Bus
 * events (load failures, review errors) are received only between attach and detach.
 */
package ua.telviro.ui.product.landing.fragment.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ua.telviro.data.rest.entities.api2.LandingBaseSection
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.OverScroller
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import javax.inject.Inject
import kotlin.math.max
import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.api2.product.landing.ProductLandingData
import ua.telviro.data.rest.entities.api2.product.sections.chat.Chat
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.landing.loader.SupportedLandingSection
import ua.telviro.ui.landing.sections.DividerSectionView
import ua.telviro.ui.product.ProductTitleToolbar
import ua.telviro.ui.product.ViewScope
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.review.ProductSectionViewReviewNew
import ua.telviro.ui.product.landing.sections.summary.ProductSectionViewSummary
import ua.telviro.ui.product.landing.sections.supplier.ProductSectionViewSupplier
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.ui.tools.OnBackPressHandler
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.RestUtils

class ProductLandingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs), OnBackPressHandler {

    /**
     * Found in onFinishInflate and null before that, which is why most methods check it or return
     * early.
     */
    var mContent: LinearLayout? = null
    var ageRestrictionBg: View? = null

    @Inject
    lateinit var mProductTitleToolbar: ProductTitleToolbar

    @Inject
    lateinit var profileController: ProfileController

    /**
     * Holds the parent class's private mScroller, read by reflection. It stays null when that
     * field is missing or cannot be read.
     */
    private var parentScroller: OverScroller? = null

    private var chat: Chat? = null
    private var isGalleryFirstSection = false
    /**
     * Once set to true it is never reset here, and from then on handlePriceVisibility stops
     * switching the price flag.
     */
    private var showPriceAlways = false
    /**
     * Is true only while super.onLayout runs with an unchanged layout. During that time
     * calculateScrollY returns the raw value and skips the section scan.
     */
    private var ignoreScrollCalculationOnLayoutNotChange = false

    /**
     * Receives true when the summary price is scrolled under the toolbar or starts below the first
     * screen, and false when the price becomes visible again.
     */
    var showPriceLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var resultEvent: BaseActivity.ResultEvent? = null

    /**
     * Set by setAnchor("reviews") and cleared by any touch. While it is true, each measure pass of
     * a shown view scrolls to the review section.
     */
    var scrollToAnchor = false

    /**
     * Holds a weak reference, so a section removed from the layout can still be collected.
     */
    private var firstVisibleChild = WeakReference<View>(null)

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection has to come first, because later steps and scroll callbacks use
        // mProductTitleToolbar.
        initViewScope()

        mContent = findViewById(R.id.product_landing_content)
        ageRestrictionBg = findViewById(R.id.age_restriction_bg)

        parentScroller = findParentScroller()

        // Returning false leaves the touch to the scroll view. Clearing the flag stops onMeasure
        // from pulling the user back to the reviews after they start scrolling.
        setOnTouchListener { _, _ ->
            if (scrollToAnchor) {
                scrollToAnchor = false
            }
            false
        }
    }

    private fun findParentScroller(): OverScroller? {
        val m: Field = try {
            // The superclass is NestedScrollView. getDeclaredField throws when the field is
            // absent, and that case returns null.
            val field = ProductLandingView::class.java.superclass.getDeclaredField("mScroller")
            checkNotNull(field)
            field
        } catch (t: Throwable) {
            return null
        }
        // The accessibility flag is switched only if it was off, and the finally block restores it
        // whether or not the read succeeds.
        val accessible = m.isAccessible
        if (!accessible) m.isAccessible = true
        try {
            val o = m[this]
            if (o is OverScroller) return o
        } catch (t: Throwable) {
            // ignore
        } finally {
            if (!accessible) m.isAccessible = false
        }
        return null
    }

    /**
     * Shows the error text in a dialog, then leaves the screen through the activity's back
     * handling.
     */
    private fun backPressed(error: ApiResultError) {
        MaterialDialog.Builder(context)
            .title(R.string.error_title)
            .content(error.toString())
            .positiveText(R.string.button_ok)
            .show()
        // dumb root navigation by backPressed
        val baseActivity = BaseActivity.get(context)
        baseActivity.onBackPressed()
    }

    fun initViewScope() {
        val viewScope = ViewScope.viewScope(context)!!
        viewScope.inject(this)
    }

    override fun fling(velocityY: Int) {
        val container = firstVisibleChild.get()
        if (container != null) {
            // Example: if the tracked section's top is 800 and scrollY is 800, the fling is
            // dropped. At scrollY 0 the fling always goes through.
            if (container.top == scrollY && scrollY != 0) {
                // disable fling for nested scroll
                return
            }
        }
        super.fling(velocityY)
    }

    private fun calculateScrollY(scrollY: Int): Int {
        if (ignoreScrollCalculationOnLayoutNotChange) {
            return scrollY
        }

        // Negative positions from over-scrolling above the top are treated as 0.
        val y = max(scrollY, 0)

        if (childCount == 1 && getChildAt(0) is ViewGroup) {
            val umbrellaView = getChildAt(0) as ViewGroup

            val parentSpace = height - paddingTop - paddingBottom
            val count = umbrellaView.childCount
            for (i in 0 until count) {
                val view = umbrellaView.getChildAt(i)
                if (view != null) {
                    // Because a view's top never exceeds its bottom, the test reduces to the
                    // bottom lying within the viewport's lower edge. Example: with parentSpace
                    // 1000 and y 300, a bottom of 1250 qualifies and 1350 does not. Children are
                    // scanned in order, so the reference ends on the last qualifying child.
                    // shown() fires for each qualifying child that differs from the reference at
                    // the moment it is checked.
                    val topSection = view.top <= parentSpace + y && view.bottom <= parentSpace + y
                    if (topSection && firstVisibleChild.get() !== view) {
                        (view as? BindProductLandingSection<*>)?.shown()
                        firstVisibleChild = WeakReference(view)
                    }
                    // Price tracking runs only when this A/B check returns false. Failures are
                    // recorded instead of thrown, so scrolling carries on.
                    if (!FirebaseHelper.abBuyButtonTest()) {
                        runCatching {
                            if (view is ProductSectionViewSummary) {
                                handlePriceVisibility(view, y, parentSpace)
                            }
                        }.onFailure {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                    }
                }
            }
        }
        return y
    }

    private fun handlePriceVisibility(summaryView: ProductSectionViewSummary, scrollY: Int, parentSpace: Int) {
        // At the top of the page, if the price already starts below the visible height (for
        // example a price top of 1100 with parentSpace 1000), the price is shown permanently.
        if (scrollY == 0) {
            if (!showPriceAlways && summaryView.getPriceTopPosition() > parentSpace) {
                // if the price is displayed under the buttons buy and favorites, show it always
                showPriceAlways = true
                showPriceLiveData.postValue(true)
                ProductSectionViewSummary.priceShown = false
            }
        }

        if (!showPriceAlways) {
            val aboveToolbar = mProductTitleToolbar.height
            // priceShown is shared through the summary class, so each change of state is posted
            // only once. Example: with a toolbar height of 150 and a price top in the window of
            // 120, 120 - 150 ≤ 0, so true is posted.
            if (ProductSectionViewSummary.priceShown && summaryView.getPriceTopInWindow() - aboveToolbar <= 0) {
                showPriceLiveData.postValue(true)
                ProductSectionViewSummary.priceShown = false
            } else if (!ProductSectionViewSummary.priceShown && summaryView.getPriceTopPosition() - aboveToolbar > 0) {
                showPriceLiveData.postValue(false)
                ProductSectionViewSummary.priceShown = true
            }
        }
    }

    /**
     * True while the viewport's top has passed the first review section's top and the viewport's
     * bottom is still inside that section. Example: with top 2000, height 1500 and parentSpace
     * 1000, scrollY from 2000 to 2500 returns true. Only the first review section is checked.
     */
    fun isDisableScrollByReviewSectionView(scrollY: Int): Boolean {
        val umbrellaView = mContent ?: return false
        val parentSpace = height - paddingTop - paddingBottom
        val count = umbrellaView.childCount
        for (i in 0 until count) {
            val view = umbrellaView.getChildAt(i)
            if (isReviewSectionView(view)) {
                if (view != null) {
                    return parentSpace + scrollY >= view.top &&
                            view.height + scrollY >= view.bottom &&
                            parentSpace + scrollY <= view.bottom
                }
                break
            }
        }
        return false
    }

    private fun isReviewSectionView(view: View?): Boolean {
        // Uses an exact class match, so subclasses do not count, unlike the is check in onMeasure.
        return view != null && ProductSectionViewReviewNew::class.java == view.javaClass
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isShown) {
            if (scrollToAnchor) {
                try {
                    val umbrellaView = mContent ?: return
                    val count = umbrellaView.childCount
                    for (i in 0 until count) {
                        if (umbrellaView.getChildAt(i) is ProductSectionViewReviewNew) {
                            // The target lies one toolbar height above the section top.
                            // isDisableScrollByReviewSectionView needs scrollY at or past that
                            // top, so it does not block this scroll.
                            scrollTo(0, umbrellaView.getChildAt(i).top - mProductTitleToolbar.height)
                            setTitleBarAlpha(255)
                            break
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Makes the toolbar transparent and jumps to the top before clearing, so the next content
     * starts from a reset state.
     */
    fun removeAllView() {
        if (mContent != null) {
            setTitleBarAlpha(0)
            fullScroll(View.FOCUS_UP)
            mContent!!.removeAllViews()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The flag covers any scrollTo made inside super.onLayout, and it is cleared right after.
        ignoreScrollCalculationOnLayoutNotChange = !changed
        super.onLayout(changed, l, t, r, b)
        ignoreScrollCalculationOnLayoutNotChange = false
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, calculateScrollY(scrollY), clampedX, clampedY)

        if (isGalleryFirstSection) {
            // Uses the raw scrollY. For example, 100 gives alpha 100, and anything at 255 or above
            // gives a fully opaque toolbar.
            setTitleBarAlpha(scrollY)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // Blocks scrolling while the review section fills the view. The check uses the requested
        // y, before it is adjusted.
        if (isDisableScrollByReviewSectionView(y)) {
            // disable scroll while the review section fills the view
            return
        }
        super.scrollTo(x, calculateScrollY(y))
    }

    private fun setTitleBarAlpha(scrollY: Int) {
        val titleContent = mProductTitleToolbar.findViewById<View>(R.id.mk_title_content).background
        if (titleContent == null) {
            return
        }
        val shadow = mProductTitleToolbar.findViewById<View>(R.id.toolbar_shadow).background
        // Example: scrollY 128 gives background alpha 128 and title alpha about 0.5. Elevation
        // appears only at 255.
        val alpha = scrollY.coerceIn(0, 255)
        titleContent.alpha = alpha
        shadow?.alpha = alpha
        val textTitle = mProductTitleToolbar.textTitle
        textTitle?.alpha = (alpha / 255f)
        mProductTitleToolbar.elevation =
            (if (alpha == 255) mProductTitleToolbar.defaultElevation else 0).toFloat()
    }


    fun setMargins() {
        // The top margin becomes the toolbar height, and the left, right and bottom margins are
        // kept. This is used when the first section is not a gallery.
        val mlp = (layoutParams as? MarginLayoutParams) ?: return
        val lp = layoutParams as FrameLayout.LayoutParams
        mlp.setMargins(lp.leftMargin, mProductTitleToolbar.getToolbarHeight(), lp.rightMargin, lp.bottomMargin)
        requestLayout()
    }

    override fun onBackPressed(): Boolean {
        // Asks the direct children from last to first. The first one that handles the press stops
        // the loop.
        for (i in (childCount - 1) downTo 0) {
            val v = getChildAt(i)
            if (v is OnBackPressHandler) {
                if ((v as OnBackPressHandler).onBackPressed()) {
                    return true
                }
            }
        }
        return false
    }

    fun refresh() {
        if (mContent != null) {
            mContent!!.removeAllViews()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister in onDetachedFromWindow, so bus events arrive
        // only while the view is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        // Detaching also drops every section view.
        if (mContent != null) {
            mContent!!.removeAllViews()
        }
    }

    @Subscribe
    fun onShowErrorEvent(event: ProductSectionViewReviewNew.Companion.ShowError?) {
        // Only ApiResultError payloads produce a snackbar, and any other payload is ignored.
        if (event != null && event.get() as? ApiResultError != null) {
            // TODO dialog for api error
            MaterialDialogHelper.showSnackbar(
                mContent!!, event.get().toString(), ERROR_SNACKBAR_DURATION
            )
        }
    }

    @Subscribe
    fun onLandingLoadFailEvent(event: LandingLoader.OnLandingLoadFailEvent?) {
        if (!isShown) return
        var error: ApiResultError? = null
        // If the failure maps to an ApiResultError, the error dialog is shown and the user is sent
        // back. Otherwise the throwable is recorded, and the method continues only for connection
        // errors.
        if (event != null) error = RestUtils.getError(event.get().error)
        if (error == null) {
            var message: String? = null
            if (event?.get()?.error != null) {
                FirebaseCrashlytics.getInstance().recordException(event.get().error!!)
                if (!ConnectionErrorHandler.isConnectionError(event.get().error!!.message)) return
            }
            if (event != null) message = event.get().error?.message
            ConnectionErrorHandler.show(context, message)
            // The one-element array feeds the vararg of UiUtils.show. The inflated error view then
            // replaces all sections.
            val views = arrayOfNulls<View>(1)
            views[0] = LayoutInflater.from(context)
                .inflate(R.layout.mk_error_white_view, mContent, false)
            UiUtils.show(*views)
            removeAllView()
            mContent?.addView(views[0])
        } else {
            backPressed(error)
        }
    }

    fun setChatInfo(chat: Chat?) {
        this.chat = chat
    }

    fun setAnchor(anchor: String?) {
        // Any other value, including null, leaves scrollToAnchor unchanged.
        if ("reviews" == anchor) {
            scrollToAnchor = true
        }
    }

    /**
     * Добавление секций на экран
     *
     * @param productLandingResponse
     * @param productId
     */
    fun showSectionsEvent(productLandingResponse: ProductLandingData, productId: String) {
        // The local copy lets the callbacks below use a non-null content container.
        val mContent = this.mContent ?: return
        mContent.removeAllViews()
        val inflater = LayoutInflater.from(this.context)
        // index counts only sections actually added. Hidden, unsupported, failed or tablet-gallery
        // sections do not advance it, so the index-0 setup repeats until a section is added.
        var index = 0
        for (section in productLandingResponse.sections) {
            if (section.hide) {
                continue
            }
            if (DeviceUtils.isTabletInProductCart(context)) {
                if (section.type == SupportedLandingSection.PRODUCT_GALLERY.sectionType) {
                    continue
                }
            }

            // margin for first section
            if (index == 0) {
                isGalleryFirstSection =
                    section.type == SupportedLandingSection.PRODUCT_GALLERY.sectionType

                if (!isGalleryFirstSection) {
                    setMargins()
                    setTitleBarAlpha(255)
                }
            }

            // replace STORY with PRODUCT_STORIES
            if (section.type == SupportedLandingSection.STORY.sectionType) {
                // Changes the type inside the response object itself, not in a copy.
                section.type = SupportedLandingSection.PRODUCT_STORIES.sectionType
            }

            // get supported section
            val supportedSection: SupportedLandingSection? =
                SupportedLandingSection.findByType(section.type!!)
            // A layoutId of 0 means there is no layout for that type, so the section is skipped.
            if (supportedSection == null || supportedSection.layoutId == 0) continue

            try {
                val v = inflater.inflate(supportedSection.layoutId, mContent, false)

                // The view is added before binding, so the removal callback can take it out again.
                // After a removal, removeDividers merges the dividers left next to each other.
                mContent.addView(v)
                if (v is ProductSectionViewSupplier) {
                    chat?.let { v.setChatInfo(it) }
                }

                if (v is BindProductLandingSection<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (v as BindProductLandingSection<LandingBaseSection>).onBindSection(section, index, productId) {
                        mContent.removeView(v)
                        removeDividers()
                    }
                }
            } catch (e: Throwable) {
                // Recorded failures skip the section without advancing index.
                FirebaseCrashlytics.getInstance().recordException(e)
                continue
            }

            index++
        }

        // пользователь с другого виджета перешел на страницу добавления отзыва
        showAddReviewFragment()
    }

    fun setResultEvent(resultEvent: BaseActivity.ResultEvent?) {
        this.resultEvent = resultEvent
    }

    /**
     * Handles the result event once: it is cleared afterwards, even when no review section is
     * found or opening fails.
     */
    private fun showAddReviewFragment() {
        if (resultEvent == null || mContent == null) {
            return
        }
        try {
            val childCount = mContent!!.childCount
            for (i in 0 until childCount) {
                val view = mContent!!.getChildAt(i)
                if (view is ProductSectionViewReviewNew) {
                    view.openAddComment(resultEvent!!)
                }
            }
        } catch (ignored: Exception) {
        }
        resultEvent = null
    }

    private fun removeDividers() {
        if (mContent == null) {
            return
        }
        try {
            var cursor = 0
            while (cursor < mContent!!.childCount) {
                // Collapses each run of dividers to its last one. Example: [A, D, D, D, B] becomes
                // [A, D, B]. A single divider at the end stays.
                if (cursor < mContent!!.childCount - 1 && mContent!!.getChildAt(cursor) is DividerSectionView) {
                    while (cursor + 1 < mContent!!.childCount && mContent!!.getChildAt(cursor + 1) is DividerSectionView) {
                        mContent!!.removeViewAt(cursor)
                    }
                }
                cursor++
            }
        } catch (ignored: Exception) {
        }
    }

    companion object {
        /**
         * Snackbar duration in milliseconds.
         */
        private const val ERROR_SNACKBAR_DURATION = 3000

        const val SHOWN_VIEW = "PLandingView shown"
    }
}
