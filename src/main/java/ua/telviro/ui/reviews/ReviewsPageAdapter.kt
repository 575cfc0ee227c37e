/*
 * Provides a two-page tab adapter in which page 0 lists reviews and page 1 lists questions, each
 * in its own recycler view with its own list adapter. instantiateItem creates the list adapter for
 * a page, binds it to that page's ReviewsData and keeps the recycler view through a weak
 * reference. Later calls such as setReviews, setQuestions, prependReview and appendComments change
 * the adapter's data and pass each returned RecyclerDataUpdate to notifyDataChanged. Loading and
 * posting go out through the outer Delegate, and its callbacks send results back to the matching
 * list adapter. Methods that use `!!` on reviewsAdapter or questionsAdapter need that page to be
 * instantiated first.
 */
package ua.telviro.ui.reviews

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference


import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.reviews.Comment
import ua.telviro.data.rest.entities.api2.reviews.CommentList
import ua.telviro.data.rest.entities.api2.reviews.Question
import ua.telviro.data.rest.entities.api2.reviews.Rating
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewType
import ua.telviro.data.rest.entities.api2.reviews.VoteData
import ua.telviro.data.reviews.RecyclerDataUpdate
import ua.telviro.data.reviews.ReviewsData
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.ui.view.EmptyRecyclerView
import ua.telviro.ui.view.tabs.BaseTabPageAdapter
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.RestUtils

/**
 * The current rating is mutable: it is set at construction and replaced by setRating. It is read
 * by getTabTitle and passed to each list adapter when its page is created.
 */
