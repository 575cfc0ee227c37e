/*
 * Shows one product review. After the base class binds the shared fields, this view adds the star
 * rating, the bought-colour line and a horizontal photo strip whose clicks go to the delegate. It
 * provides the comment-related string resources to the base and forwards Otto signed-in events to
 * the base's no-argument handler.
 */
package ua.telviro.ui.reviews

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.data.auth.AuthController.SignedInEvent
import ua.telviro.data.rest.entities.api2.reviews.Review

open class ReviewView : AbstractReviewView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val addCommentsText: Int
        get() = R.string.add_comment

    override fun getCommentStringArray(): Int = R.array.comments
    override val hideCommentsText: Int
        get() = R.string.hide_comments

    @Subscribe
    public override fun onSignedInEventEvent(event: SignedInEvent) {
        onSignedInEventEvent()
    }

    override fun setContent(review: Review, compact: Boolean) {
        super.setContent(review, compact)

        // A missing rating is only logged to Crashlytics and binding continues. If stars are then
        // shown, the bar displays 0.
        if (review.rating == null) {
            // record the missing rating in the crash reporter's log
            val reporter = FirebaseCrashlytics.getInstance()
            val message = "Review has empty rating: $review"
            reporter.log(message)
        }

        // Stars appear only when showStars is true, and null or false both give INVISIBLE, which
        // keeps the space. For example, showStars true with a rating of 4 shows 4 stars, and with
        // no rating shows 0.
        if (review.showStars != null) {
            if (review.showStars == true) {
                ratingBar.rating = if (review.rating != null) review.rating!!.toFloat() else 0F
                ratingBar.visibility = View.VISIBLE
            } else {
                ratingBar.visibility = View.INVISIBLE
            }
        } else {
            ratingBar.visibility = View.INVISIBLE
        }

        // A null or empty colour leaves alreadyBought as it is. Otherwise the colour is lowercased
        // into the template, so "Red" becomes "red".
        review.color?.takeIf { it.isNotEmpty() }?.run {
            alreadyBought.text = context.getString(R.string.review_product_color, this.lowercase())
        }
        setupPhotos(review)
    }

    private fun setupPhotos(review: Review) {
        // Visibility and the layout manager are set on every bind, so a recycled view always shows
        // the strip.
        photos.visibility = View.VISIBLE
        photos.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = PhotoAdapter(true, object : PhotoAdapter.Delegate {
            override fun onPhotoClicked(id: Int) = delegate.onPhotoClicked(context, review, id)
        })
        // With no images the new adapter keeps its default photo list.
        review.images?.let { adapter.photos = it }
        photos.adapter = adapter
    }
}
