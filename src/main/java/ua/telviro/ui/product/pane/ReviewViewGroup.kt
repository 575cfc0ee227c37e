/*
 * Shows a caption with an optional numeric rating and star bar, with its children coming from
 * inflated XML. onFinishInflate looks up the three child views once inflation ends, so bindView
 * may only be called after that. bindView always sets the caption and shows the value and bar only
 * for a usable rating.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.iarcuschin.simpleratingbar.SimpleRatingBar

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.reviews.Rating

class ReviewViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var ratingCaption: TextView
    private lateinit var ratingValue: TextView
    private lateinit var ratingBar: SimpleRatingBar

    private fun initViews() {
        ratingCaption = findViewById(R.id.rating_caption)
        ratingValue = findViewById(R.id.rating_value)
        ratingBar = findViewById(R.id.rating_bar)
    }

    fun bindView(textLabelResourceId: Int, rating: Rating?) {
        // A rating that reports having ratings but carries a null average counts as absent, so
        // both the value text and the bar are hidden.
        val hasRating = rating != null && rating.hasRatings() && rating.average != null
        ratingCaption.setText(textLabelResourceId)
        // GONE rather than INVISIBLE, so a missing rating takes no room in the row.
        ratingValue.visibility = if (hasRating) View.VISIBLE else View.GONE
        ratingBar.visibility = if (hasRating) View.VISIBLE else View.GONE
        if (hasRating) {
            // The string resource is formatted with the average and then parsed as HTML, so the
            // resource may carry markup.
            ratingValue.text =
                HtmlCompat.fromHtml(
                    resources.getString(R.string.rating_value_text, rating?.average),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            rating?.average?.let { ratingBar.rating = it.toFloat() }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }
}
