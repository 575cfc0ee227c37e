/*
 * Mirrors MotionLayout transitions into MainScreenNewDesignFragment. When a transition starts, the
 * fragment is marked incomplete and the secondary state is set to false. When it completes, both
 * are set back to true and the reached state id is stored. On completion it also re-enables all
 * defined transitions at the start state. At the end state it disables them unless the cards list
 * shows its first item.
 */
package com.bank

import androidx.constraintlayout.motion.widget.MotionLayout
import com.bank.creditdnepr.databinding.FragmentMainScreenNewDesignBinding

import com.rebbix.telviro.R

class MotionTransitionListener(
    private val binding: FragmentMainScreenNewDesignBinding,
    private val mainFragment: MainScreenNewDesignFragment,
) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
    ) {
        mainFragment.isTransitionCompleted = false
        mainFragment.secondaryViewModel.mutableState.value = false
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float,
    ) {
    }

    override fun onTransitionCompleted(
        motionLayout: MotionLayout?,
        currentStateId: Int,
    ) {
        mainFragment.isTransitionCompleted = true
        mainFragment.secondaryViewModel.mutableState.value = true
        mainFragment.startStateId = currentStateId
        val motionLayout2 = binding.motionLayout
        // A completed state that is neither start nor end leaves the transitions' enabled flags as
        // they were.
        if (currentStateId != R.id.start) {
            if (currentStateId == R.id.end) {
                val lm = mainFragment.cardsLayoutManager
                // Transitions stay enabled at the end only when a layout manager exists and item 0
                // is fully visible. A null manager disables them, and so does a first fully
                // visible position of 3, or -1 when no item is fully visible.
                if (lm == null || lm.findFirstCompletelyVisibleItemPosition() != 0) {
                    for (transition in motionLayout2.definedTransitions) {
                        transition.setEnabled(false)
                    }
                }
            }
        } else {
            for (transition2 in motionLayout2.definedTransitions) {
                transition2.setEnabled(true)
            }
        }
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float,
    ) {
    }
}
