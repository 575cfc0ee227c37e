/*
 * Turns swipe-to-refresh off while pages are being dragged, and sets the page title from the
 * placeholder entry at the selected position.
 */
package com.bank

import androidx.viewpager2.widget.ViewPager2

class TabPageChangeCallback(private val owner: OpenedDepositsFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // If user starts scrolling pages, we cannot refresh
        owner.binding41.swipeLayout.isEnabled = state != ViewPager2.SCROLL_STATE_DRAGGING
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        with(owner) {
            // If no placeholder entry exists at this position, the title stays unchanged.
            placeholder.getOrNull(position)?.also {
                binding41.pageTitle.text = it.pageAmount
            }
        }
    }
}
