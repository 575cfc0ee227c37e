/*
 * Adapter extension giving each page a tab icon drawable and an icon image URL, which
 * CustomTabViewProvider reads.
 */
package ua.telviro.ui.view.tabs

import android.graphics.drawable.Drawable

interface IconPageAdapter {
    fun getPageIcon(position: Int): Drawable
    fun getPageIconUrl(position: Int): String
}
