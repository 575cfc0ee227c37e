/*
 * Full-screen fragment that plays stories of one type, or a single story fetched by id, and closes
 * when the user swipes it away. The companion show methods put the story type, pager position,
 * landing API or story id into the arguments. createContentView reads the type and passes it to
 * StoryController, and onViewCreated either fetches one story by id or hands the position and type
 * to StoriesView. Closing goes through the event bus: the slider and the failure dialog post
 * CloseStory, which onCloseStoryhHide turns into removal of the fragment. The controller's story
 * type is set again whenever the screen is shown, and stories of that type are sorted on destroy.
 */
package ua.telviro.ui.srories.fragments

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bank.ImagePreviewOptions
import com.bank.ImagePreviewPosition
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.data.story.StoryController
import ua.telviro.data.story.StoryVoteUpMap
import ua.telviro.databinding.FragmentStoriesBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.srories.view.StoriesView
import ua.telviro.ui.srories.view.StoryProductDetailsView
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.MKSliderPanel
import ua.telviro.utils.RestUtils

class StoriesFragment : BaseFragment() {

    private lateinit var binding: FragmentStoriesBinding

    private lateinit var storiesView: StoriesView

    /**
     * Story type this fragment shows, passed to StoryController at creation, whenever the screen
     * is shown and when sorting on destroy.
     */
    private lateinit var storyType: String

    @Inject
    lateinit var storyController: StoryController

    @Inject
    lateinit var mProfileController: ProfileController

    override fun onSetupTitle() {
        baseTitleToolbar?.visibility = View.GONE
    }

    /**
     * Zero padding on every side, so the stories fill the whole area.
     */
    override fun getCustomPaddingRect(): Rect {
        return Rect(FULLY_TRANSPARENT, FULLY_TRANSPARENT, FULLY_TRANSPARENT, FULLY_TRANSPARENT)
    }

