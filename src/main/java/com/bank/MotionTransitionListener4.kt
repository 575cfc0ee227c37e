/*
 * Keeps a fragment's transition state in step with a MotionLayout. It flags a pending refresh
 * while any transition runs. When a transition completes, it records the state reached and chooses
 * which transition the layout runs next.
 */
package com.bank

import androidx.constraintlayout.motion.widget.MotionLayout
import com.rebbix.telviro.R

class MotionTransitionListener4(
    private val binding: PayHistoryBinding,
    private val state: PutIbanPayInfoFragment
) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        state.pendingRefresh = true
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        state.pendingRefresh = false
        state.startId = currentId
        // For any other state id only the two fields above change, and the current transition
        // stays as it is.
        when(currentId) {
            R.id.start -> {
                binding.motionLayout.setTransition(R.id.start, R.id.end)
            }
            R.id.end -> {
                // From the end state the swipe transition is selected in place of the plain
                // start-to-end one.
                binding.motionLayout.setTransition(com.rebbix.telviro.R.id.startToEndSwipe)
            }
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
