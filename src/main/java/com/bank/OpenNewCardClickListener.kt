package com.bank

import android.view.View

/**
 * The home card pager's "open new card" page: opens a new card as the home's open-card button
 * does (the bank's tariffs first), through the home that holds the pager.
 */
class OpenNewCardClickListener(
    private val fragment: OpenNewCardItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.lockClicks(v)

        (fragment.requireParentFragment() as MainScreenNewDesignFragment).openNewCard()

        // Clicks come back after 400 ms.
        v.postDelayed(OpenCardClickRestoreRunnable(v), 400)
    }
}
