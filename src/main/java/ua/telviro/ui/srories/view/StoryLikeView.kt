/*
 * Shows a story's like count and a checkable like icon, and toggles the user's like when the view
 * is tapped. setLikeCount reads the user's stored vote, renders it and installs the click handler.
 * onStoryVoteClicked sends an up-vote or delete request through the controller; its callback
 * updates the stored vote and the display. On an authentication error, the same vote is saved as a
 * task and repeated when a SignedInEvent arrives on the event bus, which only reaches the view
 * while it is attached. Both callback branches do nothing while isFragmentHidden is true.
 */
package ua.telviro.ui.srories.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.rest.entities.api2.reviews.VoteType
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.data.story.ExtendedStoryLike
import ua.telviro.data.story.RequestStoryVoteCallback
import ua.telviro.data.story.StoryController
import ua.telviro.data.story.VoteUpStoryRequest
import ua.telviro.facilities.EventBus
import ua.telviro.facilities.error.AppErrorHandler
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.reviews.AbstractReviewView
import ua.telviro.ui.view.CheckImageView
import ua.telviro.ui.view.MKTextView
import ua.telviro.utils.NumbersUtils
import ua.telviro.utils.RestUtils

class StoryLikeView : ConstraintLayout {
    @Inject
    lateinit var storyController: StoryController

    @Inject
    lateinit var mBaseActivity: BaseActivity

    @Inject
    lateinit var mFragment: WeakReference<BaseFragment>

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    // Vote to repeat once the user has signed in
    private var mOnSignedInTask: AbstractReviewView.OnSignedInTask? = null

    /**
     * The user's vote on the shown story. Up checks the icon and makes the next tap send None.
     */
    private var myVote: VoteType = VoteType.None


    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.story_like_view, this)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(getContext(), R.layout.story_like_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(getContext(), R.layout.story_like_view, this)
    }

    /**
     * The isInitialized checks run first, so a view that has not been injected counts as hidden
     * instead of throwing.
     */
    private val isFragmentHidden: Boolean
        get() = !::mFragment.isInitialized || mFragment.get() == null || mFragment.get()!!.isHidden ||
                !::mBaseActivity.isInitialized || mBaseActivity.isDestroyed || mBaseActivity.isActivityPaused

    /**
     * The caller passes the vote wanted next, not the current one: Up sends an up-vote and None
     * deletes the vote.
     */
    internal fun onStoryVoteClicked(storyItem: StoryItem, event: VoteType?) {
        val requestCallback = RequestStoryVoteCallback(storyController, object : SuccessCallback<ExtendedStoryLike>() {
            override fun onFailure(error: Throwable) {
                if (!isFragmentHidden) {
                    // Only one retry is kept; a second authentication failure replaces the saved
                    // task with the newer vote.
                    if (error is AppErrorHandler.AuthenticationException) {
                        mOnSignedInTask = object : AbstractReviewView.OnSignedInTask {
                            override fun doTask() {
                                // The retry replays the same item and vote chosen at the first
                                // tap, not a value re-derived from myVote.
                                onStoryVoteClicked(storyItem, event)
                            }
                        }
                    } else {
                        RestUtils.showError(context, error)
                    }
                }
            }

            override fun onSuccess(result: ExtendedStoryLike) {
                if (!isFragmentHidden) {
                    // The response is applied only if it belongs to the story this request was
                    // sent for.
                    if (storyItem.reference == result.storyItem.reference) {
                        // myVote is updated before setVoteInfo, because setVoteInfo reads it to
                        // check the icon.
                        myVote = VoteType.from(result.storyVoteUp.currentVote)
                        storyController.updateStoryVotesUp(result.storyItem)
                        setVoteInfo(result.storyItem.votesUp)
                    }
                }
            }
        })
        // A null vote, or any value other than Up or None, sends no request.
        when (event) {
            VoteType.Up -> storyController.storyVoteUp(VoteUpStoryRequest(storyItem.reference), requestCallback)
            VoteType.None -> storyController.deleteVoteStory(storyItem.reference, requestCallback)
            else -> {}
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val scope = ViewScope.viewScope(context)
        scope.inject(this)
    }

    @Subscribe
    fun onSignedInEventEvent(event: AuthController.SignedInEvent) {
        // The saved task runs once and is then cleared. With no pending task, the event is
        // ignored.
        mOnSignedInTask?.let {
            it.doTask()
            mOnSignedInTask = null
        }
    }

    fun setLikeCount(storyItem: StoryItem) {
        // myVote is set before setVoteInfo so the icon matches the stored vote.
        myVote = VoteType.from(storyController.getStoryLikeInfo(storyItem.reference)?.currentVote)
        setVoteInfo(storyItem.votesUp)
        // myVote is read at tap time. After a successful up-vote sets it to Up, the next tap sends
        // None, and the tap after that sends Up again.
        setOnClickListener {
            // The signup step is recorded on every tap, before the vote request is made.
            authController.setSignupStep(SignupPage.ONBO_START_STORY_LIKE)
            onStoryVoteClicked(storyItem, if (myVote == VoteType.Up) VoteType.None else VoteType.Up)
        }
    }

    fun setVoteInfo(votesUp: Int) {
        // The count shown is the number passed in, formatted by NumbersUtils; it does not change
        // with myVote.
        findViewById<MKTextView>(R.id.story_like_count).text = NumbersUtils.thousandsAndMillionFormat(votesUp)
        findViewById<CheckImageView>(R.id.like_image).isChecked = myVote === VoteType.Up
    }

    companion object {
        private const val TAG = "StoryLikeView"
    }
}
