package ua.telviro.ui.product.preview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import ua.telviro.utils.ImageUrlRebuilder

/**
 * Image view for full-screen previews: the image is fitted to the view and can be zoomed with two
 * fingers or a double tap, and moved while zoomed. The owner can listen to taps through
 * onDoubleTapListener (single taps are reported as onSingleTapConfirmed).
 */
open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** When true, loadUrl takes the URL as it is instead of passing it through ImageUrlRebuilder. */
    var skipUrlRebuild: Boolean = false

    /** The pager page this view shows. */
    var pageIndex: Int = 0

    /** Gets the taps (single and double) before the view handles its own double-tap zoom. */
    var onDoubleTapListener: GestureDetector.OnDoubleTapListener? = null

    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    private var currentZoom = MIN_ZOOM

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return onDoubleTapListener?.onSingleTapConfirmed(e) ?: performClick()
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (onDoubleTapListener?.onDoubleTap(e) == true) return true
            if (currentZoom > MIN_ZOOM) {
                resetZoom()
            } else {
                zoomBy(DOUBLE_TAP_ZOOM / currentZoom, e.x, e.y)
            }
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return onDoubleTapListener?.onDoubleTapEvent(e) ?: false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (currentZoom <= MIN_ZOOM) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }
    })

    // False while the ImageView constructor runs (it may set a drawable before these fields exist).
    private var ready = false

    init {
        scaleType = ScaleType.MATRIX
        ready = true
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Loads the image at url (rebuilt for the image host unless skipUrlRebuild); null clears the
     * view. Zoom is reset either way.
     */
    fun loadUrl(url: String?) {
        resetZoom()
        if (url == null) {
            Glide.with(context).clear(this)
            setImageDrawable(null)
            return
        }
        val target = if (skipUrlRebuild) url else ImageUrlRebuilder.rebuild(url)
        Glide.with(context).load(target).into(this)
    }

    /** Back to the fitted image. */
    fun resetZoom() {
        currentZoom = MIN_ZOOM
        zoomMatrix.reset()
        applyMatrix()
    }

    /**
     * Where the bitmap is drawn inside the view, in view coordinates; empty when there is no image.
     */
    val bitmapPositionInsideImageView: RectF
        get() {
            val drawable = drawable ?: return RectF()
            val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            return rect
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        // While zoomed the pager must not take the gesture away from the image.
        parent?.requestDisallowInterceptTouchEvent(currentZoom > MIN_ZOOM)
        return true
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        if (changed && ready) {
            applyMatrix()
        }
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) applyMatrix()
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        val newZoom = (currentZoom * factor).coerceIn(MIN_ZOOM, MAX_ZOOM)
        val applied = newZoom / currentZoom
        currentZoom = newZoom
        zoomMatrix.postScale(applied, applied, focusX, focusY)
        applyMatrix()
    }

    /**
     * Fits the drawable into the view (fit-center), then applies the zoom and keeps the image
     * from being moved past its edges.
     */
    private fun applyMatrix() {
        val drawable = drawable
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        if (drawable == null || viewWidth <= 0f || viewHeight <= 0f ||
            drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            return
        }
        val src = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        baseMatrix.setRectToRect(src, RectF(0f, 0f, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER)

        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)

        val bounds = RectF(src)
        drawMatrix.mapRect(bounds)
        var dx = 0f
        var dy = 0f
        if (bounds.width() <= viewWidth) {
            dx = (viewWidth - bounds.width()) / 2f - bounds.left
        } else if (bounds.left > 0f) {
            dx = -bounds.left
        } else if (bounds.right < viewWidth) {
            dx = viewWidth - bounds.right
        }
        if (bounds.height() <= viewHeight) {
            dy = (viewHeight - bounds.height()) / 2f - bounds.top
        } else if (bounds.top > 0f) {
            dy = -bounds.top
        } else if (bounds.bottom < viewHeight) {
            dy = viewHeight - bounds.bottom
        }
        if (dx != 0f || dy != 0f) {
            zoomMatrix.postTranslate(dx, dy)
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(zoomMatrix)
        }
        imageMatrix = drawMatrix
    }

    companion object {
        private const val MIN_ZOOM = 1f
        private const val MAX_ZOOM = 4f
        private const val DOUBLE_TAP_ZOOM = 2.5f
    }
}
