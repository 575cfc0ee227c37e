/*
 * Listens to MotionLayout transitions. When any transition starts, it hides the keyboard and
 * clears focus from the input field. All other callbacks do nothing.
 */
package com.bank

import androidx.constraintlayout.motion.widget.MotionLayout
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment

class OpenNewCardTransitionListener(
    private val fragment: NewCurrencyAccountFragment,
    private val binding: CurrencyAccountBinding
) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        FragmentNavigator.hideKeyboard(fragment.requireActivity())
        // Runs after the keyboard is hidden, so the field does not stay focused while the layout
        // moves.
        binding.inputField.clearFocus()
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        // No-op

    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // No-op

    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
        // No-op

    }

}
