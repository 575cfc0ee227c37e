/*
 * Runnable that calls performClick on a weakly held view and does nothing once the view is gone;
 * with post true it queues itself on the view at construction.
 */
package ua.telviro.utils

import android.view.View

import java.lang.ref.WeakReference

class PostPerformClick(view: View?, post: Boolean) : Runnable {
    private val viewRef: WeakReference<View?> = WeakReference(view)

    init {
        if (post && view != null) {
            view.post(this)
        }
    }

    constructor(view: View) : this(view, false)

    override fun run() {
        val view: View? = viewRef.get()
        view?.performClick()
    }
}
