/*
 * Displays a PDF file as a vertical column of pages in a custom View, using the platform
 * PdfRenderer. openDocument releases any earlier document, opens the file, records each page's
 * size and sums the scrolled height; onSizeChanged sums it again because every page height is
 * scaled to the view width times zoom. onDraw advances any fling from the scroller, renders
 * visible pages into a small bitmap cache and draws them, then lets pageDecorator paint over each
 * visible page. updateVisiblePage runs after each scroll change, finds the page under the viewport
 * centre and reports it with a 0 to 1 progress to scrollListener.
 */
package com.bank.creditdnepr.ui_new_design.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.OverScroller

import com.bank.ContinueButtonListener
import com.bank.ErrorHandler2
import com.bank.PageChangeTask
import com.bank.PdfScaleListener
import com.bank.CanvasRenderer
import com.bank.GestureListener

import java.io.File
import java.io.IOException

import kotlin.math.abs
import kotlin.math.max

class PdfView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stays open until reset, since onDraw opens pages from it whenever a bitmap is missing or too
     * coarse.
     */
    private var renderer: PdfRenderer? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var pageCount = 0

    /**
     * Page sizes in PDF points, indexed by page; filled in openDocument and read by every layout
     * and draw step.
     */
    private val pageSizes = mutableListOf<PageSize>()
    /**
     * Rendered page bitmaps keyed by page index; bitmaps removed or replaced are recycled.
     */
    private val bitmapCache = LinkedHashMap<Int, Bitmap>()

    private val gestureDetector: GestureDetector
    private val scaleGestureDetector: ScaleGestureDetector
    val scroller = OverScroller(context)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    var zoom = 1f
    val baseZoom = 1f
    val maxZoom = 3f
    var minZoom = 1f

    /**
     * Pixels of content scrolled above the view's top edge; onDraw clamps fling values to
     * 0..contentHeight - height.
     */
    var scrollOffset = 0f
    var horizontalOffset = 0f
    var pageSpacing = 10

    /**
     * PAGE_NONE equals index 0, so the first arrival on page 0 posts no PageChangeTask.
     */
    private var currentPage = PAGE_NONE
    var positionOffset = 0f
        set(value) {
            field = value
            // Only exactly 1f jumps to the end; other values are just stored.
            if (value == 1f) {
                scrollOffset = max(0f, contentHeight - height)
                updateVisiblePage()
                invalidate()
            }
        }

    var contentHeight = 0f

    private val scaledPageWidth: Float
        get() {
            if (pageSizes.isEmpty()) return width.toFloat()
            val firstPageWidth = pageSizes[0].width.toFloat()
            // The first page's width cancels out, so with pages loaded this is width * zoom, e.g.
            // 1080 * 2 = 2160.
            return (width.toFloat() / firstPageWidth) * zoom * firstPageWidth
        }

    var errorHandler: ErrorHandler2? = null
    /** Told the current page and the scroll progress, from 0 at the top to 1 at the end. */
    var scrollListener: ((Int, Float) -> Unit)? = null
    var pageDecorator: CanvasRenderer? = null
    var errorListener: ContinueButtonListener? = null

    init {
        scaleGestureDetector = ScaleGestureDetector(context, PdfScaleListener(this))
        gestureDetector = GestureDetector(context, GestureListener(this))
    }

    /**
     * Closes the renderer before the descriptor it reads from; zoom, horizontalOffset and
     * currentPage are left as they are.
     */
    fun reset() {
        for (b in bitmapCache.values) b.recycle()
        bitmapCache.clear()
        renderer?.close()
        renderer = null
        fileDescriptor?.close()
        fileDescriptor = null
        pageSizes.clear()
        pageCount = 0
        scrollOffset = 0f
        contentHeight = 0f
    }

    fun scrollToTop() {
        if (pageCount > 0) {
            scrollOffset = 0f
            currentPage = 0
            updateVisiblePage()
            invalidate()
        }
    }

    fun openDocument(file: File) {
        try {
            reset()
            // Any IOException while opening ends the call after errorListener is told.
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(fileDescriptor!!)
            pageCount = renderer!!.pageCount
        } catch (e: IOException) {
            errorListener?.onError(e)
            return
        }
        pageSizes.clear()
        try {
            val r = renderer!!
            for (i in 0 until pageCount) {
                // Each page is closed before the next is opened, as PdfRenderer keeps only one
                // page open at a time.
                val page = r.openPage(i)
                pageSizes.add(PageSize(page.width, page.height))
                page.close()
            }
            // Before layout the width is 0, so pages measure 0 here; onSizeChanged computes the
            // real height.
            computeContentHeight()
            // Once laid out, the first page is shown and the listeners hear of it.
            post { scrollToTop() }
        } catch (e: IOException) {
            errorListener?.onError(e)
        }
    }

    fun getPageHeight(page: Int): Float {
        // Out-of-range indexes yield 0 so layout loops add nothing for them.
        if (page >= pageSizes.size) return 0f
        val size = pageSizes[page]
        // Fits the page to the view width, then zooms: a 595 x 842 page in a 1080 wide view at
        // zoom 1 is about 1528 px tall.
        val scale = (width.toFloat() / size.width.toFloat()) * zoom
        return size.height.toFloat() * scale
    }

    fun updateVisiblePage() {
        val centerY = scrollOffset + height / 2f
        var yOffset = 0f

        for (i in 0 until pageCount) {
            val pageHeight = getPageHeight(i)
            // With pages 1528 px tall and spacing 10, a centre at 1700 falls in page 1 (1538 to
            // 3066); a centre inside a spacing gap matches no page and currentPage is kept.
            if (centerY >= yOffset && centerY < yOffset + pageHeight) {
                if (currentPage != i) {
                    currentPage = i
                    post(PageChangeTask(this, i))
                }
                break
            }
            yOffset += pageHeight + pageSpacing
        }

        val scrollable = contentHeight > height
        val rawProgress = if (scrollable) {
            val maxScroll = contentHeight - height
            if (maxScroll > 0) scrollOffset / maxScroll else 0f
        } else 0f
        // With contentHeight 3066 and height 1000, scrollOffset 2050 gives 0.992, which snaps to 1
        // so the end is reported even a few pixels short.
        val progress = rawProgress.coerceIn(0f, 1f).let { if (it >= 0.99f) 1f else it }
        scrollListener?.invoke(currentPage, progress)
    }

    fun computeContentHeight() {
        val firstWidth = if (pageSizes.isEmpty()) 0 else pageSizes[0].width
        // Each page is scaled by its own width ratio, the same as drawing, so the total matches
        // the drawn height.
        val scale = if (firstWidth > 0) width.toFloat() / firstWidth * zoom else zoom
        contentHeight = 0f
        // Spacing goes between pages only: two 1000 px pages with spacing 10 give 2010.
        for ((i, size) in pageSizes.withIndex()) {
            contentHeight += getPageHeight(i)
            if (i < pageCount - 1) contentHeight += pageSpacing
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount == 0) return

        // While a fling runs, each frame takes the scroller's position and calls invalidate to
        // request the next frame.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.currY.toFloat()
            scrollOffset = scrollOffset.coerceIn(0f, max(0f, contentHeight - height))
            updateVisiblePage()
            invalidate()
        }

        var yOffset = 0f
        for (i in 0 until pageCount) {
            val pageHeight = getPageHeight(i)
            val drawY = yOffset - scrollOffset
            if (drawY + pageHeight >= 0 && drawY < height) {
                val bitmap = if (i in 0 until pageCount) {
                    // A cached bitmap is reused only if it is at least as wide as the resolution
                    // the current zoom needs.
                    if (bitmapCache.containsKey(i) &&
                        bitmapCache[i]!!.width >= (pageSizes[i].width * max(1f, zoom * 1.5f)).toInt()
                    ) {
                        bitmapCache[i]
                    } else {
                        try {
                            val page = renderer!!.openPage(i)
                            val size = pageSizes[i]
                            // Renders above display size for sharpness: page width 595 at zoom 2
                            // gives scale 3 and a 1785 px wide bitmap, so a bitmap made at zoom 1
                            // (892 px) is rendered again.
                            val renderScale = max(1f, zoom * 1.5f)
                            val b = Bitmap.createBitmap(
                                (size.width * renderScale).toInt(),
                                (size.height * renderScale).toInt(),
                                Bitmap.Config.ARGB_8888
                            )
                            page.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            page.close()
                            // Drop cached pages far from the current one once the cache grows
                            if (bitmapCache.size > 5) {
                                // With more than five entries, pages more than two away from the
                                // one being rendered are dropped, so neighbours stay cached.
                                val keysToRemove = bitmapCache.keys.filter {
                                    abs(
                                        it - i
                                    ) > 2
                                }
                                for (k in keysToRemove) {
                                    bitmapCache[k]?.recycle()
                                    bitmapCache.remove(k)
                                }
                            }
                            // put returns any bitmap already held for this page, which is
                            // recycled.
                            bitmapCache.put(i, b)?.recycle()
                            b
                        } catch (e: Exception) {
                            // A page that fails to render is reported and skipped; the other pages
                            // still draw.
                            errorListener?.onError(e)
                            null
                        }
                    }
                } else null

                if (bitmap != null) {
                    val size = pageSizes[i]
                    val scale = (this.width.toFloat() / size.width.toFloat()) * zoom
                    val scaledWidth = size.width * scale
                    val scaledHeight = size.height * scale
                    // Centres the zoomed page and shifts it by horizontalOffset: width 1080 at
                    // zoom 2 gives left = horizontalOffset - 540.
                    val left = horizontalOffset + (this.width - scaledWidth) / 2f
                    val dst = RectF(left, drawY, left + scaledWidth, drawY + scaledHeight)
                    // A null source rectangle stretches the whole bitmap into dst, so render
                    // resolution does not change the on-screen size.
                    canvas.drawBitmap(bitmap, null, dst, paint)
                }
            }
            yOffset += pageHeight + pageSpacing
            // Pages are stacked downward, so once one starts below the view no later page can be
            // visible.
            if (drawY > height) break
        }

        yOffset = 0f
        // A separate pass after all bitmaps are drawn, so decorations paint over the page images.
        for (i in 0 until pageCount) {
            val pageHeight = getPageHeight(i)
            val drawY = yOffset - scrollOffset
            if (drawY + pageHeight >= 0 && drawY < height) {
                val size = pageSizes[i]
                val scale = (this.width.toFloat() / size.width.toFloat()) * zoom
                val scaledWidth = size.width * scale
                val scaledHeight = size.height * scale
                pageDecorator?.draw(canvas, scaledWidth, scaledHeight, i)
            }
            yOffset += pageHeight + pageSpacing
            if (drawY > height) break
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeContentHeight()
        updateVisiblePage()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors are called before combining results so each sees every event; an inline
        // || would skip the gesture detector whenever the scale detector consumed one.
        val sgd = scaleGestureDetector.onTouchEvent(event)
        val gd = gestureDetector.onTouchEvent(event)
        return sgd || gd || super.onTouchEvent(event)
    }

    companion object {
        const val PAGE_NONE = 0
    }

    data class PageSize(val width: Int, val height: Int)
}
