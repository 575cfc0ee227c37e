/*
 * Drives the MotionLayout from search focus. Gaining focus animates to the end, first choosing the
 * end_collapsed to end_collapsed_search transition when the layout sits at end_collapsed. Losing
 * focus animates back to the start.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R

class SearchFocusListener2(private val binding: CommunalProvidersBinding):
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if(binding.motionLayout.currentState == R.id.end_collapsed)
                binding.motionLayout.setTransition(R.id.end_collapsed, R.id.end_collapsed_search)
            binding.motionLayout.transitionToEnd()
        } else {
            binding.motionLayout.transitionToStart()
        }
        // All defined transitions are disabled while focused and enabled again on focus loss.
        binding.motionLayout.definedTransitions.forEach { it.isEnabled = !hasFocus }
    }
}
