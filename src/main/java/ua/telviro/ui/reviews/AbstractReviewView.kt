/*
 * Displays one review card and connects its comment counter, up/down vote buttons and complaint
 * action to the review and auth controllers inherited from BaseReviewView. setContent calls
 * setupVotesBlock, which picks what is visible in compact mode and installs the click listeners.
 * Votes and complaints run as controller calls whose callbacks update the counters, or hide the
 * card through the Delegate. When a call fails with an authentication error, a retry is stored in
 * mOnSignedInTask and run by the no-argument onSignedInEventEvent. EventBus registration lasts
 * from attach to detach, and the pluralizer must exist before counts are formatted.
 */
package ua.telviro.ui.reviews

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.rest.entities.api2.reviews.ComplaintResponse
import ua.telviro.data.rest.entities.api2.reviews.ExtendedReview
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.VoteType
import ua.telviro.data.reviews.RequestVoteCallback
import ua.telviro.facilities.EventBus
import ua.telviro.facilities.error.AppErrorHandler
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKTextView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.Pluralizer

/**
 * Comment counter format with the count first, then the plural word chosen by
 * pluralizer.getPlural; the next format adds "+" so that, for example, 3 reads "3+ ..." when older
 * comments exist.
 */
private const val POSTS_FORMAT = "%d %s"

private const val POSTS_FORMAT_HAS_PREV = "%d+ %s"

abstract class AbstractReviewView : BaseReviewView {

  lateinit var ratingBar: SimpleRatingBar
  lateinit var votesBlock: View
  lateinit var buttonComment: MKTextView
  lateinit var photos: RecyclerView
  lateinit var voteUp: MKTextView
  lateinit var voteDown: MKTextView
  lateinit var complain: MKTextView

  lateinit var pluralizer: Pluralizer

  /**
   * State read by updateCommentsText, so each setter updates the field first and then refreshes
   * the button text.
   */
  private var commentsExpanded = false
  private var commentsAmount = 0
  private var hasPrevious = false

  lateinit var delegate: Delegate

  /**
   * Holds a single pending retry, so a newer authentication failure replaces an older one.
   */
  var mOnSignedInTask: OnSignedInTask? = null

  /**
   * String array of word forms used to build the pluralizer; subclasses may override it to use
   * other wording.
   */
  open fun getCommentStringArray(): Int {
    return R.array.answers
  }

  abstract val addCommentsText: Int

  abstract val hideCommentsText: Int

