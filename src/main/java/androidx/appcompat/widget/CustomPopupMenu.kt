/*
 * Builds a popup menu anchored to a view. Items go into a MenuBuilder, either from a menu resource
 * or through menu, and CustomMenuPopupHelper displays them with the given gravity and style. When
 * an item is selected, the MenuBuilder callback passes it to the click listener. When the popup
 * closes, the helper's dismiss callback passes this menu to the dismiss listener. Both listener
 * fields are read only when the event fires, so they can be set before or after show().
 */
package androidx.appcompat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.BaseAdapter
import androidx.annotation.AttrRes
import androidx.annotation.MenuRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.CustomMenuPopupHelper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import ua.telviro.R

@SuppressLint("RestrictedApi")
open class CustomPopupMenu(context: Context, anchor: View, gravity: Int, @AttrRes popupStyleAttr: Int, @StyleRes popupStyleRes: Int) {
    constructor(context: Context, anchor: View) : this(context, anchor, Gravity.NO_GRAVITY)
    constructor(context: Context, anchor: View, gravity: Int) : this(context, anchor, gravity, R.attr.popupMenuStyle, 0)

    private val mContext: Context
    private val mAnchor: View

    private val mMenu: MenuBuilder
    internal val mPopup: CustomMenuPopupHelper

    private var mMenuItemClickListener: OnMenuItemClickListener? = null
    private var mOnDismissListener: OnDismissListener? = null

    init {
        mContext = context
        mAnchor = anchor
        mMenu = MenuBuilder(context)
        mMenu.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                // With no click listener set, this returns false, which reports the selection as
                // unhandled.
                return if (mMenuItemClickListener != null) {
                    mMenuItemClickListener!!.onMenuItemClick(item)
                } else false
            }

            override fun onMenuModeChange(menu: MenuBuilder) {
            }
        })

        mPopup = CustomMenuPopupHelper(context, mMenu, anchor, popupStyleAttr, popupStyleRes).apply {
            this.gravity = gravity
            // The lambda passes this@CustomPopupMenu, not the helper, so listeners receive the
            // menu wrapper.
            setOnDismissListener {
                if (mOnDismissListener != null) {
                    mOnDismissListener!!.onDismiss(this@CustomPopupMenu)
                }
            }
        }
    }

    fun dismiss() {
        mPopup.dismiss()
    }

    /**
     * Wraps the helper's menuBuilder rather than mMenu and exposes only its visible items.
     */
    fun getCustomMenuBuilder(): CustomMenuBuilder {
        return CustomMenuBuilder(mPopup.menuBuilder)
    }

    fun getCustomMenuPopupHelper() = mPopup

    var gravity: Int
        get() = mPopup.gravity
        set(value) {
            mPopup.gravity = value
        }

    val menu: Menu
        get() = mMenu

    /**
     * Each access creates a new SupportMenuInflater bound to the stored context.
     */
    val menuInflater: MenuInflater
        get() = SupportMenuInflater(mContext)


    /**
     * Adds to the existing items, so calling this twice appends both menus.
     */
    fun inflate(@MenuRes menuRes: Int) {
        menuInflater.inflate(menuRes, mMenu)
    }

    /**
     * The adapter, or null, is handed to the helper unchanged.
     */
    fun setAdapter(adapter: BaseAdapter?) {
        mPopup.setAdapter(adapter)
    }

    fun setOnDismissListener(listener: OnDismissListener?) {
        mOnDismissListener = listener
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        mMenuItemClickListener = listener
    }

    fun show() {
        mPopup.show()
    }

    class CustomMenuBuilder constructor(private val mMenuBuilder: MenuBuilder) {
        val visibleItems: ArrayList<MenuItemImpl>
            get() = mMenuBuilder.visibleItems
    }

    interface OnDismissListener {
        fun onDismiss(menu: CustomPopupMenu)
    }

    fun interface OnMenuItemClickListener {
        fun onMenuItemClick(item: MenuItem): Boolean
    }
}
