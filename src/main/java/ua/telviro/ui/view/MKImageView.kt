/*
 * Shows an image from a URL but holds the load until a width is known, then rewrites the URL for
 * that width and passes the view to a pluggable loader that builds a Glide request. setImageUrl
 * stores the URL and marks a load as pending, while onMeasure and onAttachedToWindow retry through
 * internalLoadImage, which runs at most once per pending mark. Detaching clears the Glide request
 * and marks a load as pending again, so reattaching loads again. The loader reads the flag
 * properties only when it runs, so set them before setImageUrl or layout.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bank.GlideScaleType
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ImageUrlRebuilder
import ua.telviro.utils.ImageUtils

/**
 * The init block calls the open initialize and, through it, createImageLoader, so subclass
 * overrides run before the subclass's own property initializers.
 */
open class MKImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Size taken from the last width spec, 0 until onMeasure runs, and passed to the URL
     * rebuilders.
     */
    @JvmField
    protected var mWidth: Int = 0
    @JvmField
    protected var mUseImgSizeTable = false
    @JvmField
    protected var mUseProductSizeTable = false
    @JvmField
    protected var mUseStorySize = false
    /**
     * Holds the rewritten URL once calculateImageWidth has run, while mOriginImageUrl keeps the
     * value given to setImageUrl.
     */
    @JvmField
    protected var mImageUrl: String? = null
    @JvmField
    protected var mOriginImageUrl: String? = null
    /**
     * Pending-load mark: setImageUrl and detach set it, internalLoadImage clears it when it starts
     * a load, so later measure passes do not load again.
     */
    @JvmField
    protected var mIsLoadRequest = false

    private var mRequestListener: RequestListener<Drawable>? = null
    private var requestOptions: BaseRequestOptions<*>? = null

    @JvmField
    protected var mScaleType: GlideScaleType? = null
    @JvmField
    protected var mUseCircleView = false
    @JvmField
    protected var mUseLowImgQuality = false
    @JvmField
    protected var mSaveInMemoryCash = false
    @JvmField
    protected var mHasTransparencyToExcludeWebp = false
    @JvmField
    protected var mHideOnLoadError = false
    @JvmField
    protected var mIsLoadOriginalSize = false
    /**
     * Set in initialize; if it stays null, loadImage does nothing for a non-empty URL.
     */
    @JvmField
    protected var mImageLoader: MKImageLoader<*>? = null

    open fun createImageLoader(): MKImageLoader<*> {
        return DefaultImageLoader()
    }

    var requestListener: RequestListener<Drawable>?
        get() = mRequestListener
        set(requestListener) {
            mRequestListener = requestListener
        }

    /**
     * Each Java-named property reads and writes the same field as its partner without the suffix.
     */
    var requestListenerJava: RequestListener<Drawable>?
        get() = mRequestListener
        set(requestListener) {
            mRequestListener = requestListener
        }

    init {
        initialize(context, attrs, defStyleAttr)
    }

    fun setRequestOptions(requestOptions: BaseRequestOptions<*>?) {
        this.requestOptions = requestOptions
    }

    fun getRequestOptions(): BaseRequestOptions<*>? {
        return requestOptions
    }

    /**
     * Returning false lets the framework apply alpha without an offscreen layer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }

    open fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mImageLoader = createImageLoader()
    }

    var excludeTransparentWebpForOldDevices
        get() = mHasTransparencyToExcludeWebp
        set(excludeTransparentWebpForOldDevices) {
            mHasTransparencyToExcludeWebp = excludeTransparentWebpForOldDevices
        }

    var excludeTransparentWebpForOldDevicesJava
        get() = mHasTransparencyToExcludeWebp
        set(excludeTransparentWebpForOldDevices) {
            mHasTransparencyToExcludeWebp = excludeTransparentWebpForOldDevices
        }

    var isSaveInMemoryCash
        get() = mSaveInMemoryCash
        set(saveInMemoryCash) {
            mSaveInMemoryCash = saveInMemoryCash
        }

    /**
     * Read-only, so the flag can be changed only through isSaveInMemoryCash.
     */
    val saveInMemoryCashJava
        get() = mSaveInMemoryCash

    var useStorySize
        get() = mUseStorySize
        set(useStorySize) {
            mUseStorySize = useStorySize
        }

    var useStorySizeJava
        get() = mUseStorySize
        set(useStorySize) {
            mUseStorySize = useStorySize
        }

    var isUseLowImgQuality
        get() = mUseLowImgQuality
        set(useLowImgQuality) {
            mUseLowImgQuality = useLowImgQuality
        }

    val useLowImgQualityJava
        get() = mUseLowImgQuality

    var useProductSizeTable
        get() = mUseProductSizeTable
        set(useProductSizeTable) {
            mUseProductSizeTable = useProductSizeTable
        }

    var useProductSizeTableJava
        get() = mUseProductSizeTable
        set(useProductSizeTable) {
            mUseProductSizeTable = useProductSizeTable
        }

    var useCircleView
        get() = mUseCircleView
        set(useCircleView) {
            mUseCircleView = useCircleView
        }

    var useCircleViewJava
        get() = mUseCircleView
        set(useCircleView) {
            mUseCircleView = useCircleView
        }

    var glideScaleType: GlideScaleType?
        get() = mScaleType
        set(glideScaleType) {
            mScaleType = glideScaleType
        }

    var glideScaleTypeJava: GlideScaleType?
        get() = mScaleType
        set(glideScaleType) {
            mScaleType = glideScaleType
        }

    var useImgSizeTable
        get() = mUseImgSizeTable
        set(useImgSizeTable) {
            mUseImgSizeTable = useImgSizeTable
        }

    var useImgSizeTableJava
        get() = mUseImgSizeTable
        set(useImgSizeTable) {
            mUseImgSizeTable = useImgSizeTable
        }

    var hideOnLoadError
        get() = mHideOnLoadError
        set(hideOnLoadError) {
            mHideOnLoadError = hideOnLoadError
        }

    var useOriginalImgSize
        get() = mIsLoadOriginalSize
        set(loadOriginalSize) {
            mIsLoadOriginalSize = loadOriginalSize
        }

    val originImageUrl: String?
        get() = mOriginImageUrl

    val originImageUrlJava: String?
        get() = mOriginImageUrl

    val sizedImageUrl: String?
        get() = mImageUrl

    val sizedImageUrlJava: String?
        get() = mImageUrl

    /**
     * An empty or null URL skips the loader and hides the view only when hideOnLoadError is set;
     * the cast lets a loader declared for this type receive the view.
     */
    @Suppress("UNCHECKED_CAST")
    open fun loadImage() {
        if (!TextUtils.isEmpty(mImageUrl)) {
            (mImageLoader as MKImageLoader<MKImageView>?)?.loadImage(this)
        } else if (mHideOnLoadError) {
            UiUtils.hide(this)
        }
    }

    /**
     * Picks one rewrite in fixed order: story size, then product table, then size table, then
     * plain, so with both story and product flags set only the story rewrite runs; a null URL
     * returns with no change.
     */
    open fun calculateImageWidth() {
        val finalImgUrl = mImageUrl ?: return
        if (mUseStorySize) {
            mImageUrl = ImageUrlRebuilder.rebuildForStories(finalImgUrl, 75, mHasTransparencyToExcludeWebp)
            return
        }
        if (mUseProductSizeTable) {
            mImageUrl = ImageUrlRebuilder.rebuildWithProductTable(finalImgUrl, mWidth)
            return
        }
        mImageUrl = if (mUseImgSizeTable) {
            ImageUrlRebuilder.rebuildWithTable(finalImgUrl, mWidth, 75, mHasTransparencyToExcludeWebp)
        } else {
            ImageUrlRebuilder.rebuild(finalImgUrl, mWidth, 75, mHasTransparencyToExcludeWebp)
        }
    }

    /**
     * Example: setImageUrl before layout leaves mWidth at 0, so nothing happens; onMeasure with a
     * 360 px spec sets mWidth to 360, loads once and clears the mark, so a second measure pass
     * does not reload.
     */
    open fun internalLoadImage() {
        // we know width for optimize usage
        if (mIsLoadRequest && (mWidth > 0 || mIsLoadOriginalSize)) {
            mIsLoadRequest = false
            calculateImageWidth()
            loadImage()
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Covers the case where the URL was set, or a detach marked a reload, before the view was
        // attached.
        internalLoadImage()
    }

    // cancel any pending image request before detaching
    public override fun onDetachedFromWindow() {
        // Any Throwable from getting Glide or clearing is dropped, so detach always reaches super
        // and marks the reload.
        try {
            val ctx = context
            ImageUtils.getGlide(ctx).clear(this)
        } catch (e: Throwable) {
        }

        super.onDetachedFromWindow()
        mIsLoadRequest = true
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec size is used whatever its mode; if it is 0, the load waits for a later pass
        // unless the original size is requested.
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        internalLoadImage()
    }

    /**
     * Resets both URLs, so a URL rewritten earlier is replaced rather than rewritten again.
     */
    fun setImageUrl(imageUrl: String?) {
        mOriginImageUrl = imageUrl
        mImageUrl = imageUrl
        mIsLoadRequest = true
        internalLoadImage()
    }

    class DefaultImageLoader : MKImageLoader<MKImageView> {
        override fun loadImage(imageView: MKImageView) {
            // No request is started for a destroyed activity.
            if (BaseActivity.isActivityDestroyed(imageView.context)) {
                return
            }
            var mm: RequestBuilder<Drawable> = ImageUtils.getGlide(imageView.context).load(imageView.sizedImageUrl)

            if (imageView.useProductSizeTable) {
                // Replaces the first builder with one whose URL passes through addAcceptHeader;
                // the first request is never started.
                mm = ImageUtils.getGlide(imageView.context).load(ImageUtils.addAcceptHeader(imageView.sizedImageUrl))
            }
            if (imageView.useCircleView) {
                mm = mm.apply(RequestOptions.circleCropTransform())
            }

            imageView.glideScaleType?.let {
                when (it) {
                    GlideScaleType.CENTER_CROP -> mm = mm.centerCrop()
                    GlideScaleType.CENTER_INSIDE -> mm = mm.centerInside()
                    GlideScaleType.FIT_CENTER -> mm = mm.fitCenter()
                    else -> {}
                }
            }

            // Memory-cache path: memory caching stays on, and the early return means low quality
            // and getRequestOptions are not applied.
            if (imageView.isSaveInMemoryCash) {
                mm.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(imageView.requestListener ?: ImageUtils.RequestErrorListener(imageView.hideOnLoadError))
                        .into(imageView)
                return
            }

            // RGB_565 decoding with no memory cache and a cross-fade; this branch sets no listener
            // and no disk strategy, so requestListener and hideOnLoadError do not apply here.
            if (imageView.isUseLowImgQuality) {
                val rgb = RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                mm = mm.apply(rgb.skipMemoryCache(true)).transition(DrawableTransitionOptions.withCrossFade())
            } else {
                mm = mm.skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(imageView.requestListener ?: ImageUtils.RequestErrorListener(imageView.hideOnLoadError))
            }

            // Applied last, so caller options override the same settings chosen above.
            imageView.getRequestOptions()?.let {
                mm = mm.apply(it)
            }

            mm.into(imageView)
        }
    }

    /**
     * Contravariant in T, so a loader for MKImageView can also serve any subclass.
     */
    interface MKImageLoader<in T : MKImageView> {
        fun loadImage(imageView: T)
    }
}
