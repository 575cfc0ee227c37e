package com.bank

import android.view.View

/**
 * One Runnable type serves several posted tasks; action picks the branch and target must be the
 * exact type that branch casts to, or run throws ClassCastException.
 */
class DispatchRunnable(
    val target: Any,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            1  -> (target as PasswordBinding).scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }
}
