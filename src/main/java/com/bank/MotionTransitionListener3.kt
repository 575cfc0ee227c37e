/*
 * Keeps the select-recipient fragment's transition flags in step with its MotionLayout. After each
 * completed transition, it chooses which transition the layout will run next.
 */
package com.bank

import androidx.constraintlayout.motion.widget.MotionLayout
import com.rebbix.telviro.R
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment

class MotionTransitionListener3(
    private val binding: SelectRecipientBinding,
    private val owner: SelectRecipientFragment
) : MotionLayout.TransitionListener {
    override fun onTransitionChange(
        motionLayout: MotionLayout,
        startId: Int,
        endId: Int,
        progress: Float
    ) {

    }

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        with(owner) {
            // isTransitioning is true only between a start callback and a completion callback, and
            // currentState records the state just reached.
            isTransitioning = false
            currentState = currentId
            // On reaching start, the plain start-to-end transition is set; on reaching end, the
            // startToEndSwipe transition is set instead.
            if (currentId == R.id.start) {
                binding.motionLayout.setTransition(R.id.start, R.id.end)
            } else if (currentId == R.id.end) {
                binding.motionLayout.setTransition(com.rebbix.telviro.R.id.startToEndSwipe)
            }
        }
    }

    override fun onTransitionStarted(
        motionLayout: MotionLayout,
        startId: Int,
        endId: Int
    ) {
        owner.isTransitioning = true
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {

    }
}
