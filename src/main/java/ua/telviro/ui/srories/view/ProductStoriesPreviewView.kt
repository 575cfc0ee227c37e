/*
 * Shows product stories in a horizontal list. It fetches the first page through StoryController
 * when the view becomes visible with an empty adapter, and appends later pages when the adapter
 * posts a load-more event on the event bus. The strip is hidden when stories are disabled, or when
 * a load returns no items and the profile lacks the "stories_add" permission. Dependencies are
 * injected in onFinishInflate. Handlers subscribed on the bus only run between attach and detach,
 * and the isInitialized checks cover visibility callbacks that arrive before inflation has
 * finished.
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
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.story.StoriesList
import ua.telviro.data.story.StoryController
import ua.telviro.databinding.ProductStoriesPreviewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.srories.adapters.OnLoadMoreStoriesRequested
import ua.telviro.ui.srories.adapters.StoriesListRecyclerAdapter
import ua.telviro.ui.tools.UiUtils

class ProductStoriesPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Bound in onFinishInflate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProductStoriesPreviewBinding

    private var mustUpdate = false

    @Inject
    lateinit var storyController: StoryController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var fragment: WeakReference<BaseFragment>

    lateinit var storiesListRecyclerAdapter: StoriesListRecyclerAdapter

    /**
     * A cleared weak reference gives null, and null == false is false, so a fragment that has been
     * collected counts as not visible.
     */
    private val isFragmentVisible: Boolean
        get() = fragment.get()?.isHidden == false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister on detach, so the @Subscribe handlers below only receive
        // events while the view is in a window.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductStoriesPreviewBinding.bind(this)
        // Injection has to come before the profileController and storyController uses below, since
        // both are lateinit.
        ViewScope.viewScope(context).inject(this)

        // This is a static field on StoryController, so every inflate resets it for all users of
        // that field.
        StoryController.lastProductVisiblePosition = -1
        storiesListRecyclerAdapter = StoriesListRecyclerAdapter("product", null, false)
        storiesListRecyclerAdapter.setProfileController(profileController)
        // The add-story tile appears only when stories are enabled and the permissions contain
        // "stories_add"; null permissions skip it.
        if (FirebaseHelper.isEnableStory()) {
            profileController.permissions?.let {
                if (it.contains("stories_add")) {
                    storiesListRecyclerAdapter.showAddStoryView(true)
                }
            }
        }
        binding.storiesPreviewRecyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = storiesListRecyclerAdapter
            layoutManager = LinearLayoutManager(this@ProductStoriesPreviewView.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    @Subscribe
    fun onLoadMoreStoriesRequestedEvent(event: OnLoadMoreStoriesRequested) {
        // Requests from a hidden or collected fragment are dropped, so no page is fetched for a
        // screen the user cannot see.
        if (!isFragmentVisible) {
            return
        }
        storyController.storyType = "product"
        // The event's value is passed where loadStories passes null for the first page, so later
        // pages continue from it.
        storyController.getStories(event.get(), "product", object : SuccessCallback<StoriesList>() {
            override fun onSuccess(result: StoriesList) {
                if (FirebaseHelper.isEnableStory()) {
                    // Visibility is only ever raised here; an empty later page leaves the strip as
                    // it was, while loadStories can hide it.
                    if (result.items.isNotEmpty() ||
                            profileController.permissions?.contains("stories_add") == true) {
                        binding.storiesPreviewRecyclerView.visibility = View.VISIBLE
                    }
                    storiesListRecyclerAdapter.removeLoading()
                    storiesListRecyclerAdapter.addStories(result)
                }
            }

            // Removing the loading row on failure keeps the list from showing a spinner that never
            // finishes.
            override fun onFailure(error: Throwable) {
                storiesListRecyclerAdapter.removeLoading()
            }
        })
    }

    @Subscribe
    fun onDeleteStoryEvent(deleteEvent: SingleStoryView.Companion.DeleteStoryEvent) {
        storiesListRecyclerAdapter.deleteStory(deleteEvent.get())
    }

    @Subscribe
    fun onUpdateAddStoryButton(updateEvent: ProfileController.OnUpdateAddStoryButtonEvent) {
        storiesListRecyclerAdapter.showAddStoryView(updateEvent.get())
        // A full refresh is needed because adding or removing the add-story tile shifts every
        // position after it.
        storiesListRecyclerAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onUpdatedStorySuccessEvent(event: StoryController.UpdateStorySuccessEvent) {
        mustUpdate = true
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Only an adapter that already holds stories is replaced, and only when the controller has
        // a cached "product" list; an empty adapter is left to setVisibility's load.
        super.onVisibilityChanged(changedView, visibility)
        // Re-sync the shown stories with the ones cached in the controller
        if (visibility == VISIBLE && ::storiesListRecyclerAdapter.isInitialized && !storiesListRecyclerAdapter.isEmpty() && ::storyController.isInitialized &&
                storyController.getLoadedStories("product") != null) {
            storiesListRecyclerAdapter.replaceWith(storyController.getLoadedStories("product")!!)
        }
    }

    fun reloadStories() {
        // The controller cache is reset and the adapter cleared first; otherwise the first-page
        // fetch and the isEmpty checks would see stale stories.
        storyController.resetStory("product")
        storiesListRecyclerAdapter.clearStories()
        loadStories()
    }

    /**
     * Fetches the first page (null paging value) and replaces the adapter contents; for example,
     * zero items with no "stories_add" permission sets the list to GONE.
     */
    private fun loadStories() {
        if (FirebaseHelper.isEnableStory()) {
            storyController.getStories(null, "product", object : SuccessCallback<StoriesList>() {
                override fun onSuccess(result: StoriesList) {
                    if (result.items.isNotEmpty() ||
                            profileController.permissions?.contains("stories_add") == true) {
                        binding.storiesPreviewRecyclerView.visibility = View.VISIBLE
                        storiesListRecyclerAdapter.setStories(result)
                    } else {
                        binding.storiesPreviewRecyclerView.visibility = View.GONE
                    }
                }

                override fun onFailure(error: Throwable) {
                    storiesListRecyclerAdapter.removeLoading()
                }
            })
        } else {
            binding.storiesPreviewRecyclerView.visibility = View.GONE
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Loads only while the adapter is empty, so hiding and showing a filled strip does not
        // fetch again.
        if (UiUtils.visible(this) && FirebaseHelper.isEnableStory() && ::storiesListRecyclerAdapter.isInitialized && storiesListRecyclerAdapter.isEmpty()) {
            loadStories()
        }
    }

    companion object {
        private val TAG = "ProductStoriesPreviewView"
    }
}
