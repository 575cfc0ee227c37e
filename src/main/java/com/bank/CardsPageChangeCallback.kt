package com.bank

import androidx.viewpager2.widget.ViewPager2
import com.bank.creditdnepr.databinding.FragmentMainScreenNewDesignBinding

/**
 * The main screen's cards pager: a newly selected card or account gets its operations loaded, and
 * pull-to-refresh is held off while the user drags the cards sideways.
 */
class CardsPageChangeCallback(
    private val binding: FragmentMainScreenNewDesignBinding,
    private val fragment: MainScreenNewDesignFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.swipeRefresh.isEnabled = state != ViewPager2.SCROLL_STATE_DRAGGING
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // As on refresh and on showing the screen again, nothing is selected while
        // applyTopMargins is set. The new-card page is neither a card nor an account, so
        // selectPage leaves it alone.
        if (!fragment.applyTopMargins) {
            fragment.selectPage(position, false, false)
        }
    }
}
