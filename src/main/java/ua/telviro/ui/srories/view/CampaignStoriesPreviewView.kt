/*
 * Shows the "campaign" stories held by StoryController as a horizontal list and hides itself when
 * there are none. onFinishInflate must run first: it binds the layout, injects storyController and
 * fragment, and creates the adapter that setStories fills when the view is attached. While
 * attached, the view listens on EventBus. Update events refresh or re-read the stories, delete
 * events drop one story, and load-more requests fetch a further page and append it.
 */
package ua.telviro.ui.srories.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.entities.api2.story.StoriesList
import ua.telviro.data.story.StoryController
import ua.telviro.databinding.CampaignStoriesPreviewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.srories.adapters.OnLoadMoreStoriesRequested
import ua.telviro.ui.srories.adapters.StoriesListRecyclerAdapter
import ua.telviro.ui.tools.UiUtils

class CampaignStoriesPreviewView : FrameLayout
{
    companion object
    {
        private val TAG = "CampaignStoriesPreviewView"
        const val VIEW_POSITION_LANDSCAPE_STORY = 1
        const val VIEW_STORY = 1

        class DeleteStoryEvent(reference: String) : EventBus.Event<String>(reference)
    }

    private lateinit var binding: CampaignStoriesPreviewBinding
    @Inject lateinit var fragment: WeakReference<BaseFragment>
    @Inject lateinit var storyController: StoryController
    lateinit var storiesListRecyclerAdapter: StoriesListRecyclerAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // This is false when the fragment reference has been cleared or the fragment is hidden, and it
    // gates the events that re-read or fetch stories.
    private val isFragmentVisible: Boolean
        get() = fragment.get() != null && !fragment.get()!!.isHidden

    // The view is shown and filled only when the controller reports stories and also returns a
    // non-null list; otherwise it is hidden and the adapter is emptied.
    private fun setStories()
    {
        if (storyController.hasStories("campaign") && storyController.getLoadedStories("campaign") != null)
        {
            UiUtils.show(this)
            storiesListRecyclerAdapter.setStories(storyController.getLoadedStories("campaign")!!)
        }
        else
        {
            UiUtils.hide(this)
            storiesListRecyclerAdapter.clearStories()
        }
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        EventBus.register(this)
        // This runs after registration, so the list is re-read each time the view is attached.
        setStories()
    }

    override fun onDetachedFromWindow()
    {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate()
    {
        super.onFinishInflate()
        binding = CampaignStoriesPreviewBinding.bind(this)
        // Injection must come before any setStories call, since setStories reads storyController.
        ViewScope.viewScope(context).inject(this)

        storiesListRecyclerAdapter = StoriesListRecyclerAdapter("campaign")
        binding.storiesPreviewRecyclerView.isNestedScrollingEnabled = false
        binding.storiesPreviewRecyclerView.adapter = storiesListRecyclerAdapter
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.storiesPreviewRecyclerView.layoutManager = linearLayoutManager
        binding.storiesPreviewRecyclerView.setHasFixedSize(true)
    }

    @Subscribe
    fun onUpdateStoriesStoryEvent(updateEvent: StoryController.UpdateCampaignStories)
    {
        // This guards against an event that arrives before onFinishInflate has created the
        // adapter.
        if (this::storiesListRecyclerAdapter.isInitialized)
        {
            storiesListRecyclerAdapter.notifyDataSetChanged()

            if (storyController.getLoadedStories("campaign") != null)
            {
                val storiesItemsSize = storyController.getLoadedStories("campaign")?.items?.size!!
                // UiUtils.show is called only when the loaded list has at least one item and the
                // view is not currently visible.
                if (storiesItemsSize > 0 && visibility != View.VISIBLE) UiUtils.show(this)
            }

            // This check comes after the show step, so an adapter reporting exactly one item hides
            // the view even if it was just shown.
            if (storiesListRecyclerAdapter.itemCount == 1) UiUtils.hide(this)
        }
    }

    @Subscribe
    fun onUpdatedStorySuccessEvent(event: StoryController.UpdateStorySuccessEvent)
    {
        // Only a visible fragment re-reads the stories; a hidden one keeps its current list.
        if (isFragmentVisible)
        {
            setStories()
        }
    }

    @Subscribe
    fun onDeleteStoryEvent(updateEvent: SingleStoryView.Companion.DeleteStoryEvent)
    {
        if (this::storiesListRecyclerAdapter.isInitialized)
        {
            storiesListRecyclerAdapter.deleteStory(updateEvent.get())
            if (storiesListRecyclerAdapter.itemCount == 1) UiUtils.hide(this)
        }
    }

    @Subscribe
    fun onLoadMoreStoriesRequestedEvent(event: OnLoadMoreStoriesRequested)
    {
        // isShown also requires this view and its ancestors to be visible, so a hidden preview
        // starts no request.
        if (isFragmentVisible && isShown)
        {
            // event.get() is passed as the first argument of the fetch. On failure the adapter's
            // loading state is removed, and on success the new page is appended.
            storyController.getStories(event.get(), "campaign", object : SuccessCallback<StoriesList>()
            {
                override fun onFailure(error: Throwable)
                {
                    storiesListRecyclerAdapter.removeLoading()
                }

                override fun onSuccess(result: StoriesList)
                {
                    storiesListRecyclerAdapter.addStories(result)
                }
            })
        }
    }

}
