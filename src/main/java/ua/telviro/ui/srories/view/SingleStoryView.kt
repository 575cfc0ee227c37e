/*
 * Plays one story as a sequence of slides in a swipe-locked pager, timed by a segmented progress
 * bar. The layout is inflated in every constructor. onFinishInflate then injects dependencies and
 * looks up the children, and setStory must run next to build the pager adapter and settings menu.
 * After that, startStory starts the timers. Progress callbacks (onNext, onPrev, onComplete) move
 * the pager, record viewed slides and push analytics. Bus events pause or resume the timer around
 * menus, dialogs and fragment visibility changes. Owner and moderator actions call StoryController
 * and refresh the pager and progress bar from the saved story.
 */
package ua.telviro.ui.srories.view

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.CustomPopupMenu
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.story.StoryActionKeyValue
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.data.story.DeleteStoryResponse
import ua.telviro.data.story.EditSlideRequest
import ua.telviro.data.story.EditStoryDateResponse
import ua.telviro.data.story.StoryController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.Share
import ua.telviro.ui.srories.ILoadImageListener
import ua.telviro.ui.srories.IShowNextPhotoListener
import ua.telviro.ui.srories.OnSwipeTouchListener
import ua.telviro.ui.srories.PlayPauseStoryVideoEvent
import ua.telviro.ui.srories.SeekVideo
import ua.telviro.ui.srories.SlideShowed
import ua.telviro.ui.srories.adapters.SingleStoryViewPagerAdapter
import ua.telviro.ui.srories.dialogs.EditSlideDialogFragment
import ua.telviro.ui.srories.dialogs.EditStoryDialogFragment
import ua.telviro.ui.srories.fragments.StoriesFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.DisableViewPager
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.RestUtils

/**
 * The view acts as its own listener for progress segments, image loading, next/previous taps and
 * popup menu clicks.
 */
