@file:JvmName("ShowErrorTextInputEditTextKt")

package ua.telviro.ui.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

inline fun <reified T : Any> View.findParentOfType(): T? = generateSequence(parent) { p -> p.parent }.filterIsInstance<T>().firstOrNull()

// Distance by which the descendant's bottom lies below the visible area, or null if it is visible
fun ViewGroup.howFarDownIs(descendant: View): Int? {
    val relativeBottom = Rect()
    descendant.getDrawingRect(relativeBottom)
    // Converts the descendant's bounds into this group's coordinates, so its bottom can be
    // compared with the scroll offset.
    offsetDescendantRectToMyCoords(descendant, relativeBottom)

    // For example, a height of 500 and scrollY of 100 give a visible bottom of 600; a bottom at
    // 650 returns 50.
    val maxVisibleY = height + scrollY
    val relativeBottomVisible = relativeBottom.bottom - maxVisibleY
    return relativeBottomVisible.takeIf { it > 0 }
}

/**
 * Scrolls only downward, and just far enough to bring the bottom edge into view.
 */
fun ViewGroup.scrollDownTo(descendant: View) {
    howFarDownIs(descendant)?.let { y ->
        scrollBy(0, y)
    }
}
