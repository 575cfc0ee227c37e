/*
 * Landing-page section that shows a horizontal strip of stories for one landing. After inflation
 * the view binds its layout and gets its fields injected. onBindSection then resets the
 * StoryController for the landing, fetches the first page from the section's API path and installs
 * a fresh adapter. While attached to a window, the view reacts to EventBus events for story
 * updates, load-more requests and deletions, but only while the current fragment is not hidden and
 * the view is shown. The section hides itself when it has no API path or when the fetch fails or
 * returns no items.
 */
package ua.telviro.ui.landing.sections.main.story

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.data.SuccessCallback
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.LandingSectionStory
import ua.telviro.data.rest.entities.api2.story.StoriesList
import ua.telviro.data.story.StoryController
import ua.telviro.databinding.LandingSectionStoryBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.landing.sections.BindLandingSection
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.srories.adapters.OnLoadMoreStoriesRequested
import ua.telviro.ui.srories.adapters.StoriesListRecyclerAdapter
import ua.telviro.ui.srories.view.SingleStoryView
import ua.telviro.ui.tools.UiUtils

class StorySectionView : LinearLayout, BindLandingSection<LandingSectionStory> {

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher
    @Inject
    lateinit var profileController: ProfileController
    @Inject
    lateinit var storyController: StoryController
    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher
    @Inject
    lateinit var restApi: RestApi

    lateinit var storiesListRecyclerAdapter: StoriesListRecyclerAdapter
    lateinit var sectionApi: String
    lateinit var landingName: String
    lateinit var binding: LandingSectionStoryBinding


    /**
     * The binding must exist before onBindSection uses it. The fields are injected from the
     * ViewScope found through the view's context.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LandingSectionStoryBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * Runs on every bind, so each bind installs a new layout manager.
     */
    private fun initView() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.storyLandingRecyclerView.layoutManager = manager
        binding.storyLandingRecyclerView.isNestedScrollingEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onBindSection(landingLoader: LandingLoader, data: LandingSectionStory, position: Int) {
        initView()

        // The title view is only ever made visible in this branch; nothing here hides it.
        if (data.title != null && !data.title.isNullOrEmpty()) {
            binding.storyTitle.visibility = View.VISIBLE
            binding.storyTitle.setText(data.title)
        }
        val api = data.api
        if (api == null || api.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        // A loader without a landing name gives "", and "" is then used as the landing key for the
        // controller.
        landingName = landingLoader.landingName ?: ""

        // A trailing slash is added when missing, so "stories" becomes "stories/". Load-more
        // requests use this value.
        data.api?.let {
            sectionApi = if (it.endsWith("/")) it else "$it/"
        }

        // landingName is always set just above, so in practice this only checks whether injection
        // has run.
        if (!::storyController.isInitialized || !::landingName.isInitialized) return

        // The landing's story state is reset before the first page is requested. Here the first
        // argument is null, while load-more passes the value carried by its event.
        storyController.resetStory(landingName)

        storyController.getLandingStories(null, if (api.endsWith("/")) api else "$api/", landingName, object : SuccessCallback<StoriesList>() {
            override fun onSuccess(storiesList: StoriesList) {
                // The adapter is created only when the response arrives, so until then the event
                // handlers that check isInitialized do nothing. The adapter receives the
                // unnormalized data.api.
                storiesListRecyclerAdapter = StoriesListRecyclerAdapter(landingName, data.api)
                storiesListRecyclerAdapter.setProfileController(profileController)
                binding.storyLandingRecyclerView.adapter = storiesListRecyclerAdapter

                // A null or empty item list hides the section, even though the new, empty adapter
                // is already attached.
                if (storiesList.items.isNullOrEmpty()) {
                    visibility = View.GONE
                    return
                }
                storiesListRecyclerAdapter.setStories(storiesList)
                visibility = View.VISIBLE
            }
            override fun onFailure(throwable: Throwable) {
                visibility = View.GONE
            }
        })
    }

    @Subscribe
    fun onUpdateStoriesStoryEvent(updateCampaignStories: StoryController.UpdateCampaignStories) {
        // Events that arrive while the fragment is hidden or the view is not shown are dropped.
        if (isFragmentVisible && isShown) {
            if (::storiesListRecyclerAdapter.isInitialized) {
                if (!::landingName.isInitialized) return
                storiesListRecyclerAdapter.notifyDataSetChanged()

                // The section is shown again when the controller holds more than zero loaded
                // stories for this landing.
                if (storyController.getLoadedStories(landingName) != null && storyController.getLoadedStories(landingName)?.items?.size!! > 0) {
                    if (visibility != View.VISIBLE) UiUtils.show(this)
                }

                // This runs after the show step, so an adapter with exactly one item still ends up
                // hidden.
                if (storiesListRecyclerAdapter.itemCount == 1) UiUtils.hide(this)
            }
        }
    }

    @Subscribe
    fun onLoadMoreStoriesRequestedEvent(onLoadMoreStoriesRequested: OnLoadMoreStoriesRequested) {
        if (isFragmentVisible && isShown) {
            if (!::storyController.isInitialized || !::landingName.isInitialized) return
            // Each request uses the normalized sectionApi and the same landing key as the first
            // page.
            storyController.getLandingStories(onLoadMoreStoriesRequested.get(), sectionApi, landingName,
                    object : SuccessCallback<StoriesList>() {
                        override fun onSuccess(storiesList: StoriesList) {
                            if (::storiesListRecyclerAdapter.isInitialized) {
                                storiesListRecyclerAdapter.addStories(storiesList)
                            }
                        }

                        // On failure, no stories are added and the adapter's removeLoading is
                        // called instead.
                        override fun onFailure(throwable: Throwable) {
                            if (::storiesListRecyclerAdapter.isInitialized) {
                                storiesListRecyclerAdapter.removeLoading()
                            }
                        }
                    })
        }
    }

    @Subscribe
    fun onDeleteStoryEvent(deleteStoryEvent: SingleStoryView.Companion.DeleteStoryEvent) {
        if (isFragmentVisible && isShown) {
            if (::storiesListRecyclerAdapter.isInitialized) {
                // The same one-item rule applies here, so the section is hidden when a deletion
                // leaves one item.
                storiesListRecyclerAdapter.deleteStory(deleteStoryEvent.get())

                if (storiesListRecyclerAdapter.itemCount == 1) UiUtils.hide(this)
            }
        }
    }

    /**
     * Returns false when no MainActivity is found through the context or when it has no current
     * fragment.
     */
    private val isFragmentVisible: Boolean
        get() {
            val activity = MainActivity.getMainActivity(context)
            val currentFragment = activity?.currentFragment
            return currentFragment != null && !currentFragment.isHidden

        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    // Refresh the adapter from the cached stories when the section becomes visible again
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // This applies only when the view becomes visible and the adapter exists and is not empty.
        // If the controller has no cached stories for the landing, the adapter keeps its contents.
        if (visibility == View.VISIBLE && ::storiesListRecyclerAdapter.isInitialized && !storiesListRecyclerAdapter.isEmpty()) {
            if (!::storyController.isInitialized || !::landingName.isInitialized) return
            if (storyController.getLoadedStories(landingName) != null) storiesListRecyclerAdapter.replaceWith(
                    storyController.getLoadedStories(landingName)!!
            )
        }
    }
}
