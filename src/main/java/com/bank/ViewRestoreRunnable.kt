/*
 * Re-enables a view when run, as DebouncedClickListener2 schedules after its 400 ms delay.
 */
package com.bank

import android.view.View

class ViewRestoreRunnable(private val view: View) : Runnable {
    override fun run() {
        ViewUtils.enable(view)
    }
}
