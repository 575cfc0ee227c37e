/*
 * Hosts the review pane as one section of the product landing page. onBindSection passes the
 * section's review and question endpoints, rating and product id into the pane, then sets this
 * view as the pane's delegate. When the pane reports an added review, this view asks it to reload
 * with the values from the last bind. Result events from outside reach the pane through
 * openAddComment.
 */
package ua.telviro.ui.product.landing.sections.review

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import javax.inject.Inject
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.product.sections.review.ProductLandingSectionReview
import ua.telviro.databinding.ProductLandingSectionReviewBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.product.pane.ReviewInfoPane

class ProductSectionViewReview : LinearLayout, BindProductLandingSection<ProductLandingSectionReview>, ReviewInfoPane.Delegate {

    lateinit var binding: ProductLandingSectionReviewBinding

    @Inject
    lateinit var restApi: RestApi

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingSectionReviewBinding.bind(this)
        val viewScope = ViewScope.viewScope(context)
        // Binding and injection are set here, so onBindSection and openAddComment must only be
        // called after inflation.
        viewScope.inject(this)
    }

    fun openAddComment(event: BaseActivity.ResultEvent) {
        binding.run {
            productReviewInfoPane.onResult(event)
        }
    }

    /**
     * The section always reports itself as visible, whatever the scroll position.
     */
    override fun isFragmentVisible(): Boolean = true

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewReview")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindSection(section: ProductLandingSectionReview, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        binding.run {
            productReviewInfoPane.setApi(section.api_reviews_preview, section.api_questions_preview, section.rating, productId)
            // The delegate is set after setApi, so it is not yet this view while setApi runs its
            // first refresh.
            productReviewInfoPane.delegate = this@ProductSectionViewReview
        }
    }

    override fun onReviewAdded() {
        binding.productReviewInfoPane.refreshReviews()
    }
}
