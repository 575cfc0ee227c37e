/*
 * Pages for a classic ViewPager, served from a fixed fragment list with titles from a parallel
 * string list. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the
 * resumed state.
 */
package ua.telviro.ui.wishlist.main

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

@StabilityInferred(parameters = 0)
class FavouritesPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val fragmentItems: List<Fragment>,
    private val favouritesHeaderItems: ArrayList<String>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentItems.size
    }

    /**
     * Returns the list's existing instance rather than creating one; position must be below the
     * list size.
     */
    override fun getItem(position: Int): Fragment {
        return fragmentItems[position]
    }

    /**
     * The title list must be at least as long as the fragment list for every position.
     */
    fun getItemByPos(position: Int): String {
        return favouritesHeaderItems[position]
    }

    fun getFragmentByPos(position: Int): Fragment {
        return fragmentItems[position]
    }
}
