/*
 * Holds a bitmap drawable with a placeholder flag, and defines equality and hash code from both
 * values, so equal pairs also hash alike.
 */
package com.bank

import android.graphics.drawable.BitmapDrawable

class BitmapBadge(val drawable: BitmapDrawable, val isPlaceholder: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapBadge) return false
        return drawable == other.drawable && isPlaceholder == other.isPlaceholder
    }

    override fun hashCode(): Int = drawable.hashCode() * 31 + isPlaceholder.hashCode()
}
