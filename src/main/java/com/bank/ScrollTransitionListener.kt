/*
 * Scroll listener that turns every MotionLayout transition on while the list's first item is fully
 * visible and off otherwise, acting only when the fragment's startId is R.id.end and no refresh is
 * pending.
 */
package com.bank

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

class ScrollTransitionListener(
    private val motionHolder: PayHistoryBinding,
    private val listState: PutIbanPayInfoFragment
) : RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val state: PutIbanPayInfoFragment = listState
        // While a refresh is pending, transitions are left as they are.
        if (state.pendingRefresh) {
            return
        }
        val layoutManager1: LinearLayoutManager? = state.layoutManager
        val motion: MotionLayout = motionHolder.motionLayout
        if (layoutManager1 != null && layoutManager1.findFirstCompletelyVisibleItemPosition() == 0 && state.startId == R.id.end) {
            val transitions = motion.definedTransitions
            for (transition in transitions) {
                transition.isEnabled = true
            }
        }
        val layoutManager2: LinearLayoutManager? = state.layoutManager
        // A missing layout manager counts as not at the top, so transitions are disabled.
        if ((layoutManager2 == null || layoutManager2.findFirstCompletelyVisibleItemPosition() != 0) && state.startId == R.id.end) {
            val transitions = motion.definedTransitions
            for (transition in transitions) {
                transition.isEnabled = false
            }
        }
    }
}
