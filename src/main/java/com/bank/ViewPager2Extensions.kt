package com.bank

import androidx.viewpager2.widget.ViewPager2

/** Calls [action] with the position of every page the pager settles on. */
fun ViewPager2.doOnPageChanged(action: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}
