/*
 * Enables the motion layout's transitions only while the first card is completely visible, and
 * disables them once it scrolls out of view. Both checks apply only when startStateId is R.id.end.
 */
package com.bank

import androidx.recyclerview.widget.RecyclerView
import com.bank.creditdnepr.databinding.FragmentMainScreenNewDesignBinding
import com.rebbix.telviro.R

class TransitionScrollListener2(
    private val binding: FragmentMainScreenNewDesignBinding,
    private val host: MainScreenNewDesignFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Ignored while the host has applyTopMargins set, as its other card-list handlers are.
        if (host.applyTopMargins) return
        val layoutManager = host.cardsLayoutManager
        val motionLayout = binding.motionLayout
        // With a null layout manager this test is false, so the transitions are not enabled.
        if (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0 && host.startStateId == R.id.end) {
            motionLayout.definedTransitions.forEach { it.isEnabled = true }
        }
        // A null layout manager gives null here, which is not equal to 0, so the transitions get
        // disabled.
        if (host.cardsLayoutManager?.findFirstCompletelyVisibleItemPosition() != 0 && host.startStateId == R.id.end) {
            motionLayout.definedTransitions.forEach { it.isEnabled = false }
        }
    }
}
