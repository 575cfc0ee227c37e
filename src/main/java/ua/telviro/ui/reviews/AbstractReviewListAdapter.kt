/*
 * Turns a ReviewsData list into RecyclerView rows: a rating header, add-comment boxes, load-more
 * buttons, a loading row, and review, question or comment rows. getItemViewType maps each
 * position's ReviewsData type, or the review's own ReviewType, to a view-type constant.
 * onCreateViewHolder inflates the layout for that constant, and onBindViewHolder fills it and
 * routes clicks to the Delegate. ReviewsData is shared mutable state: hiding, toggling and voting
 * change it first and then call notify methods. Binding the final row while data reports
 * hasPrevious asks the delegate for the next page.
 */
package ua.telviro.ui.reviews

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.reviews.Comment
import ua.telviro.data.rest.entities.api2.reviews.ExtendedReview
import ua.telviro.data.rest.entities.api2.reviews.Rating
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewType
import ua.telviro.data.reviews.RecyclerDataUpdate
import ua.telviro.data.reviews.ReviewsData
import ua.telviro.data.reviews.ReviewsData.AddCommentData
import ua.telviro.data.reviews.ReviewsData.LoadMoreComments
import ua.telviro.ui.product.preview.ProductImagePreviewActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKTextView
import ua.telviro.utils.KeyboardUtils

/**
 * reviewType fixes both the Page wording and the type of the initial empty ReviewsData. The
 * delegate receives every load, comment and authorization request, because the adapter never
 * fetches anything itself.
 */
