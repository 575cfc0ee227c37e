package com.bank

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Header motion of the referral screen: keeps HistoryFragment.transitionState on the state the
 * motion last came to rest in, which HistoryFragment.toggleSearch reads to pick the search
 * transition.
 */
class TransitionListener(
    private val fragment: HistoryFragment
) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        fragment.transitionState = currentId
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }
}