  /**
   * Anchor for error snackbars; when it is null, the error is not shown.
   */
  val root: View?
    get() = rootView?.findViewById<View>(android.R.id.content)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context) : super(context)

  override val layoutId: Int
    get() = R.layout.product_review

  override fun getViewSize(): Int = resources.getDimensionPixelSize(R.dimen.review_avatar_size)

  override fun initViews() {
    super.initViews()
    ratingBar = findViewById(R.id.rating_bar)
    votesBlock = findViewById(R.id.votes_block_layout)
    buttonComment = findViewById(R.id.button_comment)
    photos = findViewById(R.id.photos_list)
    voteUp = findViewById(R.id.votes_up)
    voteDown = findViewById(R.id.votes_down)
    complain = findViewById(R.id.complain)
  }

  /**
   * Registering on attach and unregistering on detach means the view only gets bus events while it
   * is in a window.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    EventBus.register(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    EventBus.unregister(this)
  }

  /**
   * The pluralizer is lateinit, so formatting a nonzero comment count before this point would
   * throw.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    val commentsFormats = resources.getStringArray(getCommentStringArray())
    pluralizer = Pluralizer(commentsFormats)
  }

  abstract fun onSignedInEventEvent(event: AuthController.SignedInEvent)

  /**
   * Runs the stored retry and then clears it, so each stored task runs at most once.
   */
  fun onSignedInEventEvent() {
    if (mOnSignedInTask != null) {
      mOnSignedInTask!!.doTask()
      mOnSignedInTask = null
    }
  }

  interface OnSignedInTask {
    fun doTask()
  }

  /**
   * A confirmation dialog comes first, and only its positive button sends the complaint.
   */
  private fun onComplainClicked(review: Review) {
    val complaintCallback = object : SuccessCallback<ComplaintResponse>() {
      override fun onFailure(error: Throwable) {
        // retried with this same callback once the user has signed in
        val callback = this
        // The retry reuses the same review and callback, so a repeated authentication failure
        // stores the retry again.
        if (error is AppErrorHandler.AuthenticationException) {
          mOnSignedInTask = object : OnSignedInTask {
            override fun doTask() {
              reviewController.complain(review.type, review.reference, callback)
            }
          }
        } else {
          val root = root
          if (root != null) {
            Snackbar.make(root,
                context.getString(R.string.complaint_error), 4000).show()
          }
        }
      }

      override fun onSuccess(result: ComplaintResponse) {
        // For this action the delegate is told, and both the votes block and the whole card are
        // hidden.
        if ("hide-complained" == result.action) {
          delegate.onActionHide(review)
          if (votesBlock != null) {
            votesBlock.visibility = View.GONE
          }
          this@AbstractReviewView.visibility = View.GONE
        }
        // If there is no message, no dialog is shown, although a hide action may already have been
        // applied.
        if (TextUtils.isEmpty(result.message)) {
          return
        }

        val dialog1 = MaterialDialogHelper.buildCustomDialog(MaterialDialog.Builder(context)
            .content(result.message ?: "")
            .cancelable(true)
            .positiveText(R.string.black_details_upgrade_cancel_btn), R.style.MK_MD_Light,
        Gravity.CENTER, -2,
        -2, false, false)
        dialog1.show()
      }
    }

    val dialog = MaterialDialogHelper.buildCustomDialog(MaterialDialog.Builder(context)
        .content(R.string.dialog_complain_message)
        .cancelable(true)
        .positiveText(R.string.complain_label)
        .negativeText(R.string.cancel_caps)
        .onPositive { dialog, which -> reviewController.complain(review.type, review.reference, complaintCallback) }, R.style.MK_MD_Light,
    Gravity.CENTER, -2,
    -2, false, false)
    dialog.show()

    // Analytics are recorded when the confirmation dialog opens, whether or not the complaint is
    // sent.
    val helper = AnalyticsUtils.getHelper()
    helper.pushReviewAddVoteClick(context, null, true)
  }

  /**
   * The setter keeps the selected state of both buttons in step with the stored vote.
   */
  var myVote = VoteType.None
    set(value) {
      field = value
      voteUp.isSelected = value === VoteType.Up
      voteDown.isSelected = value === VoteType.Down
    }

  /**
   * The signup step is the dislike page for a down vote or for removing an existing down vote. For
   * example, if myVote is Down and event is None, the dislike page is chosen; otherwise the like
   * page is chosen.
   */
  fun onVoteClicked(review: Review, event: VoteType) {
    authController.setSignupStep(if (event === VoteType.Down || (event === VoteType.None && myVote === VoteType.Down)) SignupPage.ONBO_START_COMMENT_DISLIKE else SignupPage.ONBO_START_COMMENT_LIKE)
    authController.delayOnbording(true)

    val request = RequestVoteCallback(authController, reviewController,
        object : SuccessCallback<ExtendedReview>() {

          override fun onFailure(error: Throwable) {
            // The retry repeats this call with the event that was first computed, not one derived
            // from the current myVote.
            if (error is AppErrorHandler.AuthenticationException) {
              mOnSignedInTask = object : OnSignedInTask {
                override fun doTask() {
                  onVoteClicked(review, event)
                }
              }
            } else {
              val root = root
              if (root != null) {
                Snackbar.make(root,
                    context.getString(R.string.own_review_vote_error), 4000)
                    .show()
              }
            }
          }

          override fun onSuccess(result: ExtendedReview) {
            delegate.onVoted(result)
            // The counters are updated only if the view still shows the review that was voted on,
            // because content may have changed before the response arrived. The reference match is
            // case-sensitive.
            if (content != null && result.review.reference.equals(
                content!!.reference, false)) {
              myVote = VoteType.from(result.voteData?.currentVote)
              content!!.votesUp = result.review.votesUp
              content!!.votesDown = result.review.votesDown
              voteUp.text = result.review.votesUp.toString()
              voteDown.text = result.review.votesDown.toString()
            }
          }
        })

    // The vote event maps to a controller call, and a null reference is sent as an empty string.
    when (event) {
      VoteType.Up -> reviewController.voteUp(review.type, review.reference ?: "", request)
      VoteType.Down -> reviewController.voteDown(review.type, review.reference ?: "", request)
      VoteType.None -> reviewController.deleteVote(review.type, review.reference ?: "", request)
    }

    val helper = AnalyticsUtils.getHelper()
    helper.pushReviewAddVoteClick(context, event, false)
  }

  fun setCommentsAmount(amount: Int, hasPrevious: Boolean) {
    commentsAmount = amount
    this.hasPrevious = hasPrevious
    updateCommentsText()
  }

  /**
   * In compact mode, a null or empty comment list hides the block. Otherwise the count is the
   * number of items, so 5 items with hasPrevious set reads "5+ ...".
   */
  private fun setupVotesBlock(review: Review, compact: Boolean) {
    // get comments data
    if (compact && review.comments?.items.isNullOrEmpty()) {
      votesBlock.visibility = View.GONE
    } else {
      votesBlock.visibility = View.VISIBLE

      setCommentsAmount(if (review.comments != null && review.comments!!.items != null) review.comments!!.items.size else 0, if (review.comments != null) review.comments!!.hasPrevious else false)

      buttonComment.setOnClickListener { v -> delegate.onCommentClicked(context, review) }
    }

    // vote block
    if (!compact) {
      // Each button toggles: tapping the side that is already selected sends None, which deletes
      // the vote. The listener's signup step is then recomputed inside onVoteClicked.
      voteUp.text = review.votesUp.toString()
      voteDown.text = review.votesDown.toString()

      voteUp.isSelected = myVote === VoteType.Up
      voteUp.setOnClickListener {
        authController.setSignupStep(SignupPage.ONBO_START_COMMENT_LIKE)
        authController.delayOnbording(true)
        onVoteClicked(review, if (myVote === VoteType.Up) VoteType.None else VoteType.Up)
      }

      voteDown.isSelected = myVote === VoteType.Down
      voteDown.setOnClickListener {
        authController.delayOnbording(true)
        authController.setSignupStep(SignupPage.ONBO_START_COMMENT_DISLIKE)
        onVoteClicked(review, if (myVote === VoteType.Down) VoteType.None else VoteType.Down)
      }

      complain.setOnClickListener { onComplainClicked(review) }
    } else {
      // Compact cards never show voting or complaint controls.
      UiUtils.hide(voteUp, voteDown, complain)
    }
  }

  fun setExpanded(expanded: Boolean) {
    this.commentsExpanded = expanded
    updateCommentsText()
  }

  /**
   * Expanded shows the hide text. Collapsed shows the formatted count only when a review is set
   * and the count is above zero, so a count of 0 falls back to addCommentsText.
   */
  private fun updateCommentsText() {
    if (commentsExpanded) {
      buttonComment.setText(hideCommentsText)
    } else {
      if (review != null && commentsAmount > 0) {
        val format = if (hasPrevious) POSTS_FORMAT_HAS_PREV else POSTS_FORMAT
        buttonComment.text = pluralizer.getPlural(commentsAmount, format)
      } else {
        buttonComment.setText(addCommentsText)
      }
    }
  }

  @SuppressLint("SetTextI18n")
  override fun setContent(review: Review, compact: Boolean) {
    super.setContent(review, compact)
    // A compact review with a non-null, empty item list returns early, which hides only the votes
    // block and leaves the vote and complaint views as they were. A null list goes on to
    // setupVotesBlock, which also hides those controls.
    if (compact && review.comments != null && review.comments!!.items != null && review.comments!!.items.isEmpty()) {
      votesBlock.visibility = View.GONE
      return
    }

    setupVotesBlock(review, compact)
  }

  /**
   * Callbacks the host supplies for comment and photo taps, finished votes, and complaints that
   * ask for the review to be hidden.
   */
  interface Delegate {
    fun onCommentClicked(context: Context, review: Review)

    fun onPhotoClicked(context: Context, review: Review, photoId: Int)

    fun onVoted(review: ExtendedReview)

    fun onActionHide(review: Review)
  }
}
