/*
 * Serves a fixed list of fragments as pager pages that resume only the current fragment, with a
 * parallel list of header strings read by position.
 */
package ua.telviro.ui.favourites

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FavouritesPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val fragmentItems: List<Fragment>,
    private val favouritesHeaderItems: ArrayList<String>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragmentItems.size

    fun getFragmentByPos(position: Int) : Fragment {
        return fragmentItems.get(position)
    }

    override fun getItem(position: Int): Fragment {
        return fragmentItems.get(position)
    }

    /**
     * Uses the fragments' positions, so the header list must line up with fragmentItems, or this
     * throws.
     */
    fun getItemByPos(position: Int): String {
        return favouritesHeaderItems.get(position)
    }
}