class SingleStoryView : RelativeLayout, StoryProgressView.StoriesListener,
    ILoadImageListener, IShowNextPhotoListener, CustomPopupMenu.OnMenuItemClickListener {

    private lateinit var mStoryItem: StoryItem
    private lateinit var mStoryType: String
    private lateinit var mStoryReference: String
    /**
     * Index of the current slide. It is shared by the pager, the progress bar, the adapter's
     * loaded checks and every menu action.
     */
    private var counter = 0

    /**
     * Set while the settings menu is open. While true, onCheckIsLoaded neither pauses nor resumes
     * the timer.
     */
    private var isTouchMode = false

    private lateinit var storyImagesViewPager: DisableViewPager
    private lateinit var closeStory: View
    private lateinit var storyLikeView: StoryLikeView
    private lateinit var storiesProgressView: StoryProgressView
    private lateinit var openStoryDetails: OpenSlideDetailsView
    private lateinit var storySettings: View
    private lateinit var deleteSlideProgress: ProgressView

    private val durations = longArrayOf(500L, 1000L, 1500L, 4000L, 5000L, 1000L)
    var dateFormat : SimpleDateFormat =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Set by shareStory. onFragmentShowHideEvent reads it to choose between resuming the timer and
     * restarting the current segment, and clears it on resume.
     */
    private var isPaused: Boolean = false
    var isStoryPaused: Boolean
        get() = isPaused
        set(storyPaused) {
            this@SingleStoryView.isPaused = storyPaused
        }

    private lateinit var singleStoryViewPagerAdapter: SingleStoryViewPagerAdapter

    @Inject
    lateinit var storyController: StoryController
    @Inject
    lateinit var restApi: RestApi
    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var activity: BaseActivity

    /**
     * Becomes true in startStory and false in stopStory. It gates onComplete, scroll events and
     * fragment show/hide handling, and is passed inside SlideShowed.
     */
    private var isStarted: Boolean = false
    /**
     * Tells the popup's dismiss listener whether an item was chosen. When one was, the chosen
     * action takes care of resuming playback itself.
     */
    private var menuClicked: Boolean = false

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.single_story_view, this)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(getContext(), R.layout.single_story_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.single_story_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection happens here, so the injected fields are usable only after inflation finishes.
        // setStory and startStory must not be called earlier.
        ViewScope.viewScope(context).inject(this)

        storyImagesViewPager = findViewById(R.id.story_images_view_pager)
        closeStory = findViewById(R.id.close_story)
        storyLikeView = findViewById(R.id.story_like_view)
        storiesProgressView = findViewById(R.id.stories_progress_view)
        openStoryDetails = findViewById(R.id.open_story_details)
        storySettings = findViewById(R.id.story_settings)
        deleteSlideProgress = findViewById(R.id.delete_slide_progress)
    }

    private fun initOpenStoryDetails() {
        // A tap and an upward swipe both open the details of the slide currently shown by the
        // pager.
        openStoryDetails.setOnClickListener {
            openStoryDetails.onClicked(mStoryItem, storyImagesViewPager.currentItem)
        }
        openStoryDetails.setOnTouchListener(object : OnSwipeTouchListener(openStoryDetails.context) {
            override fun onSwipeTop() {
                openStoryDetails.onClicked(mStoryItem, storyImagesViewPager.currentItem)
            }
        })
    }

    @SuppressLint("RestrictedApi")
    private fun initSettingsMenu(storyItem: StoryItem) {

        val currentChatId = profileController.getChatId()
        // The user counts as owner only when a chat id exists and equals the story's author id. A
        // missing permission list counts as no permission.
        val isStoryOwner = currentChatId != null && currentChatId == storyItem.authorId
        val isModerator = profileController.permissions?.contains("stories_management") ?: false
        val isModeratorForProduct = profileController.permissions?.contains("stories_moderation") ?: false

        storySettings.setOnClickListener { view ->

            EventBus.post(StoriesView.Companion.StoriesScrollEvent(2))

            val popupMenu = CustomPopupMenu(view.context,
                view)
            popupMenu.menuInflater.inflate(R.menu.story_menu, popupMenu.menu)

            // The helper wraps the same menu so that item icons can be forced visible.
            val popup = MenuPopupHelper(context,
                popupMenu.menu as MenuBuilder, view)
            popup.setForceShowIcon(true)
            val icon = popupMenu.menu.findItem(R.id.action_share_story).icon
            icon?.setVisible(true, true)

            // Visible actions depend on the user's story permissions and ownership
            when {
                // Worked cases: a stories_management holder who is also owner or holds
                // stories_moderation gets all three actions. A stories_management holder alone can
                // edit the slide and story but not delete. Owners or stories_moderation holders
                // without stories_management can only delete. Otherwise no item's visibility is
                // changed here.
                isModerator && (isModeratorForProduct || isStoryOwner) -> {
                    popupMenu.menu.findItem(R.id.action_edit_slide).isVisible = true
                    popupMenu.menu.findItem(R.id.action_delete_slide).isVisible = true
                    popupMenu.menu.findItem(R.id.action_edit_story).isVisible = true
                }
                isModerator -> {
                    popupMenu.menu.findItem(R.id.action_edit_slide).isVisible = true
                    popupMenu.menu.findItem(R.id.action_edit_story).isVisible = true
                }
                isModeratorForProduct || isStoryOwner -> {
                    popupMenu.menu.findItem(R.id.action_delete_slide).isVisible = true
                }
            }

            popup.setOnDismissListener {
                // Dismissing without a choice resumes playback through event 1. The flag is reset
                // on every dismiss so the next menu opening starts clean.
                if (!menuClicked) {
                    EventBus.post(StoriesView.Companion.StoriesScrollEvent(1))
                }
                menuClicked = false
            }

            popupMenu.setOnMenuItemClickListener(this)
            popup.show()
        }
    }

    private fun initStoryProgressView() {
        // Sets the segment count only. startStory later replaces the segments with per-slide
        // durations.
        storiesProgressView.setStoriesCount(mStoryItem.slides.size)
    }

    override fun onNext(mCount: Int) {
        with(storyImagesViewPager) {
            // The index is applied only when the pager has an adapter and mCount is a valid slide
            // position. Otherwise the callback is ignored.
            if (adapter != null && currentItem < adapter!!.count) {
                if (mCount < mStoryItem.slides.size) {
                    counter = mCount
                    setCurrentItem(counter, false)

                    // Marks the slide as viewed, so startStory can later resume from the first
                    // slide not yet seen.
                    storyController.addViewedSlide(mStoryItem.slides[counter].reference)
                    Log.i("sdsavbn", "slide " +  mStoryItem.slides[counter].reference)
                    updateOpenStoryView(counter)
                    with(context) {
                        AnalyticsUtils.getHelper().pushShowSlide(this, mStoryItem.slides[counter], counter, mStoryReference)

                        with(MKAnalytics.get()) {
                            putData(MKAnalytics.mapOf("CH_SLIDE", mStoryItem.slides[counter]))
                            putData(MKAnalytics.mapOf("CH_SLIDE_POSITION", counter))
                            putData(MKAnalytics.mapOf("CH_SLIDE_STORY_REFERENCE", mStoryReference))
                            pushEvent(EventType.STORY_SLIDE_SHOW)
                        }
                    }
                }
            }
        }
    }

    override fun onPrev(mCount: Int) {

        // A negative index means the user stepped back from the first slide. The view then asks,
        // through ShowNextStoryEvent(false), to move to the previous story instead of moving the
        // pager.
        if (mCount < 0) {
            EventBus.postToUi(ShowNextStoryEvent(false))
            return
        }

        counter = mCount
        with (storyImagesViewPager) {
            setCurrentItem(counter, false)
        }

        updateOpenStoryView(counter)

        // Only the analytics is guarded by the slide count. The pager move and updateOpenStoryView
        // happen first, and updateOpenStoryView does its own bounds check.
        if(counter < mStoryItem.slides.size) {
            AnalyticsUtils.getHelper().pushShowSlide(context, mStoryItem.slides[counter], counter, mStoryReference)
            with(MKAnalytics.get()) {
                putData(MKAnalytics.mapOf("CH_SLIDE", mStoryItem.slides[counter]))
                putData(MKAnalytics.mapOf("CH_SLIDE_POSITION", counter))
                putData(MKAnalytics.mapOf("CH_SLIDE_STORY_REFERENCE", mStoryReference))
                pushEvent(EventType.STORY_SLIDE_SHOW)
            }
        }
    }

    override fun onComplete() {
        // Without this guard, a progress bar that finishes after stopStory would still jump to the
        // next story.
        if (isStarted) {
            EventBus.postToUi(ShowNextStoryEvent(true))
        }
    }

    private fun updateOpenStoryView(counter: Int) {
        // Returns quietly before setStory runs, for a story with no slides, or for an index past
        // the end.
        if (!::mStoryItem.isInitialized || mStoryItem.slides.isEmpty() || counter >= mStoryItem.slides.size) {
            return
        }
        val showed = SlideShowed(mStoryReference, counter, isStarted)
        // Posts the reference, index and started state so video slides can play or pause to match
        // the current slide.
        EventBus.postToUi(PlayPauseStoryVideoEvent(showed))
        val slide = mStoryItem.slides[counter]
        // Visibility changes only when isUrlVisible is non-null. For example, true with a null
        // urlLabel hides the details view, while true with a label shows it.
        slide.isUrlVisible?.apply {
            val show = this && slide.urlLabel != null
            UiUtils.setVisible(show, openStoryDetails)
        }
        slide.urlLabel?.apply {
            openStoryDetails.setAction(this)
        }
    }

    private fun updateProgressStoryView(indexForRemove: Int) {
        // Rebuilds the progress bar after the slide list changes. startStory recomputes the
        // durations and starts from the saved position. startStories(indexForRemove) then starts
        // again at the given index.
        storiesProgressView.destroy()
        initStoryProgressView()
        startStory()
        storiesProgressView.startStories(indexForRemove)
    }

    override fun onCheckIsLoaded() {
        // In touch mode the menu controls playback, so this check stays out of it. Otherwise the
        // timer waits while the current image is still loading. A loaded image posts event 1,
        // whose handler resumes.
        if (!isTouchMode) {
            if (!singleStoryViewPagerAdapter.isLoadedImage(counter)) {
                storiesProgressView.pause()
            } else {
                EventBus.post(StoriesView.Companion.StoriesScrollEvent(1))
            }
        }
    }

    override fun loaded(position: Int) {
        // Only the image for the current slide resumes the timer. Images preloaded for
        // neighbouring pages are ignored.
        if (position == counter) {
            storiesProgressView.resume()
        }
    }

    override fun showNextPhoto(next: Boolean) {
        if (next) {
            // Skipping forward also leaves touch mode. Going back keeps the current touch-mode
            // value.
            storiesProgressView.skip()
            isTouchMode = false
        } else {
            storiesProgressView.reverse()
        }
    }

    @Subscribe
    fun onUpdateStoryLike(updateEvent: UpdateStoryLike) {
        if (::mStoryItem.isInitialized) {
            storyLikeView.setLikeCount(mStoryItem)
        }
    }

    @Subscribe
    fun onStoriesScrollEvent(event: StoriesView.Companion.StoriesScrollEvent) {
        // Events are ignored by stories that are not started or not visible, and before setStory
        // runs. This keeps off-screen views in the pager from reacting.
        if (!isStarted || visibility != View.VISIBLE) {
            return
        }

         if (!::mStoryItem.isInitialized) {
            return
        }

        when (event.get() as Int) {
            // Event 1 leaves touch mode, then pauses or resumes depending on whether the current
            // slide's image is loaded. Event 2 enters touch mode and pauses unconditionally.
            1 -> {
                isTouchMode = false
                if (!singleStoryViewPagerAdapter.isLoadedImage(counter)) {
                    storiesProgressView.pause()
                } else {
                    storiesProgressView.resume()
                }
            }
            2 -> {
                isTouchMode = true
                storiesProgressView.pause()
            }
        }
    }

    @Subscribe
    fun onUpdateProductDetails(updateEvent: StoryController.UpdateProductDetails) {
        if (::singleStoryViewPagerAdapter.isInitialized) {
            singleStoryViewPagerAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("RestrictedApi")
    fun setStory(storyItem: StoryItem, storyType: String) {
        this.mStoryItem = storyItem
        this.mStoryType = storyType
        this.mStoryReference = storyItem.reference

        initStoryProgressView()

        with(storyImagesViewPager) {
            // Swiping is locked, so pages change only through progress callbacks and
            // setCurrentItem. The offscreen limit is the slide count capped at 2. For example, 1
            // slide gives 1, and 5 slides give 2.
            swipeLocked = true
            singleStoryViewPagerAdapter = SingleStoryViewPagerAdapter(context,
                mStoryItem.slides, this@SingleStoryView, this@SingleStoryView, mStoryItem.reference)
            setOffscreenPageLimit(if (storyItem.slides.size < 2) storyItem.slides.size else 2)
            adapter = singleStoryViewPagerAdapter
        }

        initSettingsMenu(storyItem)

        closeStory.setOnClickListener {
            EventBus.post(StoryProductDetailsView.Companion.CloseStory())
        }

        if (!mStoryItem.slides.isEmpty()) {
            AnalyticsUtils.getHelper().pushShowSlide(context, mStoryItem.slides[counter], counter, mStoryReference)
        }

        // Stories of type app_start_story hide the like view instead of showing a count.
        if (storyType == "app_start_story") {
            storyLikeView.visibility = View.GONE
        } else {
            storyLikeView.setLikeCount(storyItem)
        }

        initOpenStoryDetails()
    }

    private fun error(e: Throwable?) {
        // When RestUtils finds no error in the throwable, the throwable is reported to Crashlytics
        // (or a new Exception when it is null) and the generic connection error is shown.
        // Otherwise a dialog shows the error text. Both paths resume playback with event 1,
        // immediately or when OK is pressed.
        val error = RestUtils.getError(e)
        if (error == null) {
            FirebaseCrashlytics.getInstance().recordException(if (e == null) Exception() else e)
            ConnectionErrorHandler.show(context, e?.message)
            EventBus.post(StoriesView.Companion.StoriesScrollEvent(1))
        } else {
            MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(error.toString())
                .positiveText(R.string.button_ok)
                .canceledOnTouchOutside(false)
                .onPositive { _, _ ->
                    EventBus.post(StoriesView.Companion.StoriesScrollEvent(1))
                }.show()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Set before any action runs, so the dismiss listener that follows does not resume
        // playback while a dialog is still pending.
        menuClicked = true
        when (item.itemId) {
            R.id.action_share_story -> {
                shareStory()
            }
            R.id.action_delete_slide -> {
                // The dialog actions return false and share returns true. Each dialog posts its
                // own resume event when it closes.
                showDeleteSlideDialog()
                return false
            }
            R.id.action_edit_slide -> {
                showEditSlideDialog()
                return false
            }
            R.id.action_edit_story -> {
                showEditStoryDialog()
                return false
            }
        }
        return true
    }

    private fun deleteSlide() {
        // The slide to delete is taken from the pager's current page, not from counter.
        val slide = mStoryItem.slides[storyImagesViewPager.currentItem]
        UiUtils.show(deleteSlideProgress)
        storyController.deleteSlide(slide.reference, object : SuccessCallback<DeleteStoryResponse>() {
            override fun onFailure(e: Throwable) {
                UiUtils.hide(deleteSlideProgress)
                error(e)
            }
            override fun onSuccess(result: DeleteStoryResponse) {
                UiUtils.hide(deleteSlideProgress)
                // Only a successful server delete touches local state. A failure only hides the
                // progress and shows the error.
                deleteSlideFromSavedStories()
            }
        })
    }

    private fun editSlideUrl(editSlideUrlObject: EditSlideRequest) {
        UiUtils.show(deleteSlideProgress)
        storyController.editSlideUrl(mStoryType, mStoryItem.reference, mStoryItem.slides[storyImagesViewPager.currentItem].reference, editSlideUrlObject, object : SuccessCallback<EditSlideRequest>() {
            override fun onFailure(e: Throwable) {
                UiUtils.hide(deleteSlideProgress)
                error(e)
            }
            override fun onSuccess(slide: EditSlideRequest) {
                UiUtils.hide(deleteSlideProgress)
                slide?.apply {
                    // After a successful edit, the returned label is looked up in the controller's
                    // static URL labels. The action and visibility change only when a matching
                    // label exists.
                    if(::storyController.isInitialized && storyController.getStoryStaticData() != null &&  storyController.getStoryStaticData()!!.urlLabels[slide.label] != null) {
                        val action =  storyController.getStoryStaticData()!!.urlLabels[slide.label]
                        openStoryDetails.setAction(action!!)
                        UiUtils.setVisible(slide.visible!!, openStoryDetails)
                    }
                }
            }
        })
    }

    private fun editStory(startStory:Date?, finishStory:Date?) {
        UiUtils.show(deleteSlideProgress)
        storyController.editStory(mStoryType, mStoryItem.reference, startStory, finishStory, object : SuccessCallback<EditStoryDateResponse>() {
            override fun onFailure(e: Throwable) {
                UiUtils.hide(deleteSlideProgress)
                error(e)
            }
            override fun onSuccess(slide: EditStoryDateResponse) {
                UiUtils.hide(deleteSlideProgress)
                // The edit does not change local story data. Other components are notified through
                // UpdateStorySuccessEvent.
                EventBus.post(StoryController.UpdateStorySuccessEvent())
            }
        })
    }

    private fun deleteSlideFromSavedStories() {

        val slide = mStoryItem.slides[storyImagesViewPager.currentItem]
        storyController.removeSlide(slide)

        // Nothing more happens when the controller has no saved copy of the story. Otherwise the
        // local story is replaced by the saved copy, which no longer has the slide.
        if (storyController.getSavedStory(mStoryItem.reference, mStoryType) != null) {
            mStoryItem = storyController.getSavedStory(mStoryItem.reference, mStoryType)!!
            if (mStoryItem.slides.isEmpty()) {
                // The story's index is looked up before removeStory is called. It falls back to -1
                // when the loaded list or the story is absent.
                val i = storyController.getLoadedStories(mStoryType)?.items?.indexOf(mStoryItem)
                storyController.removeStory(mStoryItem)
                EventBus.postToUi(UpdateStoryCountAndShowNextEvent(i ?: -1))
                EventBus.postToUi(DeleteStoryEvent(mStoryItem.reference))
            } else {
                // Keeps counter in range after deleting the last slide. For example, deleting
                // index 2 of 3 leaves 2 slides, so counter becomes 1. Deleting a middle slide
                // keeps counter, which then points at the slide that followed it.
                if (counter == mStoryItem.slides.size && counter > 0) {
                    counter--
                }

                singleStoryViewPagerAdapter.notifyDataSetChanged()
                updateOpenStoryView(counter)
                updateProgressStoryView(counter)
            }
        }
    }

    override fun openUrl() {
        openStoryDetails.onClicked(mStoryItem, storyImagesViewPager.currentItem)
    }

    private fun showDeleteSlideDialog() {
        MaterialDialog.Builder(context)
            .content(R.string.delete_slide)
            .positiveText(R.string.yes_upper)
            .negativeText(R.string.no_upper)
            .canceledOnTouchOutside(false)
            .onPositive { dialog, _ ->
                deleteSlide()
                dialog.dismiss()
            }
            .onNegative { dialog, _ ->
                EventBus.post(StoriesView.Companion.StoriesScrollEvent(1))
                dialog.dismiss()
            }
            .show()
    }

    private fun showEditSlideDialog() {
        val currentSlide = mStoryItem.slides[storyImagesViewPager.currentItem]
        // The dialog is prefilled with the current slide's target URL, available labels, current
        // label and visibility.
        val editSlideDialogFragment = EditSlideDialogFragment.newInstance(currentSlide.banner.targetUrl, storyController.getStoryStaticData(), currentSlide.urlLabel, currentSlide.isUrlVisible)
        editSlideDialogFragment.setCancelable(false)
        editSlideDialogFragment.setEditSlideListener(object :EditSlideDialogFragment.IEditSlideListener {
            override fun onSave(slideUrl: String?, slideAction: StoryActionKeyValue, isShowAction: Boolean) {
                // Only the action's key is sent as the label.
                editSlideUrl(EditSlideRequest(slideUrl, slideAction.key, isShowAction))
                editSlideDialogFragment.dismiss()
            }

            // This listener callback resumes playback with event 1.
            override fun dismiss() {
                EventBus.post(StoriesView.Companion.StoriesScrollEvent(1))
            }
        })

        val ft = BaseActivity.get(context).supportFragmentManager
        editSlideDialogFragment.show(ft, EditSlideDialogFragment.TAG)
    }

    private fun showEditStoryDialog() {
        val startAt = mStoryItem.startsAt
        val finishAt = mStoryItem.finishesAt

        val editStoryDialogFragment = EditStoryDialogFragment.newInstance(startAt, finishAt)
        editStoryDialogFragment.setCancelable(false)
        editStoryDialogFragment.setEditStoryListener(object :EditStoryDialogFragment.IEditStoryListener {
            override fun dismiss() {
                // Closing the edit-story dialog also resumes playback with event 1.
                editStoryDialogFragment.dismiss()
                EventBus.post(StoriesView.Companion.StoriesScrollEvent(1))
            }

            // Only the start and finish dates are sent. showAppOpenStory is not passed on.
            override fun onSave(startStory: Date?, finishStory: Date?, showAppOpenStory: Boolean?) {
                editStory(startStory, finishStory)
                editStoryDialogFragment.dismiss()
            }
        })

        val ft = BaseActivity.get(context).supportFragmentManager
        editStoryDialogFragment.show(ft, EditStoryDialogFragment.TAG)
    }

    private fun shareStory() {
        // Marks the story as paused so that returning to the stories fragment resumes the timer
        // rather than restarting the segment.
        isStoryPaused = true
        val share = Share()
        // The share text is the share prefix followed by the story reference.
        share.text = (SHARE_STORY + mStoryItem.reference)
        share.analyticItemId = mStoryItem.reference
        share.doit(activity)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Bus subscriptions are active only while the view is attached. onDetachedFromWindow
        // undoes this registration.
        EventBus.register(this)
    }

    @Subscribe
    fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        // Only show/hide events for the stories fragment are handled, and only while the story is
        // started. On show, a paused story resumes and clears the flag, and a running one restarts
        // its current segment. On hide, a running story leaves touch mode, seeks video to 0 and
        // stops the current segment. A paused one is left as it is.
        if (event.get() == StoriesFragment.FRAGMENT_TAG && isStarted) {
            if (event.isShow) {
                if (isPaused) {
                    storiesProgressView.resume()
                    isPaused = false
                } else {
                    storiesProgressView.restartCurrent()
                }
            } else if (!isPaused) {
                isTouchMode = false
                EventBus.postToUi(SeekVideo(0, false))
                storiesProgressView.stopCurrent()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    fun stopStory() {
        // Resets to the first slide and marks the story as not started. The play/pause event
        // posted afterwards carries started = false.
        storiesProgressView.destroy()
        counter = 0
        storyImagesViewPager.setCurrentItem(0, false)
        isStarted = false
        updateOpenStoryView(counter)
    }

    fun startStory() {
        // Does nothing before setStory.
        if (!::mStoryItem.isInitialized) {
            return
        }

        // Video slides last as long as their video; all others use the default duration
        val durations =  mStoryItem.slides.map {
            // A slide with video of 12000 ms lasts 12000 ms, and an image slide lasts
            // STORY_DURATION. A video slide with duration 0 also falls back to STORY_DURATION.
            if(it.srcVideo.isNullOrEmpty() || it.videoDuration == 0L) STORY_DURATION else  it.videoDuration
        }.toList()

        storiesProgressView.setStoriesCountWithDurations(ArrayList(durations))
        storiesProgressView.setStoriesListener(this)

        var startViewedSlidePosition = storyController.startViewedSlidePosition(mStoryItem)
        // A start position equal to the slide count is past the last slide, so playback wraps back
        // to the first slide.
        if (startViewedSlidePosition == mStoryItem.slides.size) {
            startViewedSlidePosition = 0
        }

        storyController.addViewedSlide(mStoryItem.slides[startViewedSlidePosition].reference)

        // Playback continues from the saved position only when it is past the first slide and the
        // controller is not in story management. Otherwise the progress bar starts at the
        // beginning, and counter is left unchanged.
        if (startViewedSlidePosition > 0 && !storyController.isStoryManagement()) {
            counter = startViewedSlidePosition
            storyImagesViewPager.setCurrentItem(startViewedSlidePosition, false)
            storiesProgressView.startStories(counter)
        } else {
            storiesProgressView.startStories()
        }

        isStarted = true
        updateOpenStoryView(counter)

        // Slide-show analytics are pushed here only when starting at slide 0.
        if (!mStoryItem.slides.isEmpty() && counter == 0) {
            with(context) {
                AnalyticsUtils.getHelper().pushShowSlide(this, mStoryItem.slides[counter], counter, mStoryReference)
                with(MKAnalytics.get()) {
                    putData(MKAnalytics.mapOf("CH_SLIDE", mStoryItem.slides[counter]))
                    putData(MKAnalytics.mapOf("CH_SLIDE_POSITION", counter))
                    putData(MKAnalytics.mapOf("CH_SLIDE_STORY_REFERENCE", mStoryReference))
                    pushEvent(EventType.STORY_SLIDE_SHOW)
                }
            }
        }
    }

    companion object {
        private const val TAG = "SingleStoryView"
        private const val SHARE_STORY = "https://share.example/story/?sid="

        /**
         * Default duration of a non-video slide, in milliseconds.
         */
        private const val STORY_DURATION = 5000L

        /**
         * Carries the index of the story removed after its last slide was deleted, or -1 when it
         * was not found.
         */
        class UpdateStoryCountAndShowNextEvent(next: Int) : EventBus.Event<Int>(next)

        /**
         * true asks for the next story (story finished). false asks for the previous one (stepped
         * back past the first slide).
         */
        class ShowNextStoryEvent(next: Boolean) : EventBus.Event<Boolean>(next)

        class DeleteStoryEvent(reference: String) : EventBus.Event<String>(reference)

        class EditSlideEvent(editSlideUrlObject: EditSlideRequest) : EventBus.Event<EditSlideRequest>(editSlideUrlObject)

        /**
         * Payload-free event that makes onUpdateStoryLike refresh the like count.
         */
        class UpdateStoryLike
    }
}
