/*
 * A custom title bar that inflates its own layout, installs itself as the support action bar's
 * custom view and switches its child views for title, subtitle, countdown, up/close icons and
 * search. Search taps and query text go out as EventBus events, and search-hide events come back
 * through @Subscribe handlers. Those handlers only fire while the view is attached, because
 * registration follows the window attach/detach calls. A tap on the whole view asks the owning
 * activity which home action to take.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.UiUtils

class TitleView(context: Context) : FrameLayout(context), View.OnClickListener {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registering here and unregistering in onDetachedFromWindow ties event delivery to the
        // time the view is in a window.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBus.unregister(this)
    }

    /**
     * Every lateinit view below is assigned in initViews, which the init block runs right after
     * inflation; reading one earlier throws.
     */
    private lateinit var imageUp: View
    private lateinit var imageClose: View
    private lateinit var textTitle: MKTextView
    private lateinit var stickerTitle: MKTextView
    private lateinit var textSubTitle: MKTextView
    private lateinit var countDown: CountDownLabel
    private lateinit var logo: ImageView
    private lateinit var searchIcon: View
    private lateinit var searchImageView: ImageView
    private lateinit var basketIcon: View
    private lateinit var searchLayout: View
    private lateinit var searchView: SearchView
    private lateinit var searchBack: View
    private val mToolbarBackground: Drawable
    /**
     * Stays null until setActivity is called, so the click and search-back handlers do nothing
     * before then.
     */
    private var activity: BaseActivity? = null
    /**
     * Each !! throws if the inflated title_view layout lacks that id, so this must run after
     * View.inflate.
     */
    private fun initViews() {
        imageUp = findViewById(R.id.image_up)!!
        imageClose = findViewById(R.id.image_close)!!
        textTitle = findViewById<MKTextView>(R.id.text_title)!!
        stickerTitle = findViewById<MKTextView>(R.id.text_sticker)!!
        textSubTitle = findViewById<MKTextView>(R.id.text_sub_title)!!
        logo = findViewById<ImageView>(R.id.logo)!!
        searchIcon = findViewById(R.id.search)!!
        searchImageView = findViewById<ImageView>(R.id.search_image_view)!!
        basketIcon = findViewById(R.id.basket)!!
        searchLayout = findViewById(R.id.search_layout)!!
        countDown = findViewById<CountDownLabel>(R.id.count_down)!!
        searchView = findViewById<SearchView>(R.id.search_view)!!
        searchBack = findViewById(R.id.search_back)!!
        searchIcon.setOnClickListener { onSearchClicked() }
        searchBack.setOnClickListener { onSearchBackClicked() }
    }

    private fun onSearchBackClicked() {
        activity?.onBackPressed()
    }

    /**
     * Also reached from the OnSearch event, so a posted OnSearch behaves like a tap on the search
     * icon.
     */
    private fun onSearchClicked() {
        EventBus.post(BaseActivity.OnSearchShow())
    }

    init {
        // Passing this as root attaches the layout's children to this FrameLayout, which lets
        // initViews find them.
        View.inflate(context, R.layout.title_view, this)
        initViews()
        setOnClickListener(this)

        setBackgroundResource(R.drawable.selectable_background_mk)

        mToolbarBackground = ColorDrawable(resources.getColor(R.color.white))
        // Both callbacks trim the text, so "  tv " is posted as "tv". Returning false leaves the
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                EventBus.post(OnSearchQuery(newText.trim()))
                return false
            }
            override fun onQueryTextSubmit(query: String): Boolean {
                EventBus.post(OnSearchQuery(query.trim()))
                return false
            }

        })
    }

    fun showSearch() {
        UiUtils.show(searchIcon)
    }

    fun hideSearch() {
        UiUtils.hide(searchIcon)
    }

    fun getTextTitle(): MKTextView {
        return textTitle
    }

    /**
     * Returns early with only the activity stored when there is no support action bar.
     */
    fun setActivity(activity: BaseActivity) {
        this.activity = activity
        val actionBar = activity.supportActionBar ?: return
        // The mask clears SHOW_HOME, SHOW_TITLE and HOME_AS_UP and sets only SHOW_CUSTOM.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM or ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_SHOW_TITLE or ActionBar.DISPLAY_HOME_AS_UP)
        actionBar.setCustomView(this, params)
        actionBar.setDisplayShowCustomEnabled(true)
        // This relies on setCustomView having placed the view in a Toolbar; any other parent makes
        // the cast throw.
        val toolbar = this.parent as Toolbar
        toolbar.setContentInsetsAbsolute(0, 0)
        toolbar.findViewById<View>(R.id.main_title_layout)!!.setBackgroundDrawable(mToolbarBackground)
    }

    fun setTitle(stringRes: Int) {
        setTitle(resources.getString(stringRes))
    }

    fun setTitle(title: CharSequence?) {
        // A null title becomes empty, and the title is shown again even if showLogo hid it.
        textTitle.text = title ?: ""
        UiUtils.show(textTitle)
    }

    fun setSticker(title: CharSequence?) {
        stickerTitle.text = title ?: ""
        UiUtils.show(stickerTitle)
    }


    /**
     * The countdown and the subtitle take turns: this hides the subtitle, and setSubTitle hides
     * the countdown layout and stops the timer.
     */
    fun setCountDownMillisLeft(millisLeft: Long) {
        UiUtils.hide(textSubTitle)
        UiUtils.show(findViewById(R.id.count_down_layout))
        countDown.setMillisLeft(millisLeft)
        countDown.start(this)
    }

    fun setSubTitle(title: CharSequence?) {
        textSubTitle.text = title ?: ""
        UiUtils.show(textSubTitle)
        UiUtils.hide(findViewById(R.id.count_down_layout))
        countDown.stop()
    }

    /**
     * Only hides the title text; the logo's own visibility is set through setShowIcon.
     */
    fun showLogo() {
        UiUtils.hide(textTitle)
    }

    fun showLogoAndUp() {
        setShowUp(true)
    }

    fun showBasket() {
        UiUtils.show(basketIcon)
    }

    /**
     * The up and close icons are exclusive: each setter hides the other icon before toggling its
     * own.
     */
    fun setShowClose(show: Boolean) {
        UiUtils.hide(imageUp)
        if (show) {
            UiUtils.show(imageClose)
        } else {
            UiUtils.hide(imageClose)
        }
    }

    fun setShowIcon(show: Boolean) {
        UiUtils.setVisible(show, logo)
    }

    fun setShowUp(show: Boolean) {
        UiUtils.hide(imageClose)
        if (show) {
            UiUtils.show(imageUp)
        } else {
            UiUtils.hide(imageUp)
        }
    }

    @Subscribe
    fun onSearch(event: OnSearch) {
        onSearchClicked()
    }

    class OnSearch

    @Subscribe
    fun onFilteride(filterHide: BaseActivity.OnSearchHide) {
        UiUtils.hide(searchLayout)
    }

    class OnSearchQuery(search: String) : EventBus.Event<String>(search)

    override fun onClick(v: View) {
        /**
         * With no activity the when subject is null, so the else branch runs and the tap is
         * ignored.
         */
        when (activity?.onHomePress()) {
            BaseActivity.HomeAction.FINISH -> activity?.finish()
            BaseActivity.HomeAction.BACK -> activity?.onBackPressed()
            else -> {
                // do nothing
            }
        }
    }

    fun showWhiteSearchIcon() {
        searchImageView.setImageDrawable(resources.getDrawable(R.drawable.ic_search_toolbar_new))
    }


    companion object {
        /**
         * One LayoutParams object is shared by every TitleView passed to setCustomView.
         */
        private val params = ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
