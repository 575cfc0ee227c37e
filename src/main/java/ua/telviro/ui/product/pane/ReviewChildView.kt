/*
 * Holds a review section that, once inflated, receives injected review and auth controllers and
 * keeps references to its reviews container and its all-reviews view.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.reviews.ReviewController
import ua.telviro.ui.product.ViewScope

class ReviewChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    @Inject
    lateinit var reviewController: ReviewController

    @Inject
    lateinit var authController: AuthController

    private lateinit var reviewsRoot: ViewGroup
    private lateinit var allReviews: View

    override fun onFinishInflate() {
        super.onFinishInflate()

        // When no ViewScope exists for the context, injection is skipped and both controllers stay
        // unset, so reading them would throw.
        ViewScope.viewScope(context)?.inject(this)
        initViews()
    }

    /**
     * Runs from onFinishInflate, after the children named by these ids have been inflated.
     */
    private fun initViews() {
        reviewsRoot = findViewById(R.id.product_reviews_root)
        allReviews = findViewById(R.id.all_reviews)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

}
