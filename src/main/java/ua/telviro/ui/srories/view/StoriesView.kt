/*
 * Shows a swipeable pager of stories and moves between them in response to swipes and event-bus
 * messages. After inflation it binds its layout and gets a story controller and the main activity
 * by injection. setStoryInfo or setSingleStoryInfo must build the adapter before any page can
 * move. Next or previous requests arrive as ShowNextStoryEvent or UpdateStoryCountAndShowNextEvent
 * and go through switchStory. switchStory then changes page, loads more stories for the story
 * type, rewinds the video or closes. Bus registration and the touch listener are active only
 * between attach and detach.
 */
package ua.telviro.ui.srories.view

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.otto.Subscribe

import javax.inject.Inject

import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.entities.api2.story.StoriesList
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.data.story.StoryController
import ua.telviro.databinding.StoriesViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.srories.CubeTransformer
import ua.telviro.ui.srories.SeekVideo
import ua.telviro.ui.srories.adapters.AllStoriesViewPagerAdapter
import ua.telviro.ui.view.SwipeListenerViewPager

@StabilityInferred(parameters = 0)
class StoriesView : FrameLayout, SwipeListenerViewPager.OnSwipeOutListener {

    // Reports drag start and release on the pager; never consumes the touch
    private val onTouchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_MOVE -> EventBus.post(StoriesScrollEvent(MotionEvent.ACTION_MOVE))
            MotionEvent.ACTION_UP -> EventBus.post(StoriesScrollEvent(MotionEvent.ACTION_UP))
        }
        false
    }
    private lateinit var pagerAdapter: AllStoriesViewPagerAdapter

    private lateinit var binding: StoriesViewBinding

    @Inject lateinit var storyController: StoryController
    @Inject lateinit var mMainActivity: MainActivity
    /**
     * Set by either setter; onSwipeOutAtEnd checks isInitialized because a swipe can arrive before
     * either setter ran.
     */
    private lateinit var mStoryType: String
    /**
     * Stays null when only setSingleStoryInfo ran, and is passed unchanged to every getStories
     * call.
     */
    private var mStoryLandingApi: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Closes through the activity's back press, and does nothing when injection hasn't run or the
     * activity is already destroyed.
     */
    private fun finishFragment() {
        if (::mMainActivity.isInitialized && !BaseActivity.isActivityDestroyed(mMainActivity)) {
            mMainActivity.onBackPressed()
        }
    }

    /**
     * Hides the pager behind the loading view while the controller fetches stories older than
     * before. On failure the pager reappears on its previous page.
     */
    private fun loadMoreStories(before: String? = null, nextStoryPosition: Int) {
        binding.storiesViewPager.visibility = GONE
        binding.loadMoreStories.visibility = VISIBLE
        storyController.getStories(before, mStoryType, mStoryLandingApi, object : SuccessCallback<StoriesList>() {
            override fun onFailure(error: Throwable) {
                binding.storiesViewPager.visibility = VISIBLE
                binding.loadMoreStories.visibility = GONE
            }

            override fun onSuccess(result: StoriesList) {
                binding.loadMoreStories.visibility = GONE
                // If the adapter was cleared, as onDetachedFromWindow does, this returns with both
                // the pager and the loading view hidden.
                val adapter = binding.storiesViewPager.adapter ?: return
                adapter.notifyDataSetChanged()
                // The jump to the new page is made with no transformer, and the cube transformer
                // is then put back for later swipes.
                binding.storiesViewPager.setPageTransformer(false, null)
                binding.storiesViewPager.setCurrentItem(nextStoryPosition, false)
                binding.storiesViewPager.setPageTransformer(true, CubeTransformer())
                binding.storiesViewPager.visibility = VISIBLE
            }
        })
    }

    private fun setAdapter(position: Int) {
        binding.storiesViewPager.adapter = pagerAdapter
        binding.storiesViewPager.currentItem = position
        binding.storiesViewPager.setPageTransformer(true, CubeTransformer())
        binding.storiesViewPager.durationScroll = 400
    }

    /**
     * The caller has already worked out nextStoryPosition. With 5 pages loaded on page 4, a
     * forward request gives 5, which is past count - 1 = 4. That fetches the next batch after the
     * last item's reference, or closes the stories if hasMore is not true.
     */
    private fun switchStory(next: Boolean, nextStoryPosition: Int) {
        binding.storiesViewPager.let {
            when(next) {
                true -> {
                    // Past the last loaded page the next page is loaded while the server has more
                    // stories; otherwise the stories close.
                    val loaded = storyController.getLoadedStories(mStoryType)
                    if (nextStoryPosition <= it.adapter!!.count - 1)
                        it.setCurrentItem(nextStoryPosition, true)
                    else if (loaded?.hasMore == true && loaded.items.isNotEmpty()) {
                        loadMoreStories(loaded.items.last().reference, nextStoryPosition)
                    } else {
                        EventBus.post(StoryProductDetailsView.Companion.CloseStory())
                    }
                }
                false -> {
                    // Going back from the first page restarts the current video instead of leaving
                    // the pager.
                    if (it.currentItem > 0)
                        it.setCurrentItem(nextStoryPosition, true)
                    else {
                        EventBus.postToUi(SeekVideo(0, true))
                    }
                }
            }
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Undone in onDetachedFromWindow, so each attach registers on the bus exactly once.
        binding.storiesViewPager.setOnTouchListener(onTouchListener)
        EventBus.register(this)
    }

    public override fun onDetachedFromWindow() {
        binding.storiesViewPager.run {
            try {
                // An exception while clearing is only recorded to Crashlytics, so
                // super.onDetachedFromWindow and the unregistration still run.
                adapter = null
                setOnTouchListener(null)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(Throwable("Detached $e"))
            }
        }
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding and injection happen here, before attach, because onAttachedToWindow reads
        // binding and the setters need storyController.
        binding = StoriesViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * Swiping out before the first page does nothing.
     */
    override fun onSwipeOutAtStart() {

    }

    /**
     * The next story is requested only when no load is running and this type's loaded list is
     * non-empty with hasMore true. Every other case closes.
     */
    override fun onSwipeOutAtEnd() {
        if (!::storyController.isInitialized || !::mStoryType.isInitialized) {
            finishFragment()
            return
        }

        if (!storyController.isLoadingStories()) {
            if (storyController.getLoadedStories(mStoryType) != null
                && storyController.getLoadedStories(mStoryType)?.items!!.isNotEmpty()
                && storyController.getLoadedStories(mStoryType)?.hasMore != null
                && storyController.getLoadedStories(mStoryType)?.hasMore!!
            ) {
                // This view receives its own event: the current item plus one equals the count, so
                // switchStory goes on to load more.
                EventBus.post(SingleStoryView.Companion.ShowNextStoryEvent(true))
                return
            }
        }
        finishFragment()
    }

    /**
     * Ignored when the view isn't on screen. A true flag targets the current page + 1 and false
     * targets current - 1, so page 2 goes to 3 or to 1.
     */
    @Subscribe fun onViewPagerScrollEvent(event : SingleStoryView.Companion.ShowNextStoryEvent) {
        if (!isShown) return
        var position = binding.storiesViewPager.currentItem
        if (event.get().not()) {
            --position
        } else {
            ++position
        }
        switchStory(event.get(), position)
    }

    /**
     * The event carries a target page. A target within the current count is treated as forward. A
     * larger target is treated as backward and only moves if the pager isn't on page 0.
     */
    @Subscribe fun onUpdateStoriesCount(event: SingleStoryView.Companion.UpdateStoryCountAndShowNextEvent) {
        if (!isShown) return

        val position : Int = event.get()

        val swipeTopToBottom : Boolean = position <= binding.storiesViewPager.adapter!!.count - 1
        // A target of 0 or an empty adapter closes the stories.
        if (binding.storiesViewPager.adapter != null
            && binding.storiesViewPager.adapter!!.count > 0 && position > 0) {

            // Tells the pager about the changed item count before switching.
            binding.storiesViewPager.adapter?.notifyDataSetChanged()
            switchStory(swipeTopToBottom, position)
        }
        else {
            finishFragment()
        }
    }

    /**
     * Shows a single story. A story with no slides is ignored and leaves the adapter unset.
     */
    fun setSingleStoryInfo(position: Int, story: StoryItem, storyType: String) {
        if (story.slides.isEmpty()) return
        mStoryType = storyType
        val fragmentManager = MainActivity.getMainActivity(context).currentFragment.childFragmentManager

        pagerAdapter = AllStoriesViewPagerAdapter(fragmentManager, arrayListOf(story), storyType)
        setAdapter(position)
    }

    /**
     * Builds pages from the controller's loaded list for storyType. Nothing is built when that
     * list is null, and an empty list is only reported to Crashlytics.
     */
    fun setStoryInfo(position: Int, storyType: String, storyLandingApi: String?) {
        mStoryType = storyType
        mStoryLandingApi = storyLandingApi
        if (storyController.getLoadedStories(storyType) != null) {
            if (storyController.getLoadedStories(storyType)!!.items.isNotEmpty()) {
                val fragmentManager =
                    MainActivity.getMainActivity(context).currentFragment.childFragmentManager

                val items = storyController.getLoadedStories(storyType)!!.items
                pagerAdapter = AllStoriesViewPagerAdapter(fragmentManager, items, storyType)
                setAdapter(position)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("getLoadedStories isEmpty"))
            }
        }
    }

    companion object {
        private const val TAG = "StoriesView"

        @StabilityInferred(parameters = 1)
        class StoriesScrollEvent(action: Int) : EventBus.Event<Int>(action)

        @StabilityInferred(parameters = 1)
        class UpdateStoriesCount
    }
}
