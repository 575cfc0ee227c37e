/*
 * Kind 3 casts target to FragmentCreatePasswordBinding and scrolls its scroll view to the bottom.
 * Other kinds do nothing.
 */
package com.bank

import android.view.View

class TaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            3 -> with(target as FragmentCreatePasswordBinding) {

                CreatePasswordFragment2.Companion
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
