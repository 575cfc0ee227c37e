/*
 * Map-marker view that loads a branch's marker image with Glide, writes the branch id into the
 * price label, and shows either a plain circular image or, for unavailable branches, an error
 * circle tinted from the image's palette. setImage must be called after onFinishInflate has set
 * the binding. The Glide request is submitted without a view target, and its listener updates the
 * views on the main looper. Success and failure are reported through IPostImageRequestListener,
 * and the success call comes only once the view has its final look.
 */
package ua.telviro.ui.address.offices.map

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.map.AvailableBranch
import ua.telviro.databinding.PostOfficeMarkerBinding
import ua.telviro.utils.changeDrawableColor
import ua.telviro.utils.ImageUrlRebuilder
import ua.telviro.utils.ImageUtils

/**
 * XML-представление маркера отделения на карте.
 */
class PostOfficesMarkerView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Outcome callback for setImage; for unavailable branches onResourceReady waits for the
     * asynchronous palette tint.
     */
    interface IPostImageRequestListener {
        fun onResourceReady(resource: Drawable)
        fun onLoadFailed()
    }

    /**
     * Valid only after onFinishInflate; earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PostOfficeMarkerBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PostOfficeMarkerBinding.bind(this@PostOfficesMarkerView)
    }

    /**
     * Undeliverable branches receive a colored background derived from the marker image.
     */
    fun postIsNotAvailable(drawable: Drawable, iPostImageRequestListener: IPostImageRequestListener) {
        val bitmap = drawable.toBitmap()
        binding.postOfficeError.isVisible = true
        binding.postOfficeMarkerImage.isVisible = false
        // The palette is computed asynchronously, so the tint and the listener call arrive after
        // this method returns.
        Palette.from(bitmap).generate { palette ->
            val color = ColorUtils.setAlphaComponent(palette?.getDominantColor(0)!!, ALPHA_40_TRANSPARENT)
            changeDrawableColor(context, binding.postOfficeError, color, R.drawable.post_bg_circle)
            iPostImageRequestListener.onResourceReady(drawable)
        }
    }

    fun setImage(
        imageUrl: String,
        clusterItem: AvailableBranch,
        iPostImageRequestListener: IPostImageRequestListener,
    ) {
        val fullImageUrl = ImageUrlRebuilder.fullStaticImage(imageUrl, context)
        // The request has no view target; submit() only starts the load, and the listener below
        // does all drawing.
        ImageUtils.getGlide(context)
            .load(Uri.parse(fullImageUrl))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    iPostImageRequestListener.onLoadFailed()
                    // false keeps Glide's default failure handling after the caller is informed.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    val binding = binding
                    // The UI updates are posted to the main looper so they never run on a Glide
                    // worker thread.
                    Handler(Looper.getMainLooper()).post {
                    resource?.let {
                        // The label is filled from the branch id on every successful load, whether
                        // or not the branch is available.
                        binding.markerPrice.text = clusterItem.id.toString()
                        // Only isAvailable == false selects the unavailable look; null values are
                        // treated as available.
                        if (clusterItem.warehouseAddress?.isAvailable == false) {
                            postIsNotAvailable(resource, iPostImageRequestListener = iPostImageRequestListener)
                        } else {
                            // Clears error visuals that a previous unavailable load on this view
                            // may have left.
                            binding.postOfficeError.isVisible = false
                            binding.postOfficeMarkerImage.isVisible = true
                            binding.postOfficeError.background = null
                            binding.postOfficeMarkerImage.setImageDrawable(resource)
                            iPostImageRequestListener.onResourceReady(resource)
                        }
                    }
                    }
                    // true means this listener consumed the resource and Glide does not deliver it
                    // to the target.
                    return true
                }
            })
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .submit()
    }

    companion object {

        /**
         * Alpha byte used for the unavailable tint: 102 / 255 is 0.4 opacity.
         */
        const val ALPHA_40_TRANSPARENT = 102
    }
}
