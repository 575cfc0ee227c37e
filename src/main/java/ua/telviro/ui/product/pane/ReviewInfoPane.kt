/*
 * Shows a product's rating header and up to two of its reviews inside a vertical layout, and sends
 * taps either to the full review list or to the add-review flow. setProductDetails drives the main
 * path. On a new product uuid it rebuilds the header and content block, then refreshReviews
 * fetches through the injected ReviewController, and the callback keeps two reviews and re-renders
 * them through updateReviewContent. The rating, product uuid, source and reviews list are shared
 * state, read by both the rendering and the navigation methods. The lateinit controllers are set
 * in onFinishInflate, and the EventBus registration follows window attachment, so onResult only
 * fires while the pane is attached.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.rest.entities.api2.reviews.ExtendedReview
import ua.telviro.data.rest.entities.api2.reviews.Question
import ua.telviro.data.rest.entities.api2.reviews.Rating
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewList
import ua.telviro.data.rest.entities.api2.reviews.ReviewType
import ua.telviro.data.reviews.ReviewController
import ua.telviro.data.reviews.ReviewPhotos
import ua.telviro.facilities.EventBus
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.ViewScope
import ua.telviro.ui.product.preview.ProductImagePreviewActivity
import ua.telviro.ui.reviews.AbstractReviewListAdapter
import ua.telviro.ui.reviews.AbstractReviewView
import ua.telviro.ui.reviews.AddReviewFragment
import ua.telviro.ui.reviews.AddReviewFragmentIntentFactory
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.AnalyticsUtils

@StabilityInferred(parameters = 0)
open class ReviewInfoPane @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Set by injection in onFinishInflate. Any method that reaches this before injection throws,
     * because it is lateinit.
     */
    @Inject
    lateinit var reviewController: ReviewController

    @Inject
    lateinit var authController: AuthController

    /**
     * Host callbacks. onResult ignores every event while this is null or the host fragment is not
     * visible, and CallbackDecorator calls onReviewAdded through it.
     */
    var delegate: Delegate? = null

    /**
     * Identity of the product on screen, null before the first one. setProductDetails compares
     * against it to choose between a rating-only update and a full rebuild.
     */
    var productUuid: String? = null

    private var rating: Rating? = null
    private var _productDetails: ProductInfo? = null
    private var source: Source.SourceList? = null
    /**
     * Both fetch callbacks clear this before appending, so it holds at most two reviews from the
     * latest response. ReviewDelegate also reads it to index photos.
     */
    protected val reviews: MutableList<Review> = mutableListOf()

    /**
     * Null until createReviewLabel runs. Both refreshReviews overloads return early while it is
     * null, so no fetch starts before the header exists.
     */
    protected var reviewViewGroupView: ReviewViewGroup? = null

    /**
     * These four fields are filled by initView. While they are null, updateReviewContent does
     * nothing.
     */
    private var reviewsRootView: ViewGroup? = null
    private var allReviewsView: View? = null
    private var addReviewView: View? = null
    private var addQuestionView: View? = null

    open fun createReviewContent(inflater: LayoutInflater) {
        // Inflated with attachToRoot false, so initView can look up ids and then add the block
        // itself.
        val view = inflater.inflate(R.layout.product_reviews_block, this, false)
        initView(view)
    }

    open fun createReviewLabel(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.item_product_info_reviews_group_new, this, false) as ReviewViewGroup
        reviewViewGroupView = view
        // The header starts with the rating title. Once a fetch succeeds, it is rebound with
        // title_product_review.
        view.bindView(R.string.title_product_rating_new, rating)
        this@ReviewInfoPane.addView(view)
    }

    // Only the first two reviews are shown in the pane
    open fun appendReviews(reviews: List<Review>?) {
        if (reviews == null) return
        // For a list of five, indices 0 and 1 are kept. A one-item list adds one review, and an
        // empty list adds none.
        if (reviews.isNotEmpty()) {
            this.reviews.add(reviews[0])
        }
        if (reviews.size > 1) {
            this.reviews.add(reviews[1])
        }
    }

    fun clearReviews() {
        reviews.clear()
    }

    fun getProductDetails(): ProductInfo? {
        return _productDetails
    }

    fun getRating(): Rating? {
        return rating
    }

    open fun getReviewLayout(review: Review): Int {
        // Any type other than REVIEW or COMMENT falls back to the question layout.
        return when (review.type) {
            ReviewType.REVIEW -> R.layout.item_review
            ReviewType.COMMENT -> R.layout.item_comment
            else -> {
                R.layout.item_question
            }
        }
    }

    fun initSource(source: Source) {
        this.source = source.list
    }

    private fun getDisplayReviewPage(rating: Rating?): AbstractReviewListAdapter.Page {
        var page = AbstractReviewListAdapter.Page.REVIEWS
        // For example, reviewsTotal 0 with questionsTotal 3 gives QUESTIONS. A null rating, or any
        // review count above zero, keeps REVIEWS.
        if (rating != null && rating.reviewsTotal == 0 && rating.questionsTotal > 0) {
            page = AbstractReviewListAdapter.Page.QUESTIONS
        }
        return page
    }

    private fun getLatestRating(productDetails: ProductInfo?): Rating? {
        // The rating already held by the pane wins. The details rating is used only when the pane
        // has none.
        var rating = this.rating
        if (rating == null && productDetails != null) {
            rating = productDetails.rating
        }
        return rating
    }

    private fun showReviewsFragment(review: Review) {
        // Passes the tapped review together with the pane's current rating and source.
        Navigation.showReviews(BaseActivity.get(context), productUuid, rating, review, source)
    }


    private fun updateReviewContent() {
        // This is a no-op until initView has found the root.
        val reviewsRootView = reviewsRootView ?: return

        if (reviews.isNotEmpty()) {
            // Old review views are removed first, so repeated refreshes do not stack duplicates.
            reviewsRootView.removeAllViews()
            for (review in reviews) {
                addReview(review, reviewsRootView)
            }
            allReviewsView?.visibility = View.VISIBLE
            allReviewsView?.setOnClickListener { view: View? ->
                showAllReviews()
            }
        } else {
            // With no reviews the root is left as it is. The add buttons open the add flow on the
            // matching page, and the all-reviews link is hidden.
            addReviewView?.setOnClickListener { view: View? ->
                showAddReviewFragment(AbstractReviewListAdapter.Page.REVIEWS)
            }
            addQuestionView?.setOnClickListener { view: View? ->
                showAddReviewFragment(AbstractReviewListAdapter.Page.QUESTIONS)
            }
            allReviewsView?.visibility = View.GONE
        }
    }

    fun addReview(review: Review, parent: ViewGroup) {
        // The cast requires the root of each review layout to be an AbstractReviewView. The view
        // is inflated without a parent and then has its left padding zeroed.
        val view: AbstractReviewView = View.inflate(parent.context, getReviewLayout(review), null) as AbstractReviewView
        view.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
        view.visibility = View.VISIBLE
        view.setContent(review)
        parent.addView(view)
        // Both the delegate and the click listener hold the pane only by weak reference.
        view.delegate = ReviewDelegate(this)
        view.setOnClickListener(ReviewOnClickListener(review, this))
    }

    fun initView(view: View) {

        // A missing id leaves its field null, and later uses go through safe calls.
        reviewsRootView = view.findViewById(R.id.product_reviews_root)
        allReviewsView = view.findViewById(R.id.all_reviews)
        addReviewView = view.findViewById(R.id.add_review)
        addQuestionView = view.findViewById(R.id.add_question)

        // Content is rendered before the block is added to the pane.
        updateReviewContent()
        addView(view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Paired with the unregister in onDetachedFromWindow, so the bus only delivers to attached
        // panes.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // If viewScope returns null, injection is skipped and the lateinit fields stay unset.
        ViewScope.viewScope(context)?.inject(this)
    }

    @Subscribe
    open fun onResult(event: BaseActivity.ResultEvent) {
        val delegate = delegate
        // Only a pane whose host fragment is visible handles an auth result.
        if (delegate == null || !delegate.isFragmentVisible()) return
        // Events that carry no auth intent are ignored.
        val authIntent = authController.getAuthIntent(event) ?: return
        when (AuthResultIntentType.from(authIntent)) {
            AuthResultIntentType.OPEN_ADD_REVIEW -> {
                // Posting to the main looper runs the navigation on the UI thread after the
                // current message, whatever thread delivered the event.
                Handler(Looper.getMainLooper()).post {
                    Navigation.showAddReview(
                        MainActivity.getMainActivity(context),
                        productUuid,
                        authIntent.getSerializableExtra("REVIEW_PAGE") as? AbstractReviewListAdapter.Page,
                        source,
                        AddReviewDelegate(),
                        reviewController
                    )
                }
            }
            else -> {}
        }
    }

    open fun refreshReviews() {
        if (reviewViewGroupView == null) return
        val productUuid = productUuid ?: return
        reviewController.getReviews(productUuid, object : SuccessCallback<ReviewList<Review>>() {
            override fun onSuccess(reviewData: ReviewList<Review>) {
                // Clearing before appending keeps only the first two items of the new response.
                clearReviews()
                appendReviews(reviewData.items)
                reviewViewGroupView?.bindView(R.string.title_product_review, rating)
                updateReviewContent()
            }
        })
    }

    fun setProductDetails(productDetails: ProductInfo) {
        _productDetails = productDetails
        UiUtils.show(this)
        // Same product: only the rating is refreshed, and the existing views stay.
        if (productUuid != null && productUuid == productDetails.uuid) {
            setRating(getLatestRating(productDetails))
            return
        }
        // Before the first product, a rating already held on the pane wins over the one in
        // productDetails; on a product change the details rating replaces the previous one.
        rating = if (productUuid == null) getLatestRating(productDetails) else productDetails.rating
        productUuid = productDetails.uuid
        // New product: every child view is dropped, then the header and content are rebuilt before
        // the fetch.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        createReviewLabel(inflater)
        createReviewContent(inflater)
        refreshReviews()
    }

    fun setRating(rating: Rating?) {
        // The rating is stored and a fetch starts. The header is rebound right away with the
        // rating title, and the fetch callback later rebinds it with the review title.
        this.rating = rating
        refreshReviews()
        val reviewViewGroup: ReviewViewGroup? = reviewViewGroupView
        reviewViewGroup?.bindView(R.string.title_product_rating_new, getRating())
        updateReviewContent()
    }

    open fun setReviewTitle() {
        reviewViewGroupView?.bindView(R.string.title_product_review, rating)
    }

    fun showAddReviewFragment(page: AbstractReviewListAdapter.Page) {
        // Signed-in users open the add screen directly. Otherwise onboarding is delayed and the
        // auth flow runs with an intent built for the requested page.
        if (authController.authorized()) {
            Navigation.showAddReview(BaseActivity.get(context), productUuid, page, source, AddReviewDelegate(), reviewController)
        } else {
            authController.delayOnbording(true)
            authController.runAuthenticated(
                AddReviewFragmentIntentFactory(page).toIntent(),
                BaseActivity.get(context),
                SignupPage.ONBO_START_PRODUCT_COMMENT
            )
        }
    }

    open fun showAllReviews() {
        // The analytics click is logged before navigating. The page comes from
        // getDisplayReviewPage.
        val helper: AnalyticsUtils.GtmHelper = AnalyticsUtils.getHelper()
        helper.productAllReviewClick(context)
        Navigation.showReviews(BaseActivity.get(context), productUuid, rating, getDisplayReviewPage(rating), source)
    }

    fun refreshReviews(review: String?, questions: String?, rating: Rating?, productId: String?) {
        if (reviewViewGroupView == null) return

        // Rating and product id are stored before the null check, so a null review still updates
        // them but fetches nothing.
        this.rating = rating
        this.productUuid = productId
        if (review == null) return

        // Loads reviews by the given review string, not by productUuid.
        reviewController.getLandingReviews(review, object : SuccessCallback<ReviewList<Review>>() {
            override fun onSuccess(data: ReviewList<Review>) {
                clearReviews()
                appendReviews(data.items)
                setReviewTitle()
                updateReviewContent()
            }
        })
    }

    /**
     * Implemented by the hosting screen, which reports its visibility and is told when a review or
     * question was added.
     */
    interface Delegate {
        fun isFragmentVisible(): Boolean
        fun onReviewAdded()
    }

    class ReviewDelegate(delegate: ReviewInfoPane) : AbstractReviewView.Delegate {
        /**
         * The weak reference keeps review views from holding the pane alive. Once the pane is
         * collected, these callbacks do nothing.
         */
        private val delegateRef: WeakReference<ReviewInfoPane> = WeakReference(delegate)
        override fun onPhotoClicked(ctx: Context, review: Review, index: Int) {
            val delegate = delegateRef.get() ?: return
            // Photos are collected from all reviews in the pane. getFlatIndex maps a review
            // reference and a photo index to a position in the flattened list passed to the
            // preview.
            val photos = ReviewPhotos(delegate.reviews)
            val flatIndex = photos.getFlatIndex(review.reference, index)
            ProductImagePreviewActivity.start(ctx, photos.flatten(), "", flatIndex, true, review.productKey)
        }

        override fun onActionHide(review: Review) {}
        override fun onCommentClicked(context: Context, review: Review) {
            val delegate = delegateRef.get()
            delegate?.showReviewsFragment(review)
        }

        override fun onVoted(review: ExtendedReview) {
        }

    }


    class ReviewOnClickListener(private val review: Review, listener: ReviewInfoPane) : View.OnClickListener {
        /**
         * A tap on a review opens the full list with that review, if the pane still exists.
         */
        private val listenerRef: WeakReference<ReviewInfoPane> = WeakReference<ReviewInfoPane>(listener)
        override fun onClick(view: View) {
            val delegate = listenerRef.get()
            delegate?.showReviewsFragment(review)
        }

    }

    /**
     * Being an inner class lets it reach the pane's reviewController. A null uuid or text returns
     * without calling the callback at all.
     */
    inner class AddReviewDelegate : AddReviewFragment.Delegate {
        override fun onTabSelected(index: Int) {}
        override fun addQuestion(productUuid: String?, text: String?, delegate: SuccessCallback<Question>) {
            val reviewController = reviewController
            productUuid ?: return
            text ?: return
            reviewController.addQuestion(productUuid, text, CallbackDecorator(delegate))
        }

        override fun addReview(productUuid: String?, text: String?, rating: Int, imageIds: List<String>, delegate: SuccessCallback<Review>) {
            val reviewController = reviewController
            productUuid ?: return
            text ?: return
            reviewController.addReview(productUuid, text, rating, imageIds, CallbackDecorator(delegate))
        }
    }

    /**
     * On success the host delegate is notified before the wrapped callback. Failures are forwarded
     * without notifying the host.
     */
    inner class CallbackDecorator<T>(private val callback: SuccessCallback<T>) : SuccessCallback<T>() {
        override fun onSuccess(result: T) {
            delegate?.onReviewAdded()
            callback.onSuccess(result)
        }

        override fun onFailure(error: Throwable) {
            callback.onFailure(error)
        }
    }

    companion object {
        /**
         * Holds the class's simple name, "ReviewInfoPane".
         */
        val FRAGMENT_TAG: String = ReviewInfoPane::class.java.simpleName
    }
}
