/*
 * A toolbar base class that strips its own padding, content insets and minimum height, and
 * defaults its background to the white colour resource. It registers with EventBus while attached
 * to a window and sends the user back through ContextUtils.actionBack when clicked. setActivity
 * installs it as the activity's support action bar. setActivity and setToolbarBackground both
 * apply the stored background to the main_title_layout child. The companion inflates
 * main_title_toolbar as a TitleToolbar and hands it to the fragment to configure.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ContextUtils

abstract class BaseTitleToolbar : Toolbar, View.OnClickListener {

    /**
     * The transparent initializer runs before each constructor body, so initToolbar's white
     * drawable is the real default until setToolbarBackground replaces it.
     */
    protected var mToolbarBackground : Drawable = ColorDrawable(Color.TRANSPARENT)

    constructor(context : Context) : super(context) {
        initToolbar()
    }

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs) {
        initToolbar()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initToolbar()
    }

    /**
     * Every constructor calls this, so the toolbar adds no space of its own around its inflated
     * children.
     */
    private fun initToolbar() {
        mToolbarBackground = ColorDrawable(resources.getColor(R.color.white))
        setPadding(0, 0, 0, 0)
        setContentInsetsAbsolute(0, 0)
        minimumHeight = 0
    }

    /**
     * Registration here and unregistration on detach keep the bus holding this view only while it
     * is attached.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    /**
     * Works as the back action for any view that uses this toolbar as its click listener; nothing
     * happens when the view has no context.
     */
    override fun onClick(view : View) {
        view.context?.let { ContextUtils.actionBack(it) }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    fun setActivity(activity : BaseActivity) {
        activity.setSupportActionBar(this)
        setContentInsetsAbsolute(0, 0)
        // If main_title_layout is not found, nothing is painted, but the drawable stays stored.
        findViewById<View>(R.id.main_title_layout)?.setBackgroundDrawable(mToolbarBackground)
    }

    fun setToolbarBackground(background : Drawable) {
        mToolbarBackground = background
        // Storing the drawable first means a later setActivity call applies the new background
        // too.
        findViewById<View>(R.id.main_title_layout)?.setBackgroundDrawable(mToolbarBackground)
    }

    fun showTitleToolbar(show : Boolean) {
        UiUtils.setVisible(show, this)
    }

    /**
     * Returns null when no toolbar_shadow child exists.
     */
    fun showTitleToolbarShadow(show : Boolean): Unit? {
        return findViewById<View>(R.id.toolbar_shadow)?.let { UiUtils.setVisible(show, it) }
    }

    companion object {
        val params = ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        @JvmStatic
        fun createTitleToolbar(baseFragment: BaseFragment?): TitleToolbar {
            // The cast requires the layout's root view to be a TitleToolbar.
            val toolbar = LayoutInflater.from(baseFragment?.context).inflate(R.layout.main_title_toolbar, null, false) as TitleToolbar
            // The fragment configures the toolbar before it is returned.
            baseFragment?.onProvideTitleToolbar(toolbar)
            return toolbar
        }
    }

}
