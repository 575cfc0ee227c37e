/*
 * Backs a RecyclerView of story thumbnails laid out as an optional add-story header at position 0,
 * one row per StoryItem, and a trailing loader row that is always counted. Callers fill the rows
 * through setStories, addStories or replaceWith. showAddStoryView and setProfileController do not
 * notify, so they take effect only on the next bind. The navigation controller is picked up lazily
 * from the parent's MainActivity when the first view is created. Binding a story pushes analytics
 * and wires a click that opens StoriesFragment, while binding the loader posts
 * OnLoadMoreStoriesRequested through EventBus.
 */
package ua.telviro.ui.srories.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.GlideScaleType
import java.text.SimpleDateFormat
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.story.StoriesList
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.data.story.StoryController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.srories.fragments.StoriesFragment
import ua.telviro.ui.srories.fragments.TakePhotoStoryFragment
import ua.telviro.ui.srories.view.StoryProductDetailsView
import ua.telviro.utils.AnalyticsUtils

/**
 * storyType is compared against "campaign" and "product" for show tracking, and landingApiUrl is
 * passed on to StoriesFragment when a story is clicked.
 */
class StoriesListRecyclerAdapter(
    val storyType: String,
    val landingApiUrl: String? = null,
    val isLandingCampaign: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only stories, while row positions are shifted by one when showHeader is set, so the
     * story index is position - 1 in that case.
     */
    private var items = arrayListOf<StoryItem>()
    private var showHeader = false
    private lateinit var navigationController: NavigationFragmentController
    private lateinit var profileController: ProfileController
    /**
     * Prints the time, a line break, then day, month and year, using the default locale.
     */
    private val dateFormat = SimpleDateFormat("HH:mm \n dd MMM yyyy")
    /**
     * Set or cleared only while the loader row is bound and by removeLoading, then handed to the
     * loader holder on each bind.
     */
    private var isLoaderVisible = false
    /**
     * Stays false until a page arrives with a non-null hasMore, and clear and clearStories reset
     * it; while false the loader row never asks for more.
     */
    private var hasMore = false
    // The page asked for and not yet answered, so a rebind of the loader row does not ask again.
    private var requestedBefore: String? = null

    init {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged through getItemId.
        setHasStableIds(true)
        MKAnalytics.get().putData(MKAnalytics.mapOf("CH_STORY_TYPE", storyType))
    }

    private fun addLoading() {
        isLoaderVisible = true
    }

    /**
     * The header check runs first. With the header shown and no stories, row 0 is the header and
     * row 1 the loader; without the header, the only row 0 is the loader, because getItemCount
     * always adds one for it.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0 && showHeader) {
            TYPE_HEADER
        } else if (position == itemCount - 1) {
            TYPE_LOADING
        } else {
            TYPE_ITEM
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The adapter has no context until the first view is created. If no MainActivity is found,
        // the controller stays uninitialized, story rows get no click listener and header clicks
        // do nothing.
        if (!::navigationController.isInitialized) {
            parent.context?.let {
                initNavigationController(it)
            }
        }
        val viewHolder = when (viewType) {
            TYPE_ITEM -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.story_recycler_item_view, parent, false)
                StoryRecyclerHolder(view)
            }
            TYPE_HEADER -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.story_header_recycler_item_view, parent, false)
                HeaderStoryRecyclerHolder(view)
            }
            TYPE_LOADING -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.story_loader_recycler_item_view, parent, false)
                LoadingStoryRecyclerHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.story_recycler_item_view, parent, false)
                StoryRecyclerHolder(view)
            }
        }

        return viewHolder
    }

    fun initNavigationController(context: Context) {
        val mainActivity = MainActivity.getMainActivity(context)
        if (mainActivity != null) {
            navigationController = mainActivity.navigationFragmentController
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoryRecyclerHolder) {
            // Example: with the header shown, position 3 binds items[2].
            var currentPosition = position
            if (showHeader) {
                currentPosition = position - 1
            }
            // Show analytics fire only when the position passes the highest one StoryController
            // recorded for this type, so scrolling back does not report again. With
            // lastCampaignVisiblePosition at 4, binding 3 pushes nothing, while binding 6 pushes
            // and records 6. Other storyType values never push here.
            if ((storyType == "campaign" && currentPosition > StoryController.lastCampaignVisiblePosition) ||
                (storyType == "product" && currentPosition > StoryController.lastProductVisiblePosition)
            ) {
                AnalyticsUtils.getHelper()
                    .pushShowStory(holder.itemView.context, items[currentPosition], currentPosition, storyType)
                if (storyType == "campaign") {
                    StoryController.lastCampaignVisiblePosition = currentPosition
                } else {
                    StoryController.lastProductVisiblePosition = currentPosition
                }
            }

            // Unlike the check above, this STORY_SHOW event is pushed on every bind, keyed by the
            // type followed by the story reference.
            val globalMap = MKAnalytics.get()
            globalMap.putData(MKAnalytics.mapOf("CH_STORY", items[currentPosition]))
            globalMap.putData(MKAnalytics.mapOf("CH_STORY_POSITION", currentPosition))
            globalMap.pushEvent(EventType.STORY_SHOW, storyType + items[currentPosition].reference)

            with(holder) {
                storyRecyclerImage.useStorySizeJava = true
                storyRecyclerImage.glideScaleType = GlideScaleType.CENTER_CROP
                val imageURL = items[currentPosition]?.slides?.takeIf { it.isNotEmpty() }?.get(0)?.src
                // Skips reloading when the view already holds the same URL; a null URL, from a
                // story without slides, is always passed on.
                if (imageURL == null || !imageURL.equals(storyRecyclerImage.originImageUrl)) {
                    storyRecyclerImage.setImageUrl(imageURL)
                }
                val isStoryDate = isShowStoryDate(items[currentPosition])
                if (items[currentPosition].storyViewed) {
                    storyStroke.background =
                        ContextCompat.getDrawable(storyStroke.context, R.drawable.story_viewed_background)
                } else {
                    storyStroke.background =
                        ContextCompat.getDrawable(storyStroke.context, R.drawable.story_not_viewed_background)
                }
                if (isStoryDate) {
                    // Users who are shown dates get no viewed or not-viewed ring.
                    storyStroke.setBackgroundResource(0)
                }
                showHideDate(isStoryDate, currentPosition, this)
                if (this@StoriesListRecyclerAdapter::navigationController.isInitialized) {
                    // The listener captures currentPosition from this bind and opens
                    // StoriesFragment at that index.
                    itemView.setOnClickListener { v ->
                        AnalyticsUtils.getHelper()
                            .pushClickStory(v.context, items[currentPosition], currentPosition, storyType)

                        val clickMap = MKAnalytics.get()
                        clickMap.putData(MKAnalytics.mapOf("CH_STORY", items[currentPosition]))
                        clickMap.putData(MKAnalytics.mapOf("CH_STORY_POSITION", currentPosition))
                        clickMap.pushEvent(EventType.STORY_CLICK)

                        StoriesFragment.show(v.context, navigationController.currentTabContainer,
                            currentPosition, storyType, landingApiUrl)
                    }
                }
            }
        } else if (holder is HeaderStoryRecyclerHolder) {
            holder.headerRecyclerImage.setOnClickListener { v ->
                if (this@StoriesListRecyclerAdapter::navigationController.isInitialized) {
                    TakePhotoStoryFragment.show(v.context, navigationController.currentTabContainer)
                }
            }
            // With stories present, the date labels keep their space as INVISIBLE; with none, they
            // collapse as GONE.
            if (items.isNotEmpty()) {
                holder.headerStartDate.visibility = View.INVISIBLE
                holder.headerFinishDate.visibility = View.INVISIBLE
            } else {
                holder.headerStartDate.visibility = View.GONE
                holder.headerFinishDate.visibility = View.GONE
            }
        } else if (holder is LoadingStoryRecyclerHolder) {
            // The loader row is bound when the strip reaches its end: while the server has more
            // stories it shows, and the strips are asked for the page before the last story.
            if (hasMore && items.isNotEmpty()) {
                addLoading()
                val before = items.last().reference
                // Rebinding the loader while the last reference is unchanged posts no duplicate
                // request. replaceWith, addStories, setStories and removeLoading clear
                // requestedBefore, so the next bind at the end asks again.
                if (before != requestedBefore) {
                    requestedBefore = before
                    EventBus.post(OnLoadMoreStoriesRequested(before))
                }
            } else {
                removeLoading()
            }
            holder.visibility = isLoaderVisible
        }
    }

    /**
     * Dates are shown only to users holding "stories_management" who also hold
     * "stories_moderation" or wrote the story, which means their chat id equals authorId. Returns
     * false when no profile controller is set or permissions are null.
     */
    private fun isShowStoryDate(item: StoryItem): Boolean {
        if (!::profileController.isInitialized) {
            return false
        }
        val aMineOwner = profileController.getChatId() == item.authorId
        val permissions = profileController.permissions ?: return false
        val hasManagement = permissions.contains("stories_management")
        val canPublish = permissions.contains("stories_moderation")
        return hasManagement && (canPublish || aMineOwner)
    }

    /**
     * Unlike setStories, this leaves hasMore unchanged.
     */
    fun replaceWith(items: StoriesList) {
        this.items = items.items
        requestedBefore = null
        notifyDataSetChanged()
    }

    fun addStories(items: StoriesList) {
        // A page with a null hasMore keeps the previous value.
        if (items.hasMore != null) {
            hasMore = items.hasMore!!
        }
        this.items.addAll(items.items)
        requestedBefore = null
        notifyDataSetChanged()
    }

    fun setStories(items: StoriesList) {
        if (items.hasMore != null) {
            hasMore = items.hasMore!!
        }
        this.items.clear()
        this.items.addAll(items.items)
        requestedBefore = null
        notifyDataSetChanged()
    }

    fun showAddStoryView(show: Boolean) {
        showHeader = show
    }

    fun setProfileController(mProfileController: ProfileController) {
        profileController = mProfileController
    }

    /**
     * When shown, each label displays its formatted timestamp, or keeps its space while the
     * timestamp is absent. When hidden, both labels collapse, but only if both views are non-null.
     */
    private fun showHideDate(showDate: Boolean, currentPosition: Int, holder: StoryRecyclerHolder) {
        if (showDate) {
            if (holder.storyStartDate != null) {
                if (items[currentPosition].startsAt != null) {
                    holder.storyStartDate.visibility = View.VISIBLE
                    holder.storyStartDate.text = dateFormat.format(items[currentPosition].startsAt)
                } else {
                    holder.storyStartDate.visibility = View.INVISIBLE
                }
            }
            if (holder.storyFinishDate != null) {
                if (items[currentPosition].finishesAt != null) {
                    holder.storyFinishDate.visibility = View.VISIBLE
                    holder.storyFinishDate.text = dateFormat.format(items[currentPosition].finishesAt)
                } else {
                    holder.storyFinishDate.visibility = View.INVISIBLE
                }
            }
        } else if (holder.storyFinishDate != null && holder.storyStartDate != null) {
            holder.storyStartDate.visibility = View.GONE
            holder.storyFinishDate.visibility = View.GONE
        }
    }

    fun clearStories() {
        hasMore = false
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Sends no notification, so the caller has to notify the adapter before the list is drawn
     * again.
     */
    fun clear() {
        hasMore = false
        items.clear()
    }

    fun isEmpty(): Boolean = items.isEmpty()

    /**
     * Removes only the first story with that reference, notifies even when none matched, and posts
     * CloseStory once the list is empty.
     */
    fun deleteStory(reference: String) {
        for (item in items) {
            if (item.reference == reference) {
                items.remove(item)
                break
            }
        }
        notifyDataSetChanged()
        if (items.isEmpty()) {
            EventBus.post(StoryProductDetailsView.Companion.CloseStory())
        }
    }

    /**
     * Also clears requestedBefore, so the next loader bind may ask for the same page again.
     */
    fun removeLoading() {
        isLoaderVisible = false
        requestedBefore = null
    }

    /**
     * One extra row always goes to the loader and one more to the header. Example: 5 stories with
     * the header shown give 7 rows.
     */
    override fun getItemCount(): Int {
        if (showHeader) {
            return items.size + 2
        } else {
            return items.size + 1
        }
    }

    // Header and loader rows use their negated view type as a stable id
    override fun getItemId(position: Int): Long =
        when (getItemViewType(position)) {
            TYPE_ITEM -> {
                // A story's id is its StoryItem hashCode, taken at the same header-shifted index
                // used when binding.
                items[if (showHeader) position - 1 else position].hashCode().toLong()
            }
            // Example: the header's id is -0, that is 0, and the loader's id is -2.
            TYPE_HEADER -> {
                -getItemViewType(position).toLong()
            }
            else -> {
                -getItemViewType(position).toLong()
            }
        }

    /**
     * Indexes stories directly, without the header offset, and returns null for any index at or
     * past the end.
     */
    fun getStoryByPosition(position: Int): StoryItem? {
        return if (position > items.size - 1) {
            null
        } else {
            items[position]
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_LOADING = 2
    }
}
