/*
 * Custom map-marker view that loads a branch's marker image with Glide and shows it either as a
 * plain circular image or, for branches marked unavailable, as an error circle tinted from the
 * image's dominant color. The caller calls setImage after inflation has bound the layout. The load
 * is submitted without a view target, so the request listener draws the result itself on the main
 * looper and reports the outcome through IPostImageRequestListener. The palette-based tint is
 * applied asynchronously, and the caller is notified only once that tint is in place.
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
import ua.telviro.databinding.PostOfficeMarkerClickedBinding
import ua.telviro.utils.changeDrawableColor
import ua.telviro.utils.ImageUrlRebuilder
import ua.telviro.utils.ImageUtils

/**
 * XML-представление маркера отделения на карте.
 */
class PostOfficesMarkerClickedView : FrameLayout {

    /**
     * Standard View constructors; the binding is set later in onFinishInflate, not here.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Callback for setImage: onResourceReady fires once the marker has its final look, and
     * onLoadFailed fires when Glide cannot load the image.
     */
    interface IPostImageRequestListener {
        fun onResourceReady(resource: Drawable)
        fun onLoadFailed()
    }

    /**
     * Extracts the palette asynchronously and paints squareContainer with the dominant swatch
     * color, using 0 as the default when no swatch is found.
     */
    fun getDominantColor(drawable: Drawable) {
        Palette.from(drawable.toBitmap()).generate { palette: Palette? ->
            binding.squareContainer.setBackgroundColor(palette?.getDominantColor(0)!!)
        }
    }

    /**
     * Set only in onFinishInflate, so any member that touches the binding before inflation
     * finishes throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PostOfficeMarkerClickedBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PostOfficeMarkerClickedBinding.bind(this@PostOfficesMarkerClickedView)
    }

    /**
     * Undeliverable branches receive a colored background derived from the marker image.
     */
    fun postIsNotAvailable(drawable: Drawable, iPostImageRequestListener: IPostImageRequestListener) {
        val bitmap = drawable.toBitmap()
        // Swaps the visible child: the error circle is shown and the plain marker image is hidden.
        binding.postOfficeError.isVisible = true
        binding.postOfficeMarkerImage.isVisible = false
        // Palette.generate runs off the UI thread and delivers its result in the callback, so the
        // tint and the listener call happen after this method returns.
        Palette.from(bitmap).generate { palette ->
            val color = ColorUtils.setAlphaComponent(palette?.getDominantColor(0)!!, 102)
            changeDrawableColor(context, binding.postOfficeError, color, R.drawable.post_bg_circle)
            // The listener is notified only after the tint is applied, so a caller that snapshots
            // the view sees the colored circle.
            iPostImageRequestListener.onResourceReady(drawable)
        }
    }

    fun setImage(
        imageUrl: String,
        clusterItem: AvailableBranch,
        iPostImageRequestListener: IPostImageRequestListener,
    ) {
        val fullImageUrl = ImageUrlRebuilder.fullStaticImage(imageUrl, context)
        // submit() creates a future target with no view attached; everything visible happens in
        // the listener below.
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
                    // Returning false lets Glide carry on with its normal failure handling after
                    // the caller has been told.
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
                    // View changes are posted to the main looper so they run on the UI thread
                    // whichever thread delivers this callback.
                    Handler(Looper.getMainLooper()).post {
                    resource?.let {
                        // Only an explicit false counts as unavailable; a null warehouseAddress or
                        // null isAvailable takes the normal image path.
                        if (clusterItem.warehouseAddress?.isAvailable == false) {
                            postIsNotAvailable(resource, iPostImageRequestListener = iPostImageRequestListener)
                        } else {
                            // Resets any error state left from an earlier unavailable load before
                            // the image is shown.
                            binding.postOfficeError.isVisible = false
                            binding.postOfficeMarkerImage.isVisible = true
                            binding.postOfficeError.background = null
                            binding.postOfficeMarkerImage.setImageDrawable(resource)
                            iPostImageRequestListener.onResourceReady(resource)
                        }
                    }
                    }
                    // Returning true marks the resource as handled here, so Glide does not hand it
                    // on to the target.
                    return true
                }
            })
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .submit()
    }
}
