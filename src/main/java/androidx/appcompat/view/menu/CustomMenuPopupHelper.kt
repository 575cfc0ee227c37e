package androidx.appcompat.view.menu

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.PopupWindow

import androidx.annotation.AttrRes
import androidx.annotation.RestrictTo
import androidx.annotation.StyleRes
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat

import ua.telviro.R

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class CustomMenuPopupHelper(
    context: Context,
    menu: MenuBuilder,
    anchorView: View?,
    @AttrRes popupStyleAttr: Int,
    @StyleRes popupStyleRes: Int
) : MenuHelper {
    private val mContext: Context
    private val mMenu: MenuBuilder

    private val mPopupStyleAttr: Int
    private val mPopupStyleRes: Int

    private var mDropDownGravity = Gravity.START

    private var mAnchorView: View? = null
    /**
     * Created lazily on show and cleared on dismiss. Each showing after a dismissal therefore uses
     * a new popup built with the current anchor, adapter, gravity and callback.
     */
    private var mPopup: CustomMenuPopup? = null
    private var mOnDismissListener: PopupWindow.OnDismissListener? = null
    private var mAdapter: BaseAdapter? = null
    private var mPresenterCallback: MenuPresenter.Callback? = null

    constructor(context: Context, menu: MenuBuilder) : this(
        context, menu, null,
        R.attr.popupMenuStyle, 0
    )

    constructor(context: Context, menu: MenuBuilder, anchorView: View?) : this(
        context, menu, anchorView,
        R.attr.popupMenuStyle, 0
    )

    constructor(context: Context, menu: MenuBuilder, anchorView: View?,
        @AttrRes popupStyleAttr: Int) : this(context, menu, anchorView, popupStyleAttr, 0)

    init {
        mContext = context
        mMenu = menu
        mAnchorView = anchorView

        mPopupStyleAttr = popupStyleAttr
        mPopupStyleRes = popupStyleRes
    }

    /**
     * Routes the popup's dismissal through onDismiss, so the cached popup is dropped before the
     * client listener runs.
     */
    private val mInternalOnDismissListener: PopupWindow.OnDismissListener =
        object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                this@CustomMenuPopupHelper.onDismiss()
            }
        }

    /**
     * Returns the popup.
     * @return the popup
     */
    internal fun getPopup(): CustomMenuPopup {
        if (mPopup == null) {
            mPopup = createPopup()
        }

        return mPopup!!
    }

    private fun createPopup(): CustomMenuPopup {
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.getDefaultDisplay()
        val size = Point()
        display.getRealSize(size)

        // The anchor must be non-null here; both tryShow variants return false before reaching
        // this when it is null.
        val popup =
            CustomMenuPopup(mContext, mMenu, mAnchorView!!, mAdapter, mPopupStyleAttr, mPopupStyleRes)
        popup.addMenu(mMenu)
        popup.setOnDismissListener(mInternalOnDismissListener)
        popup.setAnchorView(mAnchorView!!)
        popup.setCallback(mPresenterCallback)
        popup.setGravity(mDropDownGravity)
        return popup
    }

    override fun setPresenterCallback(cb: MenuPresenter.Callback?) {
        mPresenterCallback = cb
        // Also forwarded to an existing popup, so a change applies while it is showing.
        mPopup?.setCallback(cb)
    }

    /**
     * Returns true if the popup is showing, false otherwise.
     * @return true if the popup is showing, false otherwise
     */
    fun isShowing(): Boolean {
        return mPopup != null && mPopup!!.isShowing()
    }

    /**
     * Dismisses the popup, if showing.
     */
    override fun dismiss() {
        if (isShowing() && mPopup != null) {
            mPopup!!.dismiss()
        }
    }

    /**
     * Set a listener to receive a callback when the popup is dismissed.
     * @param listener the listener to set
     */
    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        mOnDismissListener = listener
    }

    /**
     * Sets the gravity used to align the popup window to the anchor view.
     * @param gravity the gravity used to align the popup window
     */
    var gravity: Int
        get() = mDropDownGravity
        set(gravity) {
            mDropDownGravity = gravity
        }

    /**
     * Set the adapter used to fill in the Popup list.
     * @param adapter the adapter to use in the Popup
     */
    fun setAdapter(adapter: BaseAdapter?) {
        mAdapter = adapter
    }

    /**
     * Set the View to which the Popup should be anchored.
     * @param anchor the view to which the Popup should be anchored.
     */
    fun setAnchorView(anchor: View) {
        mAnchorView = anchor
    }

    @Throws(IllegalStateException::class)
    fun show() {
        if (!tryShow()) {
            throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
        }
    }

    fun show(x: Int, y: Int) {
        check(tryShow(x, y)) { "MenuPopupHelper cannot be used without an anchor" }
    }

    /**
     * Attempts to show the popup anchored to the View property located in
     * [.setAnchorView].
     * @return true if the popup was shown, false otherwise
     */
    fun tryShow(): Boolean {
        if (isShowing()) {
            return true
        }

        if (mAnchorView == null) {
            return false
        }

        // A plain show sets no offsets or epicenter and shows no title.
        showPopup(0, 0, false, false)

        return true
    }

    fun tryShow(x: Int, y: Int): Boolean {
        if (isShowing()) {
            return true
        }

        if (mAnchorView == null) {
            return false
        }

        showPopup(x, y, true, true)

        return true
    }

    private fun showPopup(
        xOffset: Int, yOffset: Int, useOffsets: Boolean,
        showTitle: Boolean
    ) {
        // Create the popup if it doesn't exist.
        val popup: CustomMenuPopup = getPopup()

        popup.setShowTitle(showTitle)

        if (useOffsets) {
            val absGravity: Int = GravityCompat.getAbsoluteGravity(
                mDropDownGravity,
                ViewCompat.getLayoutDirection(mAnchorView!!)
            )
            // START and END are first resolved against the anchor's layout direction. With right
            // gravity the popup's right edge is aligned with the anchor's, so the anchor width is
            // taken off to put the popup's top-right corner at x; for example, x = 210 with a
            // 200 px wide anchor gives 10.
            if ((absGravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                val adjustedXOffset: Int = xOffset - mAnchorView!!.width

                popup.setHorizontalOffset(adjustedXOffset)
                popup.setVerticalOffset(yOffset)

                // The epicenter is a 48 dp square centred on the offset point. At density 2.0 that
                // is 96 px with halfSize 48, so the point (10, 30) gives Rect(-38, -18, 58, 78).
                val dp = (TOUCH_EPICENTER_SIZE_DP * mContext.getResources().getDisplayMetrics().density)
                val halfSize = (dp / 2).toInt()
                val epicenter = Rect(
                    adjustedXOffset - halfSize,
                    yOffset - halfSize, adjustedXOffset + halfSize, yOffset + halfSize
                )
                popup.setEpicenterBounds(epicenter)
            } else {
                popup.setHorizontalOffset(xOffset)
                popup.setVerticalOffset(yOffset)

                val dp = (TOUCH_EPICENTER_SIZE_DP * mContext.getResources().getDisplayMetrics().density)
                val halfSize = (dp / 2).toInt()
                val epicenter = Rect(
                    xOffset - halfSize, yOffset - halfSize,
                    xOffset + halfSize, yOffset + halfSize
                )
                popup.setEpicenterBounds(epicenter)
            }
        }

        popup.show()
    }

    /**
     * Called when this menu's dismiss listener is triggered
     */
    fun onDismiss() {
        // Cleared before notifying, so isShowing is false and a show from inside the listener
        // builds a new popup.
        mPopup = null

        if (mOnDismissListener != null) {
            mOnDismissListener!!.onDismiss()
        }
    }

    val menuBuilder: MenuBuilder
        get() = mMenu

    companion object {
        private const val TOUCH_EPICENTER_SIZE_DP = 48
    }
}
