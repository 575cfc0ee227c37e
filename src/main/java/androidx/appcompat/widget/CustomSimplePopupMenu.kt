/*
 * Extends PopupMenu to reach its mPopup helper: icon forcing is sent straight to that helper, and
 * getMenuPopupHelper returns it.
 */
package androidx.appcompat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.view.menu.MenuPopupHelper

open class CustomSimplePopupMenu : PopupMenu {

    constructor(context: Context, anchor: View) : super(context, anchor)
    constructor (context: Context, anchor: View, gravity: Int): super(context, anchor, gravity)
    constructor (context: Context, anchor: View, gravity: Int, popupStyleAttr: Int, popupStyleRes: Int): super(context, anchor, gravity, popupStyleAttr, popupStyleRes)

    @SuppressLint("RestrictedApi")
    override fun setForceShowIcon(forceShowIcon: Boolean) {
        mPopup.setForceShowIcon(forceShowIcon)
    }

    fun getMenuPopupHelper(): MenuPopupHelper = mPopup
}