abstract class AbstractReviewListAdapter<T : Review>(
    reviewType: ReviewType,
    private val delegate: Delegate,
    private val source: Source.SourceList?
) : RecyclerView.Adapter<ViewHolder>(), AbstractReviewView.Delegate {

    enum class Page {
        QUESTIONS,
        REVIEWS
    }

    interface Delegate {
        fun requestReviews(reference: String?)
        fun requestComments(reviewReference: String?, firstCommentReference: String?)
        fun addComment(review: String?, text: String?)
        fun authorize(intent: Intent?)
        fun isAuthorized(): Boolean
        fun onEditTextFocusChanged(view: View, hasFocus: Boolean)
        fun scrollToReview(index: Int)
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0

        const val VIEW_TYPE_ADD_COMMENT = 1

        const val VIEW_TYPE_LOAD_MORE = 2

        const val VIEW_TYPE_REVIEW = 3

        const val VIEW_TYPE_QUESTION = 4

        const val VIEW_TYPE_COMMENT = 5

        const val VIEW_TYPE_LOADING = 6

        /**
         * While a finger is down on the edit text, the parent is told not to intercept, so the
         * EditText can scroll its own text inside the scrolling list. On ACTION_UP, interception
         * is allowed again. Returning false lets the EditText still handle the touch. A null event
         * throws because of the !! operator.
         */
        fun onEditTextTouch(v: View, m: MotionEvent?): Boolean {
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits, so a plain ACTION_UP comparison works.
            when (m!!.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }

        /**
         * The text is read and sent before the field is cleared. Swapping the last two steps would
         * send an empty comment.
         */
        fun onAddCommentClicked(
            adapter: AbstractReviewListAdapter<*>,
            reviewReference: String?,
            holder: AddCommentViewHolder,
            v: View
        ) {
            adapter.trackAddComment(v.context)
            adapter.delegate.addComment(reviewReference, holder.addCommentEditText.text.toString())
            KeyboardUtils.hideSoftKeyboard(holder.addCommentEditText.context)
            holder.addCommentEditText.setText("")
        }

        /**
         * The request carries the review reference and the first loaded comment's reference, so
         * the delegate can fetch the comments that come before it.
         */
        fun onLoadMoreClicked(
            adapter: AbstractReviewListAdapter<*>,
            loadMoreComments: ReviewsData.LoadMoreComments,
            v: View?
        ) {
            adapter.delegate.requestComments(loadMoreComments.reviewReference, loadMoreComments.firstCommentReference)
        }

        /**
         * Tapping the prompt shown to signed-out users asks the host to start authorization with
         * the intent built by EnableCommentsIntentFactory.
         */
        fun onUnauthorizedCommentClicked(adapter: AbstractReviewListAdapter<*>, v: View?) {
            adapter.delegate.authorize(EnableCommentsIntentFactory().toIntent())
        }
    }

    /**
     * Only REVIEW maps to REVIEWS. Every other type maps to QUESTIONS, which switches the
     * load-more label and the edit-text hint to answer wording.
     */
    private val page: Page = if (reviewType === ReviewType.REVIEW) {
        Page.REVIEWS
    } else {
        Page.QUESTIONS
    }

    /**
     * Stays null until setRating or setData is called, and the header then shows 0.
     */
    private var rating: Rating? = null

    /**
     * Can be replaced through setData or directly. Neither path notifies the RecyclerView, so the
     * caller must.
     */
    var data: ReviewsData<T> = ReviewsData(reviewType)

    fun getSource(): Source.SourceList? {
        return source
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    /**
     * Header, AddComment, LoadPrevious and Loading are structural rows. Any other position is cast
     * to Review, so ReviewsData must hold a Review there or a ClassCastException follows. COMMENT
     * and QUESTION get their own constants, and every other ReviewType falls back to
     * VIEW_TYPE_REVIEW.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data.getType(position)) {
            ReviewsData.Type.Header -> VIEW_TYPE_HEADER
            ReviewsData.Type.AddComment -> VIEW_TYPE_ADD_COMMENT
            ReviewsData.Type.LoadPrevious -> VIEW_TYPE_LOAD_MORE
            ReviewsData.Type.Loading -> VIEW_TYPE_LOADING
            else -> when ((data.get(position) as Review).type) {
                ReviewType.COMMENT -> VIEW_TYPE_COMMENT
                ReviewType.QUESTION -> VIEW_TYPE_QUESTION
                else -> VIEW_TYPE_REVIEW
            }
        }
    }

    /**
     * Header, load-more and loading rows use field-less anonymous holders, because their binding
     * either looks views up in itemView or only sets a click listener on it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> object : ViewHolder(inflater.inflate(R.layout.reviews_header, parent, false)) {
                // no op
            }

            VIEW_TYPE_ADD_COMMENT -> AddCommentViewHolder(inflater.inflate(R.layout.add_comment_text, parent, false))

            VIEW_TYPE_LOAD_MORE -> {
                val view = inflater.inflate(R.layout.more_comments_button, parent, false)
                // On the questions page the button reads as more answers instead of more comments.
                if (page == Page.QUESTIONS) {
                    (view.findViewById<View>(R.id.more_comments_button) as TextView).setText(R.string.more_answers)
                }
                object : ViewHolder(view) {
                    // no op
                }
            }

            VIEW_TYPE_REVIEW, VIEW_TYPE_QUESTION -> createReviewView(parent, viewType)
            VIEW_TYPE_COMMENT -> createCommentView(parent, viewType)
            VIEW_TYPE_LOADING -> object : ViewHolder(inflater.inflate(R.layout.review_load_more, parent, false)) {
                // no op
            }

            else -> throw IllegalStateException()
        }
    }

    /**
     * Open so subclasses can swap layouts. The 0 branch is never reached from this class, because
     * createReviewView receives only REVIEW or QUESTION and createCommentView receives only
     * COMMENT.
     */
    open fun getReviewLayout(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_REVIEW -> R.layout.item_review
            VIEW_TYPE_QUESTION -> R.layout.item_question
            VIEW_TYPE_COMMENT -> R.layout.item_comment
            else -> 0
        }
    }

    /**
     * Called on every authorized bind. In the questions page the hint asks for an answer.
     */
    private fun setupCommentEditText(
        addCommentEditText: EditText?,
        addReviewButton: ImageButton?
    ) {
        if (page == Page.QUESTIONS) {
            addCommentEditText?.run { setHint(R.string.your_answer) }
        }
        addCommentEditText?.setOnTouchListener { v, motionEvent -> onEditTextTouch(v, motionEvent) }

        // The send button starts hidden and appears only once afterTextChanged sees at least one
        // character. For example, typing "a" shows it, and deleting back to length 0 hides it
        // again.
        addReviewButton?.visibility = INVISIBLE


        addCommentEditText?.setOnFocusChangeListener { v, hasFocus -> delegate.onEditTextFocusChanged(v, hasFocus) }
        addCommentEditText?.addTextChangedListener(object : UiUtils.DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                addReviewButton?.visibility = if (s == null || s.length == 0) INVISIBLE else View.VISIBLE
            }
        })
    }

    /**
     * Authorization is checked at bind time, so updateCommentViews must rebind these rows after
     * the sign-in state changes.
     */
    private fun bindAddComment(vh: ViewHolder, position: Int) {
        if (delegate.isAuthorized()) {
            bindAuthorizedComment(vh as AddCommentViewHolder, position)
        } else {
            bindUnauthorizedComment(vh as AddCommentViewHolder)
        }
    }

    /**
     * The cast requires the comment layout's root view to be a BaseReviewView. Unlike
     * createReviewView, no delegate is assigned here.
     */
    private fun createCommentView(parent: ViewGroup, viewType: Int): ViewHolder {
        val commentView = LayoutInflater.from(parent.context).inflate(
            getReviewLayout(viewType),
            parent,
            false
        ) as BaseReviewView
        return object : ViewHolder(commentView) {
            // no op
        }
    }

    /**
     * Each review or question view reports hide, comment, photo and vote actions back to this
     * adapter as its delegate. Views start collapsed, and bindReview then applies the stored
     * state.
     */
    private fun createReviewView(parent: ViewGroup, viewType: Int): ViewHolder {
        val reviewView = LayoutInflater.from(parent.context).inflate(
            getReviewLayout(viewType),
            parent,
            false
        ) as AbstractReviewView
        reviewView.delegate = this
        reviewView.setExpanded(false)
        return object : ViewHolder(reviewView) {
            // no op
        }
    }

    /**
     * The holder was created as a BaseReviewView, but here it is cast to CommentView, so the
     * comment layout root must be a CommentView. The bottom margin and left padding come from
     * dimensions, while the other paddings are kept.
     */
    private fun bindComment(viewHolder: ViewHolder, position: Int) {
        val comment = data.get(position) as Comment
        val reviewView = viewHolder.itemView as CommentView
        reviewView.setContent(
            comment,
            false
        )
        val bottomMargin = reviewView.resources.getDimension(R.dimen.comment_bottom_margin).toInt()
        val sidePadding = reviewView.resources.getDimension(R.dimen.review_side_padding).toInt()
        (reviewView.layoutParams as MarginLayoutParams).bottomMargin = bottomMargin
        reviewView.setPadding(
            sidePadding,
            reviewView!!.paddingTop,
            reviewView.paddingRight,
            reviewView.paddingBottom
        )
    }

    /**
     * The expanded flag and vote are looked up by position, and the comment count and the has-more
     * flag by the review's reference. Only the left padding is overwritten.
     */
    open fun bindReview(viewHolder: ViewHolder, position: Int) {
        val review = data.get(position) as Review
        val reviewView = viewHolder.itemView as AbstractReviewView
        reviewView.setContent(
            review,
            false
        )
        reviewView.setExpanded(data.isExpanded(position))
        reviewView.myVote = data.getVote(position)
        reviewView.setCommentsAmount(
            data.getCommentsAmount(review.reference),
            data.hasMoreComments(review.reference)
        )
        val sidePadding = reviewView.resources.getDimension(R.dimen.review_side_padding).toInt()
        reviewView.setPadding(
            sidePadding,
            reviewView.paddingTop,
            reviewView.paddingRight,
            reviewView.paddingBottom
        )
    }

    private fun bindUnauthorizedComment(vh: AddCommentViewHolder) {
        vh.reviewTextBlock.visibility = GONE
        vh.authorizeToComment.visibility = View.VISIBLE
        vh.authorizeToComment.setOnClickListener { v -> onUnauthorizedCommentClicked(this, v) }
    }

    /**
     * The review reference is captured at bind time, so the send button posts to the review this
     * add-comment row belongs to.
     */
    private fun bindAuthorizedComment(vh: AddCommentViewHolder, position: Int) {
        vh.reviewTextBlock.visibility = VISIBLE
        vh.authorizeToComment.visibility = GONE
        setupCommentEditText(vh.addCommentEditText, vh.addCommentButton)
        val reviewReference = (data.get(position) as AddCommentData).reviewReference
        vh.addCommentButton.setOnClickListener { v -> onAddCommentClicked(this, reviewReference, vh, v) }
    }

    /**
     * Each id returned for AddComment rows is used directly as an adapter position when notifying.
     */
    fun updateCommentViews() {
        for (it in data.getIds(ReviewsData.Type.AddComment)) {
            notifyItemChanged(it.toInt())
        }

    }

    /**
     * Loading rows have nothing to bind. Paging example: with a size of 21, binding position 20
     * while hasPrevious is true requests reviews after data.last's reference, or null if there is
     * no last item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> bindHeader(holder)
            VIEW_TYPE_ADD_COMMENT -> bindAddComment(holder, position)
            VIEW_TYPE_LOAD_MORE -> bindLoadMore(holder, position)
            VIEW_TYPE_REVIEW, VIEW_TYPE_QUESTION -> bindReview(holder, position)
            VIEW_TYPE_COMMENT -> bindComment(holder, position)
        }

        if (position == data.size() - 1 && data.hasPrevious()) {
            val last = data.last
            delegate.requestReviews(last?.reference)
        }
    }

    private fun bindLoadMore(viewHolder: ViewHolder, position: Int) {
        val comments = data.get(position) as LoadMoreComments
        viewHolder.itemView.setOnClickListener { v -> onLoadMoreClicked(this, comments, v) }
    }

    /**
     * A null rating shows an average of 0, and the distribution view receives that null as-is.
     */
    private fun bindHeader(viewHolder: ViewHolder) {
        val average = rating?.average ?: 0
        val ratingBig = viewHolder.itemView.findViewById<MKTextView>(R.id.rating_big)
        ratingBig.text = average.toString()
        val ratingDistributionView = viewHolder.itemView
            .findViewById<RatingDistributionView>(R.id.rating_distribution)
        ratingDistributionView.setRatings(rating)
    }

    /**
     * Does not refresh the header, so the caller must notify.
     */
    fun setRating(rating: Rating?) {
        this.rating = rating
    }


    /**
     * Makes the row's view clickable and focusable, including in touch mode.
     */
    fun setFocusable(viewHolder: ViewHolder) {
        val review = viewHolder.itemView
        review.isClickable = true
        review.isFocusable = true
        review.isFocusableInTouchMode = true
    }

    /**
     * The removal happens by reference and reports no range, so the whole list is refreshed.
     */
    override fun onActionHide(review: Review) {
        data.remove(review.reference)
        notifyDataSetChanged()
    }

    /**
     * toggle returns the range of rows it inserted or removed. The review row is then notified so
     * it redraws its expanded state. The index is looked up after the toggle, and only an expanded
     * review is tracked and scrolled to.
     */
    override fun onCommentClicked(context: Context, review: Review) {
        val reference = review.reference
        notifyDataChanged(data.toggle(reference))
        notifyItemChanged(getReviewIndex(reference))
        if (data.isExpanded(getReviewIndex(reference))) {
            trackViewComment(context)
            delegate.scrollToReview(data.getIndex(reference))
        }
    }

    /**
     * Photos from all reviews form one flat list. getFlatIndex turns the review reference and
     * photo id into a position in that list, so the preview opens at the tapped photo.
     */
    override fun onPhotoClicked(c: Context, review: Review, photoId: Int) {
        val photos = data.allPhotos
        val index = photos.getFlatIndex(review.reference, photoId)
        ProductImagePreviewActivity.start(c, photos.flatten(), "", index, true, review.productKey)
    }

    /**
     * Replaces the stored review with the updated copy and records the current vote. A null
     * reference becomes the "" key. The unchecked cast assumes the returned review matches T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onVoted(review: ExtendedReview) {
        val votedReview = review.review
        val reference = votedReview.reference ?: ""
        data[reference] = votedReview as T
        data.setVote(reference, review.voteData?.currentVote)
    }

    /**
     * Turns a RecyclerDataUpdate into the matching range notification, and any other update type
     * is ignored.
     */
    fun notifyDataChanged(update: RecyclerDataUpdate) {
        when (update.type) {
            RecyclerDataUpdate.Type.REMOVED -> notifyItemRangeRemoved(update.start, update.count)
            RecyclerDataUpdate.Type.CHANGED -> notifyItemRangeChanged(update.start, update.count)
            RecyclerDataUpdate.Type.INSERTED -> notifyItemRangeInserted(update.start, update.count)
            else -> {}
        }
    }

    abstract fun trackViewComment(context: Context)

    abstract fun trackAddComment(context: Context)

    /**
     * Swaps both the list and the rating without notifying, so a notify call must follow.
     */
    fun setData(reviews: ReviewsData<T>, rating: Rating?) {
        data = reviews
        this.rating = rating
    }

    fun getReviewIndex(reference: String?): Int {
        return data.getIndex(reference)
    }

    /**
     * Views are found once when the holder is created. The two bind paths switch between the text
     * block and the authorize prompt.
     */
    class AddCommentViewHolder(itemView: View) : ViewHolder(itemView) {

        val reviewTextBlock: LinearLayout = itemView.findViewById(R.id.review_text_block)

        val authorizeToComment: MKTextView = itemView.findViewById(R.id.authorize_to_comment)

        val addCommentEditText: EditText = itemView.findViewById(R.id.add_review_edittext)

        val addCommentButton: ImageButton = itemView.findViewById(R.id.add_review_button)
    }

}
