/*
 * Full-screen swipeable gallery of product images. start and buildIntent pack the URLs, start
 * index, share data and product key into intent extras, and onCreate reads them back after the
 * views exist. On each page change the adapter learns the current page, only the visible
 * TouchImageView keeps an image and the others are cleared. The screen closes through the close
 * button, the back key or a tap outside the image.
 */
package ua.telviro.ui.product.preview

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.bank.ImagePreviewInstaller
import com.bank.ImagePreviewOptions
import com.bank.ImagePreviewPosition

import dagger.ObjectGraph

import org.parceler.Parcels

import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.product.Share
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.PageIndicator
import ua.telviro.utils.AnalyticsUtils

open class ProductImagePreviewActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    private lateinit var pagerPreview: ViewPager
    private lateinit var indicatorPreview: PageIndicator
    private lateinit var indicatorContainer: View
    private lateinit var adapter: ProductImagesAdapter
    private lateinit var shareView: View

    /**
     * Open so subclasses can swap the layout, but any layout must still provide the ids that
     * initViews and setOnClickListeners look up.
     */
    open fun getLayoutId(): Int {
        return R.layout.new_product_image_preview_activity
    }

    private fun initViews() {
        pagerPreview = findViewById(R.id.pager_preview)
        indicatorPreview = findViewById(R.id.indicator_preview)
        indicatorContainer = findViewById(R.id.indicator_container)
        shareView = findViewById(R.id.share)
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        findViewById<View>(R.id.close).setOnClickListener { onCloseClicked() }
        shareView.setOnClickListener { onShareClicked() }
    }

    /**
     * Click close button
     */
    private fun onCloseClicked() {
        onBackPressed()
    }

    /**
     * Click share button
     */
    private fun onShareClicked() {
        share?.apply {
            doit(this@ProductImagePreviewActivity)
        }
    }

    private fun setupAdapter() {
        // A missing image list becomes an empty pager, and a missing rebuild flag defaults to
        // false.
        val images = intent.getStringArrayListExtra(EXTRA_IMAGES) ?: ArrayList()
        val skipRebuild = intent.getBooleanExtra(EXTRA_SKIP_REBUILDING, false)
        adapter = ProductImagesAdapter(
            activity = this,
            imageUrls = images,
            skipRebuilding = skipRebuild
        )
        pagerPreview.adapter = adapter
        indicatorPreview.setViewPager(pagerPreview)
        // The indicator is hidden only for exactly one image; an empty list leaves it visible.
        if (images.size == 1) {
            UiUtils.hide(indicatorContainer)
        }
        // The listener is added before currentItem is set. With a start index such as 2,
        // onPageSelected then fires and moves the adapter's current page to 2 before any page view
        // is created. For index 0 the adapter's default already matches.
        pagerPreview.addOnPageChangeListener(this)
        pagerPreview.currentItem = intent.getIntExtra(EXTRA_SELECTED_IMAGE, 0)
    }

    /**
     * Null when no Share came with the intent; the share button is then hidden and clicks do
     * nothing.
     */
    private var share: Share? = null
    private fun setupShare() {
        val gsonShare = intent.getParcelableExtra<Parcelable>(EXTRA_SHARE)
        share = Parcels.unwrap(gsonShare)
        if (share == null) {
            UiUtils.hide(shareView)
        }
    }

    /**
     * Installs the swipe-to-dismiss gesture on this activity with fixed options; onCreate calls it
     * after setContentView.
     */
    private fun setupSlidr() {
        val options = ImagePreviewOptions.Builder().options
        options.position = ImagePreviewPosition.BOTTOM
        options.sensitivity = 1.0f
        options.scrimColor = Color.BLACK
        options.scrimStartAlpha = 0.5f
        options.velocityThreshold = 2400.0f
        options.distanceThreshold = 0.25f
        options.edgeOnly = true
        options.edgeSize = 0.25f
        ImagePreviewInstaller.install(options, this)
    }

    /**
     * The views must be looked up before setupAdapter and setupShare use them. The
     * pushProductClickPreview(true) here pairs with the false pushed in onBackPressed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAnalytics()
        setContentView(getLayoutId())
        setupSlidr()
        initViews()
        setupAdapter()
        setupShare()
        AnalyticsUtils.getHelper().pushProductClickPreview(true)
    }

    /**
     * Detaches the indicator, adapter and page listener from the pager before the activity goes
     * away.
     */
    override fun onDestroy() {
        indicatorPreview.setViewPager(null)
        pagerPreview.adapter = null
        pagerPreview.clearOnPageChangeListeners()
        super.onDestroy()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Only attached children are visited. The one whose pageIndex matches gets its URL, while the
     * rest get null and every one has its zoom reset. For example, moving to page 3 with children
     * for pages 2, 3 and 4 loads page 3 and clears 2 and 4.
     */
    override fun onPageSelected(position: Int) {
        adapter.setSelectedPage(position)
        val childCount: Int = pagerPreview.childCount
        for (i in 0 until childCount) {
            val child = pagerPreview.getChildAt(i)
            if (child is TouchImageView) {
                if (child.pageIndex == position) {
                    child.loadUrl(adapter[position])
                } else {
                    child.loadUrl(null)
                }
                child.resetZoom()
            }
        }
        // Analytics fire only while isActivityResumed is true. The label is zero-based, so the
        // fourth of five photos reports "3_of_5".
        if (isActivityResumed) {
            AnalyticsUtils.getHelper()
                .pushProductClickPhotoChange(position.toString() + "_of_" + adapter.count)
            AnalyticsUtils.getHelper().productPhotoSlideClick(this, true)
        }
    }

    override fun createActivityGraph(): ObjectGraph {
        return ActivityScope.activityScope(this).resultGraph
    }

    /**
     * The close button also ends up here, so both exits report the preview as closed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsUtils.getHelper().pushProductClickPreview(false)
    }

    /**
     * With no product key nothing is reported; the screen is opened only if renaming it to TAG
     * plus the key succeeds.
     */
    override fun analyticsScreenEvent(isVisible: Boolean) {
        if (isVisible) {
            intent.getStringExtra(EXTRA_PRODUCT_KEY)?.also { productKey ->
                if (MKAnalytics.get().renameScreen(analyticsScreenRecord, TAG + productKey)) {
                    MKAnalytics.get().openScreen(analyticsScreenRecord)
                }
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // At TRIM_MEMORY_RUNNING_LOW and more severe levels, the pager keeps just one page on each
        // side of the current one.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            pagerPreview.offscreenPageLimit = 1
        }
    }

    private fun setupAnalytics() {
        // Uses the runtime class name, so a subclass reports its own name rather than this one.
        val tagFragment: String = javaClass.simpleName
        AnalyticsUtils.getHelper().setCurrentScreen(this, tagFragment, javaClass.simpleName)
    }

    companion object {
        /**
         * Prefix for the analytics screen name built in analyticsScreenEvent.
         */
        val TAG: String = ProductImagePreviewActivity::class.java.simpleName
        const val EXTRA_TITLE = "product_detail_image_title"
        const val EXTRA_IMAGES = "product_detail_full_images"
        const val EXTRA_SELECTED_IMAGE = "product_detail_selected_image"
        const val EXTRA_SKIP_REBUILDING = "skip_url_rebuilding"
        const val EXTRA_SHARE = "gson_share"
        const val EXTRA_PRODUCT_KEY = "product_key"

        /**
         * Starts with no Share, which leaves the share button hidden.
         */
        @JvmStatic
        fun start(
            context: Context, items: List<String?>, title: String?,
            selectedImage: Int?, skipRebuilding: Boolean, productKey: String?
        ) {
            start(context, items, title, selectedImage, null, skipRebuilding, productKey)
        }

        @JvmStatic
        fun start(
            context: Context,
            items: List<String?>,
            title: String?,
            selectedImage: Int?,
            share: Share?,
            skipRebuilding: Boolean,
            productKey: String?
        ) {
            // The list is copied into an ArrayList because putStringArrayListExtra takes only that
            // type.
            val intent = Intent(context, ProductImagePreviewActivity::class.java)
            context.startActivity(
                buildIntent(
                    intent,
                    title,
                    selectedImage,
                    skipRebuilding,
                    ArrayList(items),
                    share,
                    productKey
                )
            )
        }

        /**
         * Fills a caller-supplied intent, so a caller can point it at another activity class.
         */
        @JvmStatic
        fun buildIntent(
            base: Intent, title: String?, selectedImage: Int?,
            skipRebuilding: Boolean, items: ArrayList<String?>,
            share: Share?, productKey: String?
        ): Intent {
            base.putExtra(EXTRA_TITLE, title)
            // A null index is stored as a null extra, and getIntExtra in setupAdapter turns that
            // into page 0.
            base.putExtra(EXTRA_SELECTED_IMAGE, selectedImage)
            base.putExtra(EXTRA_SKIP_REBUILDING, skipRebuilding)
            base.putStringArrayListExtra(EXTRA_IMAGES, items)
            base.putExtra(EXTRA_SHARE, Parcels.wrap(share))
            base.putExtra(EXTRA_PRODUCT_KEY, productKey)
            // NEW_TASK lets start be called from a non-activity context, and CLEAR_TOP removes
            // activities above an existing instance in the task.
            base.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            base.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return base
        }
    }
}
