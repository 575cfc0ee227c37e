/*
 * Shows a sideways strip of stories for one product on the product landing page, or hides itself
 * and asks its listener to drop it. After inflation the view binds its layout and gets its
 * collaborators by injection. onBindSection then stores the product id, endpoint path and listener
 * and starts a fetch through StoryController, whose callback builds a fresh adapter and decides
 * visibility. While attached it listens on the event bus: a deletion removes one story from the
 * current adapter, and an upload refetches the whole list. Deletion events do nothing until a
 * fetch has created an adapter.
 */
package ua.telviro.ui.product.landing.sections.story

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.data.SuccessCallback
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.LandingSectionStory
import ua.telviro.data.rest.entities.api2.story.StoriesList
import ua.telviro.data.story.StoryController
import ua.telviro.databinding.ProductLandingSectionStoryBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.srories.adapters.StoriesListRecyclerAdapter
import ua.telviro.ui.srories.view.SingleStoryView
import ua.telviro.ui.srories.view.TakePhotoStoryView
import ua.telviro.ui.tools.UiUtils

class ProductSectionViewStory : LinearLayout,
    BindProductLandingSection<LandingSectionStory> {
    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var storyController: StoryController

    @Inject
    lateinit var profileController: ProfileController

    /**
     * Held weakly; isFragmentVisible treats an uninjected or collected fragment as not visible,
     * which makes the delete handler ignore its events.
     */
    @Inject
    lateinit var fragment: WeakReference<BaseFragment>

    @Inject
    lateinit var restApi: RestApi

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    lateinit var binding: ProductLandingSectionStoryBinding

    private var miRemoveViewListener: IRemoveViewListener? = null
    private var mProductId: String? = null
    private var path: String? = null

    /**
     * True only when the profile permissions contain "stories_add"; a null permissions list gives
     * false. When true, the strip stays shown even with no stories, with the adapter's add-story
     * entry turned on.
     */
    private var showAddStory: Boolean = false

    /**
     * Replaced by a new instance on every successful fetch; the delete handler checks
     * isInitialized because this stays unset until the first success.
     */
    lateinit var storiesListRecyclerAdapter: StoriesListRecyclerAdapter
    lateinit var sectionApi: String

    private fun initView() {
        val storyLayoutManager = LinearLayoutManager(context)
        storyLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.storyLandingRecyclerView.layoutManager = storyLayoutManager
        // With nested scrolling off, the strip does not take part in its parent's nested scroll.
        binding.storyLandingRecyclerView.isNestedScrollingEnabled = false
    }

    private fun isFragmentVisible(): Boolean {
        if (this::fragment.isInitialized && fragment.get() != null) {
            if (!fragment.get()!!.isHidden) {
                return true
            }
        }
        return false
    }

    /**
     * Needs path, listener and product id; any of them null hides the section. The else branch
     * calls the listener only when one is set.
     */
    private fun updateStory() {
        if (path != null && miRemoveViewListener != null && mProductId != null) {
            storyController.getLandingStories(
                null,
                path!!,
                mProductId!!,
                object : SuccessCallback<StoriesList>() {
                    override fun onFailure(throwable: Throwable) {
                        this@ProductSectionViewStory.visibility = View.GONE
                    }

                    override fun onSuccess(data: StoriesList) {
                        // Each result gets a fresh adapter, so deletions applied to the previous
                        // adapter are dropped when a refetch lands.
                        storiesListRecyclerAdapter =
                            StoriesListRecyclerAdapter(mProductId!!, path!!)
                        storiesListRecyclerAdapter.setProfileController(profileController)
                        binding.storyLandingRecyclerView.adapter = storiesListRecyclerAdapter
                        // Example: an empty or null item list and no permission hides the section
                        // and asks the listener to remove it; with the permission, the same empty
                        // result stays visible showing only the add-story entry.
                        if (data.items?.isNotEmpty() == true || showAddStory) {
                            if (showAddStory)
                                storiesListRecyclerAdapter.showAddStoryView(true)
                            storiesListRecyclerAdapter.setStories(data)
                            this@ProductSectionViewStory.visibility = View.VISIBLE
                        } else {
                            this@ProductSectionViewStory.visibility = View.GONE
                            if (miRemoveViewListener != null)
                                miRemoveViewListener!!.remove()
                        }
                    }
                })
        } else {
            this@ProductSectionViewStory.visibility = View.GONE
            miRemoveViewListener?.remove()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Paired with unregistering in onDetachedFromWindow, so bus events reach the view only
        // while it is attached.
        EventBus.register(this)
    }

    @Subscribe
    fun onUpdateStoriesStoryEvent(updateEvent: StoryController.UpdateCampaignStories) {
        if (isFragmentVisible() && isShown) {
        }
    }

    @Subscribe
    fun onDeleteStoryEvent(updateEvent: SingleStoryView.Companion.DeleteStoryEvent) {
        // A deletion is applied only when the view is shown, its fragment is visible and an
        // adapter exists; otherwise the event is ignored.
        if (isFragmentVisible() && isShown && this::storiesListRecyclerAdapter.isInitialized) {
            storiesListRecyclerAdapter.deleteStory(updateEvent.get())
            // Example: two items, one deleted, itemCount becomes 1 and the section is hidden in
            // place rather than removed through the listener.
            if (storiesListRecyclerAdapter.itemCount == 1) UiUtils.hide(this)
        }
    }

    @Subscribe
    fun onUpdateStory(event: TakePhotoStoryView.Companion.StoryUploaded?) {
        // Any upload triggers a full refetch, without the visibility checks the delete handler
        // makes; the event payload is not read.
        updateStory()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding must exist before onBindSection, which uses it through initView and
        // updateStory.
        binding = ProductLandingSectionStoryBinding.bind(this)

        // Injection fills the lateinit fields here; onBindSection checks storyController because
        // this may not have happened.
        ViewScope.viewScope(context).inject(this)
    }

    override fun onBindSection(
        section: LandingSectionStory,
        position: Int,
        productId: String,
        iRemoveViewListener: IRemoveViewListener
    ) {
        initView()
        mProductId = productId
        miRemoveViewListener = iRemoveViewListener
        // A missing api becomes an empty string, so path is never null after binding and passes
        // updateStory's null check.
        path = section.api ?: ""
        // With no injection or an empty product id, the section hides and removes itself at once
        // and makes no request.
        if (!this::storyController.isInitialized || productId.isEmpty()) {
            this.visibility = View.GONE
            miRemoveViewListener!!.remove()
            return
        }
        storyController.resetStory(productId)
        showAddStory =
            profileController.permissions?.contains("stories_add") == true
        updateStory()
    }

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewStory")
    }
}
