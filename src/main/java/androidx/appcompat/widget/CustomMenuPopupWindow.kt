package androidx.appcompat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

/**
 * The list popup that shows CustomMenuPopup's items: the menu flavour of the list popup, which
 * forwards hover and touch to the menu list the way the platform's menus do.
 */
@SuppressLint("RestrictedApi")
class CustomMenuPopupWindow(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : MenuPopupWindow(context, attrs, defStyleAttr, defStyleRes)
