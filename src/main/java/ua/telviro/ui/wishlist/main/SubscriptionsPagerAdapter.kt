/*
 * Serves a fixed list of page fragments to the pager, along with a parallel list of titles that
 * the tab provider reads through getItemByPos. The two lists must be the same length, or building
 * a tab throws.
 */
package ua.telviro.ui.wishlist.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.ArrayList

class SubscriptionsPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val fragmentItems: List<Fragment>,
    private val favouritesHeaderItems: ArrayList<String>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentItems.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentItems[position]
    }

    fun getItemByPos(position: Int): String {
        return favouritesHeaderItems[position]
    }

    fun getFragmentByPos(position: Int): Fragment {
        return fragmentItems[position]
    }
}
