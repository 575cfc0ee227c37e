/*
 * Finds a descendant view's top offset within a NestedScrollView by adding the top of the view to
 * the top of each parent, climbing at most ten levels. It then either returns that offset or
 * smooth-scrolls to it.
 */
package ua.telviro.utils.extentions

import android.view.View
import android.view.ViewParent
import androidx.core.widget.NestedScrollView

/**
 * Returns the summed offset without scrolling.
 */
fun NestedScrollView.smoothScroll(view: View, dist: Int): Int {

    var top = view.top
    var parent: ViewParent? = view.parent
    for (d in 0..9) {
        if (parent as View === this) {
            break
        }
        val v: View = parent
        top += v.top
        parent = v.parent
    }

    return top
}

fun NestedScrollView.smoothScrollTo(view: View) {

    var top = view.top
    var parent: ViewParent? = view.parent
    for (d in 0..9) {
        if (parent as View === this) {
            break
        }
        val v: View = parent as View
        top += v.top
        parent = v.parent
    }

    this.smoothScrollTo(0, top)
}

fun NestedScrollView.smoothScrollTo(view: View, dist: Int) {

    var top = view.top
    var parent: ViewParent? = view.parent
    for (d in 0..9) {
        if (parent as View === this) {
            break
        }
        val v: View = parent as View
        top += v.top
        parent = v.parent
    }

    // Stops dist pixels above the view; for example, top 800 and dist 100 scroll to y 700.
    this.smoothScrollTo(0, top - dist)
}
