/*
 * Feeds a ViewPager2 with fragments kept in the order addFragment received them, so page n shows
 * the n-th added fragment and the page count is the list size.
 */
package ua.telviro.ui.bnpl.profile.lists.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList
import ua.telviro.ui.main.BaseFragment

class BnplListsViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragmentList: ArrayList<BaseFragment> = ArrayList()

    fun addFragment(fragment: BaseFragment) {
        fragmentList.add(fragment)
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than a new one; a position outside 0 until size
        // throws IndexOutOfBoundsException.
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
