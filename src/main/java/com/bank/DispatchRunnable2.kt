package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment

/**
 * kind picks which target type and call run; the target must be the type cast for that kind, or
 * run throws ClassCastException; a kind without a branch throws IllegalArgumentException.
 */
class DispatchRunnable2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val fragment = target as SelectSenderFragment
                // Scrolling to the container height moves the view to its bottom edge.
                fragment.binding.scrollContainer.scrollTo(0, fragment.binding.scrollContainer.height)
            }

            else -> throw IllegalArgumentException("No runnable for kind $kind")
        }
    }
}