@StabilityInferred(parameters = 0)
open class ReviewsPageAdapter(
        context: Context,
        private val productUuid: String,
        private var rating: Rating?,
        private val source: Source.SourceList,
        private val delegate: Delegate
) : BaseTabPageAdapter() {
    /**
     * Review entries for page 0. They are handed to the reviews list adapter in instantiateItem
     * and are checked directly by expandAndScroll.
     */
    private val reviews: ReviewsData<Review> = ReviewsData(ReviewType.REVIEW)
    private val questions: ReviewsData<Question> = ReviewsData(ReviewType.QUESTION)
    var reviewsAdapter: AbstractReviewListAdapter<Review>? = null
    /**
     * Weak references keep this adapter from holding page views alive after the pager drops them.
     * Every use goes through get() and skips the work when the view is gone.
     */
    var reviewsView: WeakReference<EmptyRecyclerView>? = null
    var questionsAdapter: AbstractReviewListAdapter<Question>? = null
    var questionsView: WeakReference<EmptyRecyclerView>? = null
    /**
     * Both labels are resolved once, because the constructor context is not stored.
     */
    private val mLabelTextReviews = context.resources.getString(R.string.reviews)
    private val mLabelTextQuestions = context.resources.getString(R.string.questions)

    class ReviewListOnTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            KeyboardUtils.hideSoftKeyboard(v.context)
            // Returning false leaves the touch unconsumed, so the list still scrolls and its
            // children still get the event after the keyboard is hidden.
            return false
        }
    }

    /**
     * Two pages are reported: position 0 is the reviews list and position 1 is the questions
     * list.
     */
    override fun getCount(): Int = 2

    override fun getTabLayoutId(position: Int): Int = R.layout.reviews_page_view

    override fun getTabTitle(position: Int): CharSequence {
        // Any position other than 0 gives the questions title. The count comes from rating, or is
        // 0 when rating is null, so a reviewsTotal of 12 yields the reviews label, a space, then
        // 12.
        return if (position == 0) mLabelTextReviews + " " + (if (rating != null) rating!!.reviewsTotal else 0) else mLabelTextQuestions + " " + if (rating != null) rating!!.questionsTotal else 0
    }

    /**
     * Each callback that delivers a result reads questionsAdapter when it fires, not when it was
     * created, so a later instantiateItem for page 1 redirects results to the newest adapter.
     */
    fun initQuestionsAdapter(): QuestionListAdapter {
        return QuestionListAdapter(source, object : AbstractReviewListAdapter.Delegate {
            override fun requestComments(reviewReference: String?, firstCommentReference: String?) {
                // The outer delegate takes a non-null reference, so a null one ends the request
                // here.
                if (reviewReference == null) return
                delegate.requestComments(reviewReference, firstCommentReference, object : SuccessCallback<CommentList>() {
                    override fun onSuccess(result: CommentList) {
                        // Loaded comments are placed in front of the question's existing comments.
                        // hasPrevious is passed on so the data can record whether earlier ones
                        // remain.
                        prependComments(questionsAdapter!!, reviewReference, result.items, result.hasPrevious)
                    }
                })
            }

            override fun requestReviews(reference: String?) {
                // The given reference is passed as beforeReference, tying paging of questions to
                // productUuid.
                delegate.requestQuestions(productUuid, reference)
            }

            override fun authorize(intent: Intent?) {
                // The outer delegate takes a non-null intent, so a null one is dropped.
                if (intent != null) {
                    delegate.authorize(intent)
                }
            }

            override fun addComment(review: String?, text: String?) {
                delegate.addComment(review, text, object : SuccessCallback<Comment>() {
                    override fun onFailure(exception: Throwable) {
                        // The view is read at failure time. If the page view has been collected,
                        // no snackbar is shown.
                        val viewReference = questionsView
                        val view = viewReference?.get()
                        if (view != null) {
                            // When no ApiResultError can be extracted, the snackbar gets null
                            // text.
                            val error: ApiResultError? = RestUtils.getError(exception)
                            MaterialDialogHelper.showSnackbar(view, error?.toString(), 3000)
                        }
                    }

                    override fun onSuccess(result: Comment) {
                        if (review != null) {
                            // The posted comment is appended as a single item with hasNext false.
                            // The inserted position that appendComments returns is not used here.
                            appendComments(questionsAdapter!!, review, listOf(result), false)
                        }
                    }
                })
            }

            override fun onEditTextFocusChanged(view: View, hasFocus: Boolean) {
                // The keyboard is hidden only on focus loss, and the delegate is told about both
                // gains and losses.
                if (!hasFocus) KeyboardUtils.hideSoftKeyboard(view.context)
                delegate.onEditTextFocusChanged(hasFocus)
            }

            override fun isAuthorized(): Boolean = delegate.isAuthorized()

            override fun scrollToReview(index: Int) {
                val recyclerView: EmptyRecyclerView? = questionsView?.get()
                // The scroll goes through TopLayoutManager, so the chosen entry ends at the top of
                // the list.
                recyclerView?.smoothScrollToPosition(index)
            }
        })
    }

    /**
     * Uses the same wiring as initQuestionsAdapter, but routes results to reviewsAdapter and
     * reviewsView and pages through delegate.requestReviews.
     */
    fun initReviewsAdapter(): ReviewListAdapter {
        return ReviewListAdapter(source, object : AbstractReviewListAdapter.Delegate {
            override fun requestComments(reviewReference: String?, firstCommentReference: String?) {
                if (reviewReference == null) return
                delegate.requestComments(reviewReference, firstCommentReference, object : SuccessCallback<CommentList>() {
                    override fun onSuccess(result: CommentList) {
                        prependComments(reviewsAdapter!!, reviewReference, result.items, result.hasPrevious)
                    }
                })
            }

            override fun requestReviews(reference: String?) {
                delegate.requestReviews(productUuid, reference)
            }

            override fun authorize(intent: Intent?) {
                if (intent != null) {
                    delegate.authorize(intent)
                }
            }

            override fun addComment(review: String?, text: String?) {
                delegate.addComment(review, text, object : SuccessCallback<Comment>() {
                    override fun onFailure(exception: Throwable) {
                        val viewReference = reviewsView
                        val view = viewReference?.get()
                        if (view != null) {
                            val error: ApiResultError? = RestUtils.getError(exception)
                            MaterialDialogHelper.showSnackbar(view, error?.toString(), 3000)
                        }
                    }

                    override fun onSuccess(result: Comment) {
                        if (review != null) {
                            appendComments(reviewsAdapter!!, review, listOf(result), false)
                        }
                    }
                })
            }

            override fun onEditTextFocusChanged(view: View, hasFocus: Boolean) {
                if (!hasFocus) KeyboardUtils.hideSoftKeyboard(view.context)
                delegate.onEditTextFocusChanged(hasFocus)
            }

            override fun isAuthorized(): Boolean = delegate.isAuthorized()

            override fun scrollToReview(index: Int) {
                val recyclerView: EmptyRecyclerView? = reviewsView?.get()
                recyclerView?.smoothScrollToPosition(index)
            }
        })
    }

    fun expandAndScroll(reviewRef: String) {
        // A reference is handled in each set that contains it. An entry that is already expanded
        // is neither toggled nor scrolled to, so calling this twice does not collapse it.
        if (reviews.containsReview(reviewRef) && !reviews.isExpanded(reviewRef)) {
            reviews.toggle(reviewRef)
            reviewsView?.get()?.smoothScrollToPosition(reviews.getIndex(reviewRef))
        }
        if (questions.containsReview(reviewRef) && !questions.isExpanded(reviewRef)) {
            questions.toggle(reviewRef)
            questionsView?.get()?.smoothScrollToPosition(questions.getIndex(reviewRef))
        }
    }

    fun onQuestionAdded(question: Question) {
        prependQuestion(question)
        // The new question goes first, so the list jumps to position 0.
        questionsView?.get()?.scrollToPosition(0)
    }

    fun onReviewAdded(review: Review) {
        prependReview(review)
        // Position 1 is used rather than 0 because setRating treats position 0 of the reviews list
        // as a separate item that it refreshes.
        reviewsView?.get()?.scrollToPosition(1)
    }

    fun prependQuestion(question: Question) {
        // Throws if page 1 has not been instantiated. Null updates from the data are skipped.
        for (update in questionsAdapter!!.data.prependReview(question)) {
            if (update != null)
                questionsAdapter?.notifyDataChanged(update)
        }
    }

    fun prependReview(review: Review) {
        // Throws if page 0 has not been instantiated.
        for (update in reviewsAdapter!!.data.prependReview(review)) {
            reviewsAdapter!!.notifyDataChanged(update)
        }
    }

    fun refreshAddCommentViews() {
        reviewsAdapter?.updateCommentViews()
        questionsAdapter?.updateCommentViews()
    }

    fun <T : Review> setData(adapter: AbstractReviewListAdapter<T>, reviewList: List<T>, votes: Map<String, VoteData>?, hasPrevious: Boolean) {
        // The reviews are appended first and votes applied next, so a single notification covers
        // both. A null votes map leaves the existing votes unchanged.
        val updates: RecyclerDataUpdate = adapter.data.appendReviews(reviewList, hasPrevious)
        if (votes != null) {
            adapter.data.setVotes(votes)
        }
        adapter.notifyDataChanged(updates)
    }

    fun setQuestions(questionList: List<Question>, votes: Map<String, VoteData>?, hasPrevious: Boolean) {
        setData(questionsAdapter!!, questionList, votes, hasPrevious)
        // The list is marked loaded only after its data is applied. This is skipped if the view is
        // gone.
        questionsView?.get()?.setDataLoaded(true)
    }

    fun setRating(rating: Rating?) {
        // The rating is stored even when no reviews adapter exists yet, so later tab titles and
        // instantiateItem use it. Tab titles are not refreshed here.
        this.rating = rating
        val adapter = reviewsAdapter
        if (adapter != null) {
            adapter.setRating(rating)
            // Only position 0 of the reviews list is marked changed, with a count of 1.
            adapter.notifyDataChanged(RecyclerDataUpdate(RecyclerDataUpdate.Type.CHANGED, 0, 1))
        }
    }

    fun setReviews(reviewList: List<Review>, votes: Map<String, VoteData>?, hasPrevious: Boolean) {
        setData(reviewsAdapter!!, reviewList, votes, hasPrevious)
        reviewsView?.get()?.setDataLoaded(true)
    }

    /**
     * The lint warning is suppressed because the listener never performs a click and never
     * consumes the touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupScrollListener(reviewList: RecyclerView) {
        reviewList.setOnTouchListener(ReviewListOnTouchListener())
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): View {
        // Each call builds a fresh list adapter and replaces the field and the weak reference, so
        // older adapters stop receiving updates.
        val view = super.instantiateItem(collection, position)
        val recyclerView: EmptyRecyclerView = view.findViewById(R.id.reviews_list)
        recyclerView.setHasFixedSize(false)
        recyclerView.setEmptyView(view.findViewById(R.id.no_reviews_view))

        val context = collection.context
        // Every page gets its own TopLayoutManager, which makes smoothScrollToPosition calls from
        // this class align to the top.
        recyclerView.layoutManager = TopLayoutManager(context)
        // Position 1 is questions and every other position is reviews, matching getTabTitle.
        if (position == 1) {
            questionsAdapter = initQuestionsAdapter()
            recyclerView.adapter = questionsAdapter
            setupScrollListener(recyclerView)
            questionsAdapter?.setData(questions, rating)
            questionsView = WeakReference(recyclerView)
            // Only the questions page overrides the empty-state texts. The reviews page keeps the
            // layout's own texts.
            view.findViewById<TextView>(R.id.no_rating_text).setText(R.string.no_question)
            view.findViewById<TextView>(R.id.be_first_text).setText(R.string.be_first_question)
        } else {
            reviewsAdapter = initReviewsAdapter()
            recyclerView.adapter = reviewsAdapter
            setupScrollListener(recyclerView)
            reviewsAdapter?.setData(reviews, rating)
            reviewsView = WeakReference(recyclerView)
        }
        return view
    }

    fun <T : Review> prependComments(adapter: AbstractReviewListAdapter<T>, reviewReference: String, comments: List<Comment>, hasPrevious: Boolean) {
        // Updates are forwarded in the order the data returns them, so positions stay consistent
        // with each earlier change.
        for (update in adapter.data.prependComments(reviewReference, comments, hasPrevious)) {
            adapter.notifyDataChanged(update)
        }
    }

    /**
     * Appends comments to a review and returns the smallest inserted position,
     * or [Int.MAX_VALUE] when nothing was inserted.
     */
    fun <T : Review> appendComments(adapter: AbstractReviewListAdapter<T>?, reviewReference: String?, comments: List<Comment>, hasNext: Boolean = false): Int {
        // With no adapter or no data, nothing is inserted and the sentinel is returned.
        val listAdapter = adapter ?: return Int.MAX_VALUE
        val data = listAdapter.data ?: return Int.MAX_VALUE
        // The data may return null, which also yields the sentinel.
        val updates = data.appendComments(reviewReference, comments, hasNext)
        if (updates != null) {
            for (update in updates) {
                listAdapter.notifyDataChanged(update)
            }
            // Among inserted updates, the smallest start wins and ties keep the earlier one. For
            // inserts starting at 7 and 4 the result is 4. With no inserts, reduceOrNull gives
            // null and the method falls through to Int.MAX_VALUE.
            updates.filter { it?.type == RecyclerDataUpdate.Type.INSERTED }
                    .reduceOrNull { acc: RecyclerDataUpdate?, next: RecyclerDataUpdate? ->
                        if ((acc?.start ?: 0) > (next?.start ?: 0)) next else acc
                    }
                    ?.start?.let { return it }
        }
        return Int.MAX_VALUE
    }

    /**
     * requestReviews and requestQuestions take no callback. Fetched lists come back through
     * setReviews and setQuestions, while comment requests and posts answer through the
     * SuccessCallback passed in.
     */
    interface Delegate {
        fun isAuthorized(): Boolean
        fun addComment(reviewReference: String?, text: String?, callback: SuccessCallback<Comment>)
        fun requestComments(reviewReference: String, beforeReference: String?, callback: SuccessCallback<CommentList>)
        fun authorize(intent: Intent)
        fun onEditTextFocusChanged(hasFocus: Boolean)
        fun requestReviews(productUuid: String, beforeReference: String?)
        fun requestQuestions(productUuid: String, beforeReference: String?)
    }

    @StabilityInferred(parameters = 1)
    class TopLayoutManager(context: Context) : LinearLayoutManager(context) {
        /**
         * The state argument is ignored. The scroll uses only the target position and the list's
         * context.
         */
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
            val context = recyclerView.context
            val scroller: LinearSmoothScroller = TopSmoothScroller(context)
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }

        class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
            // Aligns the target item with the top of the list.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                // The return value moves the item so that its start meets the box start, whatever
                // the snap preference. With boxStart 0 and viewStart 240 it returns -240, moving
                // the item up 240 pixels even when it is already fully visible.
                return boxStart - viewStart
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Each pixel takes 125 ms divided by the screen density. At 480 dpi that is about
                // 0.26 ms per pixel, so one inch takes about 125 ms on any density.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
    }

    companion object {
        /**
         * Scroll pace used by TopSmoothScroller, in milliseconds per inch of travel.
         */
        private const val MILLISECONDS_PER_INCH = 125f
    }
}
