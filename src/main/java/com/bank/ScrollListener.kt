package com.bank

import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

/**
 * Contacts list of the referral screen (HistoryFragment): once the header has collapsed (motion at
 * end), its swipe transitions are on only while the first contact is fully visible, so the header
 * comes back only at the top of the list. Same rule as TransitionScrollListener on the top-up
 * contacts screen.
 */
class ScrollListener(
    private val binding: FragmentReferralMainBinding,
    private val fragment: HistoryFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.transitionState != R.id.end) return
        val atTop = fragment.layoutManager?.findFirstCompletelyVisibleItemPosition() == 0
        binding.core.definedTransitions.forEach {
            it.isEnabled = atTop
        }
    }
}