    override fun getBackgroundColorId(): Int {
        return R.color.bg_app
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String? {
        return FRAGMENT_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here so createContentView only has to return binding.root.
        binding = FragmentStoriesBinding.inflate(layoutInflater)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A story type in the arguments is used; with no arguments the default below applies.
        arguments?.let {
            storyType = it[STORY_TYPE] as String
        }
        if (!::storyType.isInitialized) {
            storyType = "app_start_story"
        }
        storyController.setStoryType(storyType)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCloseSwipe(view)
        storiesView = view.findViewById(R.id.stories_view)
        arguments?.let { bundle ->
            bundle.getString(STORY_ID)?.let {
                getStoryById(it)
                return@onViewCreated
            }
        }
        // Reached only when no story id was passed; the pager starts at position 0 unless a
        // position was given.
        val position = arguments?.getInt(VIEW_PAGER_POSITION) ?: FIRST_POSITION
        val landingApi = arguments?.getString(STORY_LANDING_API)
        storiesView.setStoryInfo(position, storyType, landingApi)
    }

    override fun updateTabBarVisibility() = postFabVisibility(false, false)

    private fun getStoryById(storyId: String) {
        // Hidden fragments do not fetch; otherwise the progress view stays up until the story is
        // shown or showFailure hides it.
        if (isHidden) return
        binding.progressView?.visibility = View.VISIBLE
        storyController.getStoryById(storyId, storyType, object : SuccessCallback<StoryItem>() {
            override fun onSuccess(storyItem: StoryItem) {
                // Without profile info the story is shown at once, without votes; when profile
                // info exists, the votes for the story are fetched and stored in the controller
                // first, so the story appears with them.
                if (!::mProfileController.isInitialized || mProfileController.userProfileInfo == null) {
                    binding.progressView?.visibility = View.GONE
                    storiesView.setSingleStoryInfo(FIRST_POSITION, storyItem, "campaign")
                    return
                }
                storyController.requestStoryVotes(storyItem.reference, object: SuccessCallback<StoryVoteUpMap>() {
                    override fun onSuccess(result: StoryVoteUpMap) {
                        storyController.updateStoryVotes(result.items)
                        binding.progressView?.visibility = View.GONE
                        storiesView.setSingleStoryInfo(FIRST_POSITION, storyItem, "campaign")
                    }

                    override fun onFailure(error: Throwable) {
                        showFailure(error)
                    }
                })
            }

            override fun onFailure(error: Throwable) {
                showFailure(error)
            }
        })
    }

    private fun initCloseSwipe(view: View) {
        // The 0.25 close threshold set here also scales the progress circle in onSlideChange
        // below.
        val options = ImagePreviewOptions.Builder().options.apply {
            position = ImagePreviewPosition.TOP
            minDistance = 0
            closeThreshold = CLOSE_SCREEN_PERCENT
        }
        val storySlider = view.findViewById<MKSliderPanel>(R.id.slider)
        storySlider.apply {
            configureSlider(options)
            setOnPanelSlideListener(object : MKSliderPanel.OnPanelSlideListener {
                override fun onStateChanged(state: Int) {}
                override fun onSlideChange(percent: Float) {
                    // Slide distance as a percentage of the close threshold
                    val progressCircle =
                        ((100 - percent * 100) / CLOSE_SCREEN_PERCENT).toInt()
                    // For percent 0.95 the circle is roughly (100 - 95) / 0.25 = 20, so the icon
                    // shows, and since 20 <= 50 the background alpha is 255 - 20 * 5 = 155; at
                    // percent 1.0 the circle is 0, the icon hides and alpha is 255; above 50 the
                    // background is fully transparent.
                    binding.closeStoryProgressBar.progress = progressCircle
                    val isIconVisible = progressCircle > FULLY_TRANSPARENT
                    UiUtils.setVisible(isIconVisible, binding.closeStorySliderIcon)
                    if (progressCircle <= FULLY_DISTANCE_IN_PERCENTS) {
                        binding.closeProgressContainerView.background.alpha =
                            FULLY_OPAQUE - progressCircle * (FULLY_OPAQUE / FULLY_DISTANCE_IN_PERCENTS)
                    } else binding.closeProgressContainerView.background.alpha =
                        FULLY_TRANSPARENT
                }

                override fun onOpened() {
                    // Opening the panel always posts a scroll to position 1.
                    EventBus.post(StoriesView.Companion.StoriesScrollEvent(FIRST_POSITION + 1))
                }

                override fun onClosed() {
                    // A finished close swipe posts CloseStory, which onCloseStoryhHide handles by
                    // removing this fragment.
                    EventBus.post(StoryProductDetailsView.Companion.CloseStory())
                }
            })
        }
    }

    @Subscribe
    fun onRetry(event: ErrorView.RetryClickedEvent) {
        arguments?.let { bundle ->
            bundle.getString(STORY_ID)?.let {
                getStoryById(it)
            }
        }
    }

    class OnMustUpdateEvent

    private fun showFailure(error: Throwable) {
        // Skips all UI work once the activity is destroyed; connection errors reveal the error
        // view, whose retry event reaches onRetry, and clicking any other error closes the story
        // through CloseStory.
        if (BaseActivity.isActivityDestroyed(context)) return
        binding.progressView!!.visibility = View.GONE
        RestUtils.showErrorWithCallback(context, error, object : RestUtils.ICheckTypeError {
            override fun connectionError() {
                binding.errorView!!.visibility = View.VISIBLE
            }

            override fun otherErrorClicked() {
                EventBus.post(StoryProductDetailsView.Companion.CloseStory())
            }
        })
    }

    @Subscribe
    fun onCloseStoryhHide(closeEvent: StoryProductDetailsView.Companion.CloseStory) {
        // Hidden instances ignore the event, so only a visible story screen removes itself.
        if (isHidden) return
        removeFragment(context)
    }

    override fun onDestroy() {
        // Stories of this type are sorted before the base class tears down.
        storyController.sortStories(storyType)
        super.onDestroy()
    }

    override fun onFragmentScreenVisibilityChanged(isShow: Boolean) {
        super.onFragmentScreenVisibilityChanged(isShow)
        // Only showing resets the type; hiding leaves the controller as it is.
        if (isShow) storyController.setStoryType(storyType)
    }

    companion object {
        private const val STORY_TYPE = "story_type"
        private const val STORY_ID = "story_id"
        private const val STORY_LANDING_API = "story_landing_api"
        private const val VIEW_PAGER_POSITION = "view_pager_position"
        private const val FIRST_POSITION = 0
        private const val FULLY_TRANSPARENT = 0
        private const val FULLY_OPAQUE = 255
        /**
         * Progress at or below which the close background gets an alpha; 255 / 50 is 5 in integer
         * math, so progress 50 leaves alpha 5.
         */
        private const val FULLY_DISTANCE_IN_PERCENTS = 50
        /**
         * Fraction of the slide that counts as a close; the progress formula divides by it.
         */
        private const val CLOSE_SCREEN_PERCENT = 0.25f
        val FRAGMENT_TAG: String? = StoriesFragment::class.simpleName

        /**
         * Does nothing when the context yields no MainActivity; a null storyLandingApi is stored
         * as null and read back as null.
         */
        fun show(
            context: Context,
            tabFragments: TabFragments,
            viewPagerPosition: Int,
            storyType: String,
            storyLandingApi: String? = null
        ) {
            val activity = MainActivity.getMainActivity(context)
            if (activity != null) {
                activity.navigationFragmentController.show(
                    StoriesFragment::class.java,
                    tabFragments,
                    bundleOf(VIEW_PAGER_POSITION to viewPagerPosition, STORY_TYPE to storyType, STORY_LANDING_API to storyLandingApi),
                    null,
                    null
                )
            }
        }

        /**
         * Opens one story by id on the campaigns tab with type campaign, so onViewCreated takes
         * the fetch path instead of the pager path.
         */
        fun show(context: Context, storyId: String) {
            val activity = MainActivity.getMainActivity(context)
            if (activity != null) {
                activity.navigationFragmentController.show(
                    StoriesFragment::class.java,
                    TabFragments.CAMPAIGNS,
                    bundleOf(STORY_ID to storyId, STORY_TYPE to "campaign"),
                    null,
                    null
                )
            }
        }
    }
}
