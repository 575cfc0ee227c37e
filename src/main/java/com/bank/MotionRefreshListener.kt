/*
 * On swipe-to-refresh, unless top margins are applied, it vibrates, re-enables every motion-layout
 * transition and reloads the cards. The spinner is switched off at once in both cases.
 */
package com.bank

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bank.creditdnepr.databinding.FragmentMainScreenNewDesignBinding

class MotionRefreshListener(
    val fragment: FragmentMainScreenNewDesignBinding,
    val state: MainScreenNewDesignFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (!state.applyTopMargins) {
            state.vibrate(ClickEventType.REFRESH)
            fragment.motionLayout.definedTransitions.forEach { it.isEnabled = true }
            state.refreshCards(true)
        }
        fragment.swipeRefresh.isRefreshing = false
    }
}
