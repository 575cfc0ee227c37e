/*
 * Turns the motion layout's transitions on or off as the recipient list scrolls, while the
 * fragment is in the end state. They are on when item 0 is fully visible and off otherwise.
 * Nothing happens while scrollLocked is set.
 */
package com.bank

import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment

class SelectRecipientScrollListener(
    val binding: SelectRecipientBinding,
    val fragment: SelectRecipientFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.scrollLocked) return
        val layoutManager = fragment.layoutManager

        if (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0 && fragment.currentMotionState == R.id.end) {
            for (transition in binding.motionLayout.definedTransitions) {
                transition.isEnabled = true
            }
        }

        // A null layoutManager compares as not 0 here, so the transitions are disabled.
        if (fragment.layoutManager?.findFirstCompletelyVisibleItemPosition() != 0) {
            if (fragment.currentMotionState == R.id.end) {
                for (transition in binding.motionLayout.definedTransitions) {
                    transition.isEnabled = false
                }
            }
        }
    }
}
