/*
 * Shows a menu as one modal list popup anchored to a view, and when a submenu is chosen it closes
 * itself and opens the submenu through CustomMenuPopupHelper at its own current offsets. show()
 * runs tryShow, which sets dismiss, click and key listeners, registers layout and attach listeners
 * on the anchor, measures the content width once and shows the ListPopupWindow. Each instance
 * shows only once: after onDismiss sets the dismissed flag, tryShow returns false and show throws.
 * onDismiss closes the menu, unregisters the anchor listeners and then calls the dismiss listener.
 */
package androidx.appcompat.view.menu

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.CustomMenuPopupWindow
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat

import ua.telviro.R

@SuppressLint("RestrictedApi")
// MenuPopup is package-private in appcompat; this class lives in the same package to extend it.
@Suppress("EXPOSED_SUPER_CLASS")
class CustomMenuPopup(
    private val mContext: Context,
    private val mMenu: MenuBuilder,
    anchorView: View,
    adapter: BaseAdapter?,
    private val mPopupStyleAttr: Int,
    private val mPopupStyleRes: Int
) : MenuPopup(),
    PopupWindow.OnDismissListener,
    AdapterView.OnItemClickListener,
    MenuPresenter,
    View.OnKeyListener {
    /**
     * Upper bound passed to measureIndividualMenuWidth, so no measured width exceeds it.
     */
    private val mPopupMaxWidth: Int

    private val mAdapter: BaseAdapter

    /**
     * mAnchorView is what setAnchorView stores; mShownAnchorView is the anchor captured by the
     * last tryShow, used for unregistering listeners and for anchoring submenus.
     */
    private var mAnchorView: View? = null
    private var mShownAnchorView: View? = null

    /**
     * The cached width; updateMenuView clears the flag so the next tryShow measures again.
     */
    private var mHasContentWidth = false
    private var mContentWidth = 0

    private val mPopup: ListPopupWindow
    private var mOnDismissListener: PopupWindow.OnDismissListener? = null

    /** Flag used to indicate that the popup has been dismissed. */
    private var mWasDismissed = false

    private var mPresenterCallback: MenuPresenter.Callback? = null

    /**
     * Non-null means the global layout listener was added to this observer; onDismiss removes it
     * and resets this to null.
     */
    private var mTreeObserver: ViewTreeObserver? = null
    private var mDropDownGravity = 0
    private var mShowTitle = false

    init {
        // With no adapter given, a MenuAdapter over mMenu with the standard item layout is built.
        mAdapter = adapter ?: MenuAdapter(
            mMenu,
            LayoutInflater.from(mContext),
            false,
            R.layout.abc_popup_menu_item_layout
        )
        mAnchorView = anchorView

        // The popup is at most as wide as the larger of half the screen width
        // and the preferred dialog width.
        val res = mContext.resources
        // For example, a 1080 px wide screen gives 540, and a preferred dialog width of 580 px
        // would win, giving 580.
        mPopupMaxWidth = Math.max(
            res.displayMetrics.widthPixels / 2,
            res.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth)
        )

        mPopup = CustomMenuPopupWindow(mContext, null, mPopupStyleAttr, mPopupStyleRes)
        // Registering as a presenter lets the menu call back into onCloseMenu, onSubMenuSelected
        // and updateMenuView here.
        mMenu.addMenuPresenter(this, mContext)
    }

    /** The list popup window will only be displayed if it has not been dismissed. */
    override fun isShowing(): Boolean {
        // After a dismissal this stays false even if the window is reported as showing, so
        // dismiss() does nothing more.
        return !mWasDismissed && mPopup.isShowing
    }

    override fun show() {
        // Throws IllegalStateException when there is no anchor or the popup was already dismissed.
        check(tryShow()) { "StandardMenuPopup cannot be used without an anchor" }
    }

    override fun dismiss() {
        if (isShowing()) {
            mPopup.dismiss()
        }
    }

    override fun addMenu(menu: MenuBuilder) {
        // Not supported. This popup always displays the entire menu contents.
    }

    override fun setForceShowIcon(forceShow: Boolean) {
    }

    override fun setGravity(gravity: Int) {
        mDropDownGravity = gravity
    }

    override fun setAnchorView(anchor: View) {
        mAnchorView = anchor
    }

    override fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        mOnDismissListener = listener
    }

    override fun getListView(): ListView {
        // The list view only exists once the popup has been shown, so this throws if called
        // earlier.
        return mPopup.getListView()!!
    }

    override fun flagActionItems(): Boolean {
        return false
    }

    override fun setCallback(cb: MenuPresenter.Callback?) {
        mPresenterCallback = cb
    }

    override fun onSaveInstanceState(): Parcelable? {
        return null
    }

    override fun onRestoreInstanceState(state: Parcelable) { /* no-op */
    }

    /**
     * Attempts to present the menu. Returns true if the menu is already
     * showing or has been shown, false if it was dismissed or has no anchor.
     */
    private fun tryShow(): Boolean {
        if (isShowing()) {
            return true
        }

        // A dismissed instance is never shown again; a new one has to be created.
        if (mWasDismissed || mAnchorView == null) {
            return false
        }
        mShownAnchorView = mAnchorView

        // Refresh the popup's anchor and various listeners.
        mPopup.setOnDismissListener(this)
        mPopup.setOnItemClickListener(this)
        mPopup.setModal(true)

        val anchor: View = mShownAnchorView!!

        // The listener is added only the first time, so repeated calls do not register it twice;
        // the observer is still refetched because an old one can stop being alive.
        val addGlobalListener: Boolean = mTreeObserver == null
        mTreeObserver = anchor.getViewTreeObserver() // Refresh to latest.

        if (addGlobalListener && mTreeObserver != null) {
            mTreeObserver!!.addOnGlobalLayoutListener(mGlobalLayoutListener)
        }
        anchor.addOnAttachStateChangeListener(mAttachStateChangeListener)

        mPopup.setAnchorView(anchor)
        mPopup.setDropDownGravity(mDropDownGravity)

        // Measured from every adapter item and capped by mPopupMaxWidth; reused until
        // updateMenuView clears the flag.
        if (!mHasContentWidth) {
            mContentWidth = measureIndividualMenuWidth(mAdapter, null, mContext, mPopupMaxWidth)
            mHasContentWidth = true
        }

        mPopup.setContentWidth(mContentWidth)
        mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED)
        mPopup.setEpicenterBounds(epicenterBounds)

        // This first show creates the list view that the key listener and the header below need.
        mPopup.show()

        val listView: ListView = mPopup.getListView()!!
        listView.setOnKeyListener(this)

        // Initialize extra data.
        if (mShowTitle && mMenu.headerTitle != null) {
            val inflater = LayoutInflater.from(mContext)
            val titleItemView =
                inflater.inflate(R.layout.abc_popup_menu_header_item_layout, listView, false) as FrameLayout
            val titleView = titleItemView.findViewById<TextView>(android.R.id.title)
            if (titleView != null) {
                titleView.setText(mMenu.headerTitle)
            }
            titleItemView.setEnabled(false)
            listView.addHeaderView(titleItemView, null, false)
        }

        // The header is added before the adapter is attached, and the popup is shown again so the
        // list picks up both.
        mPopup.setAdapter(mAdapter)
        mPopup.show()

        return true
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // Close events for other menus are ignored.
        if (menu != mMenu) {
            return
        }

        dismiss()
        if (mPresenterCallback != null) {
            mPresenterCallback!!.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    override fun onSubMenuSelected(subMenu: SubMenuBuilder): Boolean {
        if (subMenu.hasVisibleItems()) {
            // The submenu uses the same anchor, so this requires a prior successful tryShow.
            val subPopup = CustomMenuPopupHelper(
                mContext, subMenu, mShownAnchorView!!, mPopupStyleAttr, mPopupStyleRes
            )
            subPopup.setPresenterCallback(mPresenterCallback)
            subPopup.gravity = mDropDownGravity
            // A null adapter makes the submenu popup build its own MenuAdapter for subMenu.
            subPopup.setAdapter(null)

            // Pass responsibility for handling onDismiss to the submenu.
            subPopup.setOnDismissListener(mOnDismissListener)
            // Cleared so this popup's own onDismiss, reached through the close below, does not
            // call the listener; the submenu's dismissal calls it instead.
            mOnDismissListener = null

            // Close this popup without affecting submenus.
            mMenu.close(false /* closeAllMenus */)

            // The submenu opens at this popup's current offsets. Showing with offsets also enables
            // its title. With right gravity the helper takes the anchor width off the x offset, so
            // it is added back here to open the submenu where this popup is.
            var horizontalOffset = mPopup.horizontalOffset
            if ((GravityCompat.getAbsoluteGravity(mDropDownGravity, ViewCompat.getLayoutDirection(mShownAnchorView!!)) and
                    Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                // For example, an offset of 10 with a 200 px wide anchor becomes 210, and the
                // helper subtracts 200 again, giving 10.
                horizontalOffset += mShownAnchorView!!.width
            }
            if (subPopup.tryShow(horizontalOffset, mPopup.verticalOffset)) {
                if (mPresenterCallback != null) {
                    mPresenterCallback!!.onOpenSubMenu(subMenu)
                }
                return true
            }
        }
        // Reached when the submenu has no visible items or could not be shown, so the menu handles
        // the selection itself.
        return false
    }

     override fun updateMenuView(cleared: Boolean) {
        // Width is remeasured lazily on the next tryShow, not here.
        mHasContentWidth = false
        mAdapter.notifyDataSetChanged()
    }

    override fun setVerticalOffset(y: Int) {
        mPopup.setVerticalOffset(y)
    }

    override fun setHorizontalOffset(x: Int) {
        mPopup.setHorizontalOffset(x)
    }

    override fun setShowTitle(showTitle: Boolean) {
        mShowTitle = showTitle
    }

    override fun onDismiss() {
        // Set first so isShowing() is false from here on; the close below reaches onCloseMenu,
        // whose dismiss() then does nothing.
        mWasDismissed = true
        mMenu.close()

        // Release the listeners registered on the anchor view.
        if (mTreeObserver != null) {
            // A dead observer can no longer unregister, so the anchor's current observer is used
            // instead.
            if (!mTreeObserver!!.isAlive()) {
                mTreeObserver = mShownAnchorView?.viewTreeObserver
            }
            if (mTreeObserver != null) {
                mTreeObserver!!.removeOnGlobalLayoutListener(mGlobalLayoutListener)
            }
            mTreeObserver = null
        }
        mShownAnchorView?.removeOnAttachStateChangeListener(mAttachStateChangeListener)

        // The helper's internal listener, which drops its reference to this popup.
        if (mOnDismissListener != null) {
            mOnDismissListener!!.onDismiss()
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val adapter: Adapter = parent.getAdapter()
        // Passing this popup as presenter routes submenu items to onSubMenuSelected; the flag
        // value is 0 when closeMenuOnSubMenuOpened() is true and 4 otherwise.
        mMenu.performItemAction(
            adapter.getItem(position) as MenuItem,
            this,
            if (closeMenuOnSubMenuOpened()) 0 else 4
        )
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release of the menu key is consumed; other keys return false so the list
        // handles them.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                dismiss()
                return true
            }
        }

        return false
    }

    /*
     * While the popup is showing, re-shows it on layout changes, or dismisses it
     * once the anchor is no longer shown.
     */
    private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // Acts only while showing and not modal: a hidden anchor dismisses the popup,
            // otherwise showing again repositions it after the layout change.
            if (isShowing() && !mPopup.isModal()) {
                val anchor = mShownAnchorView
                if (anchor == null || !anchor.isShown()) {
                    dismiss()
                } else {
                    mPopup.show()
                }
            }
        }

    private val mAttachStateChangeListener: View.OnAttachStateChangeListener =
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // If the stored observer is dead, the detached view's current observer is used for
                // removal.
                val observer = mTreeObserver
                if (observer != null) {
                    (if (!observer.isAlive()) v.getViewTreeObserver() else observer)
                        .removeOnGlobalLayoutListener(mGlobalLayoutListener)
                }
                // Unregisters itself, so it fires at most once per registration.
                v.removeOnAttachStateChangeListener(this)
            }
        }

    /**
     * Module-internal access to the shown anchor and the underlying window.
     */
    internal fun getMShownAnchorView(): View? {
        return mShownAnchorView
    }

    internal fun setMShownAnchorView(mShownAnchorView: View?) {
        this.mShownAnchorView = mShownAnchorView
    }

    internal fun getMPopup(): ListPopupWindow {
        return mPopup
    }
}
