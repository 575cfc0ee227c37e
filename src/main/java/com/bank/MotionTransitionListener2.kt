/*
 * Tracks a MotionLayout's transitions for TopUpPhoneContactsFragment, marking a transition in
 * progress and recording where it ended. After reaching start or end it picks the next transition
 * to run.
 */
package com.bank

import androidx.constraintlayout.motion.widget.MotionLayout
import com.rebbix.telviro.R

class MotionTransitionListener2(
    private val binding: ClearableFieldBinding,
    private val state: TopUpPhoneContactsFragment,
) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
    ) {
        state.isInitialized = true
        return
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float,
    ) {
        return
    }

    override fun onTransitionCompleted(
        motionLayout: MotionLayout?,
        currentId: Int,
    ) {
        // The in-progress flag clears and the end state id is stored for the fragment.
        state.isInitialized = false
        state.transitionStartId = currentId
        // At start the plain start-to-end transition is armed; at end the swipe transition is set;
        // other ids leave the transition unchanged.
        if (currentId == R.id.start) {
            binding.motionLayout.setTransition(R.id.start, R.id.end)
        } else if (currentId == R.id.end) {
            binding.motionLayout.setTransition(com.rebbix.telviro.R.id.startToEndSwipe)
        }
        return
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float,
    ) {
        return
    }
}
