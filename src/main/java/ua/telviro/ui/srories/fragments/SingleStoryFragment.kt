/*
 * Shows a single story, given by a reference string and a type string, in the story view of its
 * layout. newInstance stores both strings in the arguments. onCreate inflates the binding and
 * injects storyController through a graph built from SingleStoryFragmentScope, and onViewCreated
 * then looks the story up and hands it to the view. onPause and onResume check the view's
 * isStoryPaused flag to choose between stopping or starting playback and posting a
 * StoriesScrollEvent on the EventBus.
 */
package ua.telviro.ui.srories.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.data.story.StoryController
import ua.telviro.databinding.FragmentStoryBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.srories.view.StoriesView

class SingleStoryFragment : Fragment() {

    companion object {
        /**
         * Nullable because KClass.simpleName is nullable.
         */
        val FRAGMENT_TAG: String? = SingleStoryFragment::class.simpleName
        const val STORY_REFERENCE = "story_reference"
        const val STORY_TYPE = "story_type"

        fun newInstance(
            storyReference: String,
            storyType: String,
            position: Int,
        ): Fragment =
            SingleStoryFragment().apply {
                // Only the two strings are stored; onViewCreated reads them back.
                arguments = Bundle().apply {
                    putString(STORY_REFERENCE, storyReference)
                    putString(STORY_TYPE, storyType)
                }
            }
    }

    private lateinit var binding: FragmentStoryBinding
    @Inject lateinit var storyController: StoryController

    private var mFragmentGraph: ObjectGraph? = null

    fun createFragmentGraph(): ObjectGraph? {
        return SingleStoryFragmentScope.fragmentScope(this).resultGraph
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here rather than in onCreateView, so onCreateView and every later use share
        // this one binding.
        binding = FragmentStoryBinding.inflate(layoutInflater)

        // Must run before onViewCreated, which reads storyController. If the graph is null,
        // nothing is injected and that read throws UninitializedPropertyAccessException.
        mFragmentGraph = createFragmentGraph()
        mFragmentGraph?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Frees Glide's in-memory cache, then posts BaseFragment.OnLowMemoryEvent for any
        // subscribers.
        Glide.get(requireContext()).clearMemory()
        EventBus.post(BaseFragment.OnLowMemoryEvent())
    }

    override fun onPause() {
        super.onPause()
        // The flag is left unchanged here, and only onResume clears it. Example: with the flag
        // set, a pause posts event 2, the next resume posts event 1 and resets the flag, and the
        // resume after that starts playback.
        if (!binding.storyView.isStoryPaused) {
            binding.storyView.stopStory()
        } else {
            EventBus.post(StoriesView.Companion.StoriesScrollEvent(2))
        }
    }

    override fun onResume() {
        super.onResume()
        if (!binding.storyView.isStoryPaused) {
            binding.storyView.startStory()
        } else {
            EventBus.post(StoriesView.Companion.StoriesScrollEvent(1))
            binding.storyView.isStoryPaused = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val storyReference = arguments?.getString(STORY_REFERENCE)
        val storyType = arguments?.getString(STORY_TYPE)
        // Both arguments must be present. A missing argument, or a lookup that returns null,
        // leaves the view without a story.
        if(storyReference != null && storyType != null) {
            val story = storyController.getStoryByReference(storyReference, storyType)
            if (story != null) {
                binding.storyView.setStory(story, storyType)
            }
        }
    }
}
