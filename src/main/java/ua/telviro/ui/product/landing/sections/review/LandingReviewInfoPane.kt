/*
 * Extends the shared review pane with landing-specific layouts for the header, the block and each
 * review kind. setApi is the entry point. It stores the review and question endpoints, the rating
 * and the product id, clears all children, rebuilds the header and then the content, loads reviews
 * and sets the source. Later refreshReviews() calls reuse those stored values and so hit the same
 * endpoints; before setApi runs, all four are null.
 */
package ua.telviro.ui.product.landing.sections.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.reviews.Rating
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewType
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.product.pane.ReviewInfoPane
import ua.telviro.ui.product.pane.ReviewViewGroup

class LandingReviewInfoPane : ReviewInfoPane {
    companion object {
        val FRAGMENT_TAG: String = LandingReviewInfoPane::class.java.simpleName
    }
    private var reviewUrl: String? = null
    private var questionsUrl: String? = null
    private var currentRating: Rating? = null
    private var currentProductId: String? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun createReviewLabel(inflater: LayoutInflater) {
        // The header is inflated without attaching and then added explicitly, so it becomes the
        // first child after setApi clears the pane.
        reviewViewGroupView = inflater.inflate(R.layout.item_product_info_reviews_group_landing, this, false) as ReviewViewGroup
        reviewViewGroupView?.bindView(R.string.title_product_review, getRating())
        addView(reviewViewGroupView)
    }

    override fun getReviewLayout(review: Review): Int {
        // Any type other than REVIEW or COMMENT uses the question layout.
        return when (review.type) {
            ReviewType.REVIEW -> R.layout.item_review_landing
            ReviewType.COMMENT -> R.layout.item_comment_landing
            else -> R.layout.item_question_landing
        }
    }

    override fun createReviewContent(inflater: LayoutInflater) {
        val content = inflater.inflate(R.layout.product_reviews_block_landing, this, false)
        initView(content)
    }

    override fun refreshReviews() {
        refreshReviews(reviewUrl, questionsUrl, currentRating, currentProductId)
    }

    override fun setReviewTitle() {
        reviewViewGroupView?.bindView(R.string.title_product_review, getRating())
    }

    /**
     * A null list is ignored, and items are only added to the inherited list; no view is refreshed
     * here.
     */
    override fun appendReviews(reviewsList: List<Review>?) {
        reviewsList?.let {
            reviews.addAll(it)
        }
    }

    fun setApi(review: String?, questions: String?, rating: Rating?, productId: String?) {
        this.reviewUrl = review
        this.questionsUrl = questions
        this.currentRating = rating
        this.currentProductId = productId
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        createReviewLabel(inflater)
        createReviewContent(inflater)
        refreshReviews(reviewUrl, questionsUrl, currentRating, currentProductId)
        // The source comes from the value ProductLandingFragment holds at the time of this call.
        initSource(ProductLandingFragment.source)
    }

    @Subscribe
    override fun onResult(event: BaseActivity.ResultEvent) {
        super.onResult(event)
    }
}
