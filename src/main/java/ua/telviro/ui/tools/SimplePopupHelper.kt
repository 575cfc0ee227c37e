/*
 * Builds a popup menu anchored to a view, inflating the menu resource into it and setting the
 * click listener, with an optional theme id. The show overloads build the menu and display it at
 * once. createPopupMenu returns the menu without showing it.
 */
package ua.telviro.ui.tools

import android.view.View
import androidx.appcompat.widget.CustomSimplePopupMenu
import androidx.appcompat.widget.PopupMenu
import ua.telviro.R

/**
 * Упрощение создания и отображения PopupMenu
 */
@Suppress("unused")
object SimplePopupHelper {

    @JvmStatic
    fun createPopupMenu(
        anchorView: View,
        resourceMenuId: Int,
        themeId: Int,
        listener: PopupMenu.OnMenuItemClickListener
    ): CustomSimplePopupMenu {
        // The menu is returned unshown, so callers can change items or show it later.
        return CustomSimplePopupMenu(
            anchorView.context, anchorView, 0, R.attr.popupMenuStyle,
            themeId
        ).apply {
            menuInflater.inflate(resourceMenuId, menu)
            setOnMenuItemClickListener(listener)
        }
    }

    @JvmStatic
    fun showPopupMenu(
        anchorView: View,
        resourceMenuId: Int,
        listener: PopupMenu.OnMenuItemClickListener
    ) = showPopupMenu(anchorView, resourceMenuId, 0, listener)

    @JvmStatic
    fun showPopupMenu(
        anchorView: View,
        resourceMenuId: Int,
        themeId: Int,
        listener: PopupMenu.OnMenuItemClickListener
    ) {
        createPopupMenu(anchorView, resourceMenuId, themeId, listener).show()
    }
}
