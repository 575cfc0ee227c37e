package ua.telviro.ui.product.landing.sections.review

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.api2.product.sections.review.ProductLandingSectionReview
import ua.telviro.databinding.ProductLandingSectionReviewNewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.pane.ReviewInfoPane

/**
 * Review section of the product landing (layout product_landing_section_review_new): the rating
 * of the product and a preview of its reviews and questions, loaded from the section's preview
 * urls by a [LandingReviewInfoPane] placed in product_reviews_root.
 */
class ProductSectionViewReviewNew : LinearLayout, BindProductLandingSection<ProductLandingSectionReview>, ReviewInfoPane.Delegate {

    lateinit var binding: ProductLandingSectionReviewNewBinding

    private var reviewInfoPane: LandingReviewInfoPane? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        orientation = VERTICAL
        binding = ProductLandingSectionReviewNewBinding.bind(this)
    }

    /**
     * Passes a result event to the review pane, which opens the comment input after sign-in.
     */
    fun openAddComment(event: BaseActivity.ResultEvent) {
        reviewInfoPane?.onResult(event)
    }

    override fun isFragmentVisible(): Boolean = true

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewReviewNew")
    }

    override fun onBindSection(section: ProductLandingSectionReview, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        binding.run {
            val rating = section.rating
            ratingBar.rating = rating?.average ?: 0f
            ratingValue.text = rating?.average?.toString() ?: ""
            ratingCaption.text = rating?.totalReviews?.toString() ?: ""

            val pane = reviewInfoPane ?: LandingReviewInfoPane(context).also {
                productReviewsRoot.addView(it)
                reviewInfoPane = it
            }
            // As in ProductSectionViewReview: setApi starts loading, the delegate is attached right after.
            pane.setApi(section.api_reviews_preview, section.api_questions_preview, rating, productId)
            pane.delegate = this@ProductSectionViewReviewNew
        }
    }

    override fun onReviewAdded() {
        reviewInfoPane?.refreshReviews()
    }

    companion object {
        /**
         * Posted when a review action fails with an API error; the landing shows it in a snackbar.
         */
        class ShowError(error: ApiResultError?) : EventBus.Event<ApiResultError?>(error)
    }
}
