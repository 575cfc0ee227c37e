/*
 * Wraps a drawable, an enabled flag and a source as a request whose equality depends on all three.
 */
package com.bank

import android.graphics.drawable.Drawable
import unnamed.UiHelpers

class DrawableItem(
    val drawable: Drawable,
    val enabled: Boolean,
    val options: DrawableSource
) : EngineRequest(0){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DrawableItem) {
            // options is compared by reference, so two distinct but equal-looking sources make the
            // items unequal.
            return drawable == other.drawable && enabled == other.enabled && options === other.options
        }
        return false
    }

    override fun hashCode(): Int {
        val result = UiHelpers.hashBoolean(drawable.hashCode() * 31, 31, enabled)
        return options.hashCode() + result
    }
}
