/*
 * When run, passes its view to ViewUtils.enable. DelayedClickListener2 posts it 400 ms after a
 * click.
 */
package com.bank

import android.view.View

class ViewResetRunnable(
    private val v: View
) : Runnable {
    override fun run() {
        ViewUtils.enable(v)
    }
}
