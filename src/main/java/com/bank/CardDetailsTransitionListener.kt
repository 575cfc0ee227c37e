/*
 * Tracks whether the card details MotionLayout transition is still running. It sets the host
 * fragment's isTransitionCompleted to false when a transition starts and to true when it
 * completes, and ignores trigger and progress events.
 */
package com.bank

import androidx.constraintlayout.motion.widget.MotionLayout
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment

class CardDetailsTransitionListener(val host: CardDetailsFragment) :
    MotionLayout.TransitionListener {

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        host.isTransitionCompleted = false
    }

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        host.isTransitionCompleted = true
    }
}
