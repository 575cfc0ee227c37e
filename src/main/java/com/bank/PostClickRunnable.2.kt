/*
 * Re-enables the given view when run, for example after a delayed post.
 */
package com.bank

import android.view.View

class PostClickRunnable(private val view: View) : Runnable {
    override fun run() = ViewUtils.enable(view)
}
