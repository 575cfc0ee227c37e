/*
 * Enables the MotionLayout's transitions while the first list item is fully visible and disables
 * them once the list leaves the top, in both cases only when transitionStartId is R.id.end.
 * Nothing changes while isInitialized is true.
 */
package com.bank

import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

class TransitionScrollListener(private val binding: ClearableFieldBinding,
                               private val state: TopUpPhoneContactsFragment): RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (state.isInitialized) return
        if ((state.layoutManager?.findFirstCompletelyVisibleItemPosition() == 0)
            && state.transitionStartId == R.id.end)
            binding.motionLayout.definedTransitions.forEach {
                it.isEnabled = true }
        // A missing layoutManager makes the position null, which differs from 0, so the
        // transitions are disabled.
        if ((state.layoutManager?.findFirstCompletelyVisibleItemPosition() !=
                    0) && state.transitionStartId == R.id.end)
            binding.motionLayout.definedTransitions.forEach {
                it.isEnabled = false
            }
        }
}
