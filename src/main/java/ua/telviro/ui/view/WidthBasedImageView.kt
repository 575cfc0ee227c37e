/*
 * Image view whose height follows its width. While the placeholder is shown, onMeasure sizes it
 * from an aspect ratio that comes from XML or setAspectRatio. When Glide's cross-fade delivers a
 * TransitionDrawable, setImageDrawable can adopt the loaded image's own ratio, cache the height in
 * mHeight and write it into the layout params. Loading goes through the nested loader returned by
 * createImageLoader, which builds a Glide request from this view's settings and targets this view.
 */
package ua.telviro.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bank.GlideScaleType
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import ua.telviro.R
import ua.telviro.ui.BaseActivity
import ua.telviro.utils.ImageUrlRebuilder
import ua.telviro.utils.ImageUtils

open class WidthBasedImageView : MKImageView {
    private var mPosition = 0
    /**
     * Height-to-width ratio. A value of zero or below turns off ratio sizing in onMeasure. With
     * height adjustment on, the loaded image's ratio replaces it.
     */
    private var mRatio = 0f
    var mPlaceholder: Drawable? = null
    /**
     * Cached target height in pixels; zero means not yet fixed. Once non-zero it wins over mRatio
     * in onMeasure and stops setImageDrawable from recomputing it.
     */
    private var mHeight = 0
    private var mHasOverlappingRendering = false
    private var mLoadListener: ImageUtils.MKImageLoadListener? = null
    /**
     * When true the view takes the loaded image's ratio; when false it keeps the placeholder
     * height and pads the bottom instead. Defaults to true from XML.
     */
    private var mImageAdjustViewHeight = false

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    class WidthBasedImageLoader :
        MKImageLoader<WidthBasedImageView> {
        @SuppressLint("CheckResult")
        override fun loadImage(imageView: WidthBasedImageView) {
            val ctx = imageView.context
            // Returns without loading when the view's activity is already destroyed.
            if (BaseActivity.isActivityDestroyed(ctx)) return
            var mm: RequestBuilder<Drawable> = ImageUtils.getGlide(imageView.context).load(
                imageView.sizedImageUrl
            )

            // With the product size table, the request is rebuilt from the same URL passed through
            // ImageUtils.addAcceptHeader, replacing the first builder.
            if (imageView.useProductSizeTable) {
                val url = ImageUtils.addAcceptHeader(imageView.sizedImageUrl)
                mm = ImageUtils.getGlide(imageView.context).load(url)
            }
            // A null or unmatched scale type adds no explicit transformation.
            val glideScaleType = imageView.glideScaleType
            if (glideScaleType != null) {
                when {
                    GlideScaleType.CENTER_CROP == glideScaleType -> {
                        mm.centerCrop()
                    }
                    GlideScaleType.CENTER_INSIDE == glideScaleType -> {
                        mm.centerInside()
                    }
                    GlideScaleType.FIT_CENTER == glideScaleType -> {
                        mm.fitCenter()
                    }
                }
            }
            // Low quality decodes as RGB_565, which uses fewer bytes per pixel than the default.
            // Both branches skip the memory cache and cross-fade from the view's placeholder. Only
            // the normal branch sets disk caching and the error listener.
            if (imageView.isUseLowImgQuality) {
                mm.apply(
                    RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .skipMemoryCache(true)
                        .placeholder(imageView.placeholder)
                ).transition(DrawableTransitionOptions.withCrossFade())
            } else {
                mm.apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .placeholder(imageView.placeholder)
                ).transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(
                        ImageUtils.RequestErrorListener(
                            imageView.hideOnLoadError,
                            imageView.loadListener
                        )
                    )
            }
            // into() targets this view, so the result arrives through the overridden
            // setImageDrawable below.
            mm.into(imageView)
        }
    }

    /**
     * Runs from every constructor after super. The drawable present at this point, for example
     * from android:src, becomes the placeholder that onMeasure and setImageDrawable compare
     * against.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        super.initialize(context, attrs, 0)
        mPlaceholder = drawable
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WidthBasedImageView)
        mUseImgSizeTable = typedArray.getBoolean(R.styleable.WidthBasedImageView_use_img_size_table, false)
        mRatio = typedArray.getFloat(R.styleable.WidthBasedImageView_image_height_aspectRatio, DEFAULT_ASPICT)
        mImageAdjustViewHeight =
            typedArray.getBoolean(R.styleable.WidthBasedImageView_image_adjust_view_height, true)
        mHasOverlappingRendering =
            typedArray.getBoolean(R.styleable.WidthBasedImageView_has_overlapping, false)
        mUseLowImgQuality = typedArray.getBoolean(R.styleable.WidthBasedImageView_use_low_img_quality, false)
        typedArray.recycle()
    }

    val itemPosition: Int
        get() = mPosition

    /**
     * Clears both URLs and shows the placeholder again, so onMeasure applies ratio sizing once
     * more. mHeight is kept.
     */
    fun resetImage() {
        mOriginImageUrl = null
        mImageUrl = null
        super.setImageDrawable(mPlaceholder)
    }

    fun setAdjustViewHeight(value: Boolean) {
        mImageAdjustViewHeight = value
    }

    fun setAspectRatio(ratio: Float) {
        mRatio = ratio
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // Acts only while the placeholder is displayed. Example: width 1080 at the default ratio
        // 0.45 gives 486, so a height spec of 0 or 300 is replaced by an EXACTLY 486 spec before
        // the superclass measures.
        if (mRatio > 0 && drawable == mPlaceholder) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // In story mode the first non-zero width fixes mHeight, and later passes reuse it.
            if (mUseStorySize && width != 0) {
                mHeight = if (mHeight > 0) mHeight else (width * mRatio).toInt()
            }

            val targetHeight = if (mHeight > 0) mHeight else (width * mRatio).toInt()
            if (width != 0 && height != targetHeight) {
                // force the height derived from the aspect ratio
                setMeasuredDimension(width, targetHeight)
                heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Runs only until mHeight is first fixed. The last layer of the TransitionDrawable is the
        // loaded image.
        if (mImageAdjustViewHeight && mHeight == 0) {
            if (drawable is TransitionDrawable) {
                val layerDrawable = drawable
                val finalDrawable = layerDrawable.getDrawable(layerDrawable.numberOfLayers - 1)
                var aspectRatio = 0f
                if (finalDrawable != null && finalDrawable.intrinsicHeight > 0) {
                    // Example: an 800x600 image gives 0.75, and with a width of 1080 mHeight
                    // becomes 810. That height goes into the layout params so the parent lays the
                    // view out at that size.
                    aspectRatio = finalDrawable.intrinsicHeight.toFloat() / finalDrawable.intrinsicWidth.toFloat()
                }
                if (aspectRatio > 0) {
                    mRatio = aspectRatio
                }
                val width = width
                mHeight = if (mHeight > 0) mHeight else (width * mRatio).toInt()
                if (width != 0 && mHeight != 0) {
                    setMeasuredDimension(width, mHeight)
                    val lp = layoutParams
                    if (lp != null) {
                        lp.width = width
                        lp.height = mHeight
                        layoutParams = lp
                    }
                }
            }
        }
        super.setImageDrawable(drawable)
        // Without adjustment the view keeps its placeholder height, and bottom padding absorbs the
        // difference. Example: width 1000 at mRatio 0.45 gives 450; a 1000x200 image needs 200, so
        // the padding is 250.
        if (!mImageAdjustViewHeight) {
            if (mPlaceholder != null && drawable != null && drawable != mPlaceholder
                && drawable.intrinsicHeight != 0
            ) {
                val aspectRatio =
                    drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()
                val shouldBeHeight = (width * aspectRatio).toInt()
                val placeholderShouldBeHeight = (width * mRatio).toInt()
                if (shouldBeHeight != placeholderShouldBeHeight) {
                    val lp = layoutParams
                    if (lp != null) {
                        lp.height = placeholderShouldBeHeight
                        layoutParams = lp
                    }
                    setPadding(0, 0, 0, placeholderShouldBeHeight - shouldBeHeight)
                }
            } else {
                // A placeholder, a null drawable or a zero-height drawable clears any padding left
                // by an earlier image.
                setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Records the position that itemPosition returns, then sets the URL.
     */
    fun setImageUrl(url: String?, position: Int) {
        mPosition = position
        setImageUrl(url)
    }

    var placeholder: Drawable?
        get() = mPlaceholder
        set(placeholder) {
            mPlaceholder = placeholder
        }
    var loadListener: ImageUtils.MKImageLoadListener?
        get() = mLoadListener
        set(listener) {
            mLoadListener = listener
        }

    /**
     * Comes from the has_overlapping attribute and is false by default. Returning false lets
     * Android apply alpha without an offscreen buffer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return mHasOverlappingRendering
    }

    /**
     * In story mode the URL is rebuilt from mWidth and mHeight at quality 75. Otherwise the base
     * width calculation applies. mHeight is zero here unless onMeasure or setImageDrawable has
     * already set it.
     */
    override fun calculateImageWidth() {
        if (mUseStorySize)
            mImageUrl = ImageUrlRebuilder.rebuildForStories(
                mImageUrl, mWidth, mHeight,
                STORY_QUALITY, mHasTransparencyToExcludeWebp
            )
        else
            super.calculateImageWidth()
    }

    override fun createImageLoader(): MKImageLoader<WidthBasedImageView> {
        return WidthBasedImageLoader()
    }

    companion object {
        private const val DEFAULT_ASPICT = 0.45f
        private const val STORY_QUALITY = 75
    }
}
