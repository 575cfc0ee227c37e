package ua.telviro.ui.srories.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.ui.srories.fragments.SingleStoryFragment

/**
 * One SingleStoryFragment page per story. The list is the caller's, so stories loaded into it
 * later show after notifyDataSetChanged.
 */
class AllStoriesViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val stories: List<StoryItem>,
    private val storyType: String
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment =
        SingleStoryFragment.newInstance(stories[position].reference, storyType, position)

    override fun getCount(): Int = stories.size

    // Pages are rebuilt on every data change, since the list may have grown in between.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
