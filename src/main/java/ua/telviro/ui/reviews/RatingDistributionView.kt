/*
 * Draws a five-row rating breakdown: a staircase of star icons, a gray track for each rating with
 * a colored bar scaled to that rating's share of the largest count, and the count text after it.
 * Sizes start from dimension resources. onMeasure reports the natural size or clamps it to the
 * parent, then onLayout refits the star size to the measured height and the line length to the
 * measured width. setRatings stores the data and requests a new layout. Row 0 holds rating 5 and
 * row 4 holds rating 1.
 */
package ua.telviro.ui.reviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.reviews.Rating
import ua.telviro.ui.tools.Typefaces

class RatingDistributionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val linePaint = Paint()
    private val textPaint: Paint = TextPaint()
    private val textBounds = Rect()

    /**
     * One rect is reused for every star so drawing allocates nothing.
     */
    private var dst = Rect()

    private var lineTextOffset: Int = 0
    private var lineStarOffset: Int = 0
    private var lineLength: Int = 0
    /**
     * updateMeasurements can change starSize and lineLength, and the measuring and drawing helpers
     * all read the current values.
     */
    private var starSize: Int = 0
    private var starHeightInterval: Int = 0
    private var starWidthInterval: Int = 0

    private var starBitmap: Bitmap? = null
    private var ratings: Rating? = null

    init {
        initView()
    }

    private fun initView() {
        starBitmap = BitmapFactory.decodeResource(resources, R.drawable.fav_small_gray)

        linePaint.strokeWidth = resources.getDimensionPixelSize(R.dimen.rating_line_width).toFloat()
        linePaint.strokeCap = Paint.Cap.ROUND

        starSize = resources.getDimensionPixelSize(R.dimen.rating_distribution_star_size)
        dst = Rect(0, 0, starSize, starSize)

        starHeightInterval = resources.getDimensionPixelSize(R.dimen.rating_distribution_star_interval)
        // Both gaps read the same dimension.
        starWidthInterval = resources.getDimensionPixelSize(R.dimen.rating_distribution_star_interval)

        lineTextOffset = resources.getDimensionPixelSize(R.dimen.rating_distribution_horizontal_offset)
        lineStarOffset = resources.getDimensionPixelSize(R.dimen.line_star_offset)

        lineLength = resources.getDimensionPixelSize(R.dimen.rating_distribution_line_length)

        initTextPaint()
    }

    private fun initTextPaint() {
        textPaint.also {
            it.textSize = resources.getDimensionPixelSize(R.dimen.rating_distribution_text_size).toFloat()
            it.textAlign = Paint.Align.CENTER
            it.style = Paint.Style.FILL
            it.color = ContextCompat.getColor(context, R.color.charcoal_grey_32)
            it.isAntiAlias = true
            val fontName = context.getString(R.string.font_name_roboto_medium)
            it.typeface = Typefaces.get(context, fontName)
        }
    }

    /**
     * Sizes are refit here because the measured width and height are only known after measurement.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateMeasurements()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStars(canvas)
        drawLines(canvas)
    }

    private fun drawLines(canvas: Canvas) {
        for (i in 5 downTo 1) {
            drawLineAndText(canvas, i)
        }
    }

    private fun drawStars(canvas: Canvas) {
        if (starBitmap == null) return
        // Row i draws columns i..4, so rating 5 gets five stars and rating 1 gets one, all aligned
        // to the right.
        for (i in 0..4) {
            for (j in i..4) {
                val top = getLineHeightOffset(i)
                // The column step uses the row height, which equals the star width plus the
                // horizontal gap because both gaps share one dimension.
                val start = j * getRowHeight()

                dst.set(start, top, start + starSize, top + starSize)
                canvas.drawBitmap(starBitmap!!, null, dst, null)
            }
        }
    }

    private fun drawLineAndText(
        canvas: Canvas,
        ratingForReviewsNumber: Int,
    ) {
        val ordinal: Int = getOrdinal(ratingForReviewsNumber)
        // Centers the line vertically in its row.
        val lineY = getLineHeightOffset(ordinal) + getRowHeight() / 2
        val lineStartX = getTotalStarsWidth()
        linePaint.color = ContextCompat.getColor(context, R.color.rating_light_gray)
        canvas.drawLine(lineStartX.toFloat(), lineY.toFloat(), (lineStartX + lineLength).toFloat(), lineY.toFloat(), linePaint)
        linePaint.color = ContextCompat.getColor(context, R.color.rating_color)
        // A bar of zero length is skipped, since a round cap would still paint a dot.
        if (getLineLengthMultiplier(ratingForReviewsNumber) > EPSILON) {
            canvas.drawLine(
                lineStartX.toFloat(), lineY.toFloat(), (lineStartX + lineLength * getLineLengthMultiplier(ratingForReviewsNumber)).toFloat(),
                lineY.toFloat(), linePaint
            )
        }
        val amount: Int = ratings?.getReviewsAmount(ratingForReviewsNumber) ?: 0
        val text = amount.toString()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // The text is center-aligned, so adding half its bounds puts its left edge about
        // lineTextOffset past the line's end.
        val x = (lineStartX + lineLength + lineTextOffset + textBounds.centerX()).toFloat()
        // ascent is negative, so this shifts the baseline until the glyphs are centered on lineY.
        val y = lineY - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, x, y, textPaint)
    }

    private fun getLineLengthMultiplier(ratingForReviewsNumber: Int): Float {
        ratings?.let {
            // With counts 10, 5, 0, 0, 0, rating 4 gets 5/10 = 0.5, which is half the track.
            val maxReviews = listOf(it._5, it._4, it._3, it._2, it._1).maxOrNull()
            maxReviews?.let { max ->
                if (max != 0) return it.getReviewsAmount(ratingForReviewsNumber) * 1f / max
            }
        }
        // No ratings, or a largest count of 0, leaves only the gray tracks.
        return 0f
    }

    private fun getOrdinal(ratingForReviewsNumber: Int): Int {
        // Rating 5 maps to row 0 and rating 1 to row 4.
        return 5 - ratingForReviewsNumber
    }

    private fun getRowHeight() = starSize + starHeightInterval

    private fun updateMeasurements() {
        // Without ratings, width is reserved for the three digits of 999.
        val longestReviewsNumber = (ratings?.maxReviews ?: 999).toString()
        // Resets to the resource size first so each layout starts from the natural size.
        starSize = resources.getDimensionPixelSize(R.dimen.rating_distribution_star_size)
        if (measuredHeight != getTotalHeight()) {
            // For example, a height of 200 with a gap of 10 gives a star size of (200 - 40) / 5 =
            // 32.
            starSize = (measuredHeight - 4 * starHeightInterval) / 5
            dst = Rect(0, 0, starSize, starSize)
        }
        if (measuredWidth != calculateTotalWidth(longestReviewsNumber)) {
            // The line takes up whatever width the stars, the offset and the widest count text
            // leave over.
            lineLength = (measuredWidth - (getTotalStarsWidth() + lineTextOffset + textPaint.measureText(longestReviewsNumber))).toInt()
        }
    }

    private fun getTotalStarsWidth() = 5 * starSize + 4 * starWidthInterval + lineStarOffset

    private fun calculateTotalWidth(longestReviewsNumber: String) = (getTotalStarsWidth() + lineLength + lineTextOffset + textPaint.measureText(longestReviewsNumber)).toInt()
    private fun getTotalHeight() = 5 * starSize + 4 * starHeightInterval

    fun getLineHeightOffset(ordinal: Int) = ordinal * getRowHeight()

    /**
     * EXACTLY keeps the parent's size, AT_MOST takes the smaller of the parent's size and the
     * natural size, and any other mode uses the natural size built from the current starSize and
     * lineLength.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val longestReviewsNumber = (ratings?.maxReviews ?: 999).toString()
        when (widthMode) {
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.AT_MOST -> parentWidth = min(parentWidth, calculateTotalWidth(longestReviewsNumber))
            else -> parentWidth = calculateTotalWidth(longestReviewsNumber)
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.AT_MOST -> parentHeight = min(parentHeight, getTotalHeight())
            else -> parentHeight = getTotalHeight()
        }
        setMeasuredDimension(parentWidth, parentHeight)
    }

    fun setRatings(ratings: Rating?) {
        this.ratings = ratings
        // A new layout reruns updateMeasurements, so the width reserved for text follows the new
        // maxReviews.
        requestLayout()
    }

    companion object {
        private const val EPSILON = 0.000001f
    }
}
