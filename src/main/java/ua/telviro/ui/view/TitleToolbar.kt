/*
 * Custom toolbar view that inflates its own layout, exposes setters that show or hide title,
 * subtitle, countdown, logo, up, close and action icons, and turns taps and search typing into
 * event-bus posts for other screens to handle. Construction runs inflate, view lookup with click
 * wiring, elevation capture and then the search listener, in that order. The toolbar also
 * subscribes to bus events that open or close its search panel. The title-hiding flag is shared
 * between hideTitle and setToolbarTitle, and the subtitle and countdown setters each hide the
 * other's view.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SearchView

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.ResourcesUtils

class TitleToolbar : BaseTitleToolbar {

    /**
     * Every view field is assigned in initViews; reading one before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customContent: View
    private lateinit var imageUp: ImageView
    private lateinit var imageClose: ImageView
    lateinit var textTitle: MKTextView
    private lateinit var textSubTitle: MKTextView
    private lateinit var logo: ImageView
    private lateinit var searchIcon: View
    private lateinit var searchLayout: View
    private lateinit var infoView: View
    private lateinit var countDown: CountDownLabel
    private lateinit var countDownLayout: View
    private lateinit var searchView: SearchView
    private lateinit var clearFilters: View
    private lateinit var save: View
    private lateinit var shareView: View
    private lateinit var downloadView: View
    private lateinit var openInfoWebView: View
    private lateinit var searchBack: View

    private var mDefaultElevation: Float = 0f
    /**
     * Once set by hideTitle, nothing in this class clears it, so later title updates change the
     * text but keep it hidden.
     */
    private var isHideTitle: Boolean = false

    /**
     * Elevation as it was right after inflation; later changes to elevation do not alter it.
     */
    val defaultElevation: Float
        get() = mDefaultElevation

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    /**
     * All three constructors funnel here; inflation must come first because initViews looks up
     * children of the inflated layout.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.title_view, this)

        initViews()

        mDefaultElevation = elevation

        // Runs after initViews because searchView is lateinit and only assigned there.
        setupSearchListener()
    }

    private fun initViews() {
        // The non-null assertions make a layout missing any of these ids fail at construction
        // rather than on first use.
        customContent = findViewById(R.id.main_title_layout)!!
        imageUp = findViewById(R.id.image_up)!!
        imageClose = findViewById(R.id.image_close)!!
        textTitle = findViewById(R.id.text_title)!!
        textSubTitle = findViewById(R.id.text_sub_title)!!
        logo = findViewById(R.id.logo)!!
        searchIcon = findViewById(R.id.search)!!
        searchLayout = findViewById(R.id.search_layout)!!
        infoView = findViewById(R.id.info_view)!!
        countDown = findViewById(R.id.count_down)!!
        countDownLayout = findViewById(R.id.count_down_layout)!!
        searchView = findViewById(R.id.search_view)!!
        clearFilters = findViewById(R.id.clear_all_filters)!!
        save = findViewById(R.id.save)!!
        shareView = findViewById(R.id.share_view)!!
        downloadView = findViewById(R.id.download_view)!!
        openInfoWebView = findViewById(R.id.open_info_web_view)!!
        searchBack = findViewById(R.id.search_back)!!

        setClickListeners()
    }

    private fun onClearFiltersClicked() {
        EventBus.post(FilterController.FiltersClearEvent())
    }

    private fun onDownloadClicked() {
        EventBus.postToUi(OnDownloadClicked())
    }

    private fun onInfoClicked() {
        EventBus.postToUi(OnInfoClicked())
    }

    private fun onSaveClicked() {
        EventBus.post(OnSave())
    }

    private fun onSearchBackClicked() {
        ContextUtils.actionBack(context)
    }

    /**
     * Reveals the search panel with an empty, expanded, focused field, then announces on the bus
     * that search is showing; the OnSearch subscriber below reuses this same path.
     */
    private fun onSearchClicked() {
        UiUtils.show(searchLayout)
        searchView.setQuery("", true)
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
        EventBus.post(BaseActivity.OnSearchShow())
    }

    private fun onShareClicked() {
        EventBus.postToUi(OnShareClicked())
    }

    private fun setClickListeners() {
        searchIcon.setOnClickListener { onSearchClicked() }
        searchBack.setOnClickListener { onSearchBackClicked() }
        clearFilters.setOnClickListener { onClearFiltersClicked() }
        save.setOnClickListener { onSaveClicked() }
        shareView.setOnClickListener { onShareClicked() }
        downloadView.setOnClickListener { onDownloadClicked() }
        infoView.setOnClickListener { onInfoClicked() }
    }

    // Posts the trimmed query text on every change and on submit
    private fun setupSearchListener() {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                EventBus.post(OnSearchQuery(query.trim()))
                // Returning false leaves SearchView's default handling of the event in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                EventBus.post(OnSearchQuery(newText.trim()))
                return false
            }
        })
    }

    fun hideTitle() {
        isHideTitle = true
        UiUtils.hide(textTitle)
    }

    /**
     * Otto subscriber: an OnSearchHide event collapses only the search panel and leaves the query
     * text as it is.
     */
    @Subscribe
    fun onFilteride(filterHide: BaseActivity.OnSearchHide) {
        UiUtils.hide(searchLayout)
    }

    @Subscribe
    fun onSearch(event: OnSearch) {
        onSearchClicked()
    }

    fun setCloseClickListener(listener: View.OnClickListener?) {
        imageClose.setOnClickListener(listener)
    }

    /**
     * Countdown and subtitle share the slot under the title: this hides the subtitle and starts
     * the countdown, while setSubTitle does the reverse and stops it.
     */
    fun setCountDownMillisLeft(millisLeft: Long) {
        UiUtils.hide(textSubTitle)

        UiUtils.show(countDownLayout)

        countDown.setMillisLeft(millisLeft)
        countDown.start(this)
    }

    /**
     * A null path does nothing, so a link shown by an earlier call stays visible with its old
     * target.
     */
    fun setOpenInfoWebView(path: String?) {
        path?.let {
            UiUtils.show(openInfoWebView)
            openInfoWebView.setOnClickListener { _ -> WebViewFragment.show(context, it) }
        }
    }

    /**
     * Besides toggling the icon, this sets or clears the toolbar's own click listener, so hiding
     * the close icon also drops the listener set by setShowUp.
     */
    fun setShowClose(show: Boolean) {
        if (show) {
            UiUtils.show(imageClose)
            setOnClickListener(this)
        } else {
            setOnClickListener(null)
            UiUtils.hide(imageClose)
        }
    }

    fun setShowDownload(show: Boolean) {
        UiUtils.setVisible(show, downloadView)
    }

    fun setShowShare(show: Boolean) {
        UiUtils.setVisible(show, shareView)
    }

    fun setShowIcon(show: Boolean) {
        UiUtils.setVisible(show, logo)
    }

    fun setShowUp(show: Boolean) {
        if (show) {
            UiUtils.show(imageUp)
            setOnClickListener(this)
        } else {
            setOnClickListener(null)
            UiUtils.hide(imageUp)
        }
    }

    fun setSubTitle(title: CharSequence?) {
        // Null is shown as an empty subtitle, yet the subtitle view is still made visible.
        textSubTitle.text = title ?: ""
        UiUtils.show(textSubTitle)
        UiUtils.hide(countDownLayout)

        countDown.stop()
    }

    fun setToolbarTitle(stringRes: Int) {
        // Resolves the id through the view's resources; an unknown id throws
        // Resources.NotFoundException.
        val title = resources.getString(stringRes)
        setToolbarTitle(title)
    }

    fun setToolbarTitle(title: CharSequence?) {
        textTitle.text = title ?: ""

        // Respects a prior hideTitle call: the text is stored but not revealed.
        if (!isHideTitle) {
            UiUtils.show(textTitle)
        }
    }

    fun setVisibleSave(v: Boolean) {
        UiUtils.setVisible(v, save)
    }

    fun setVisibleClearFilters(v: Boolean) {
        UiUtils.setVisible(v, clearFilters)
    }

    /**
     * -1 means no icon: showClose(-1) hides the close icon and clears the toolbar click listener,
     * while any other id loads that drawable and shows it.
     */
    fun showClose(iconResourceId: Int) {
        if (iconResourceId != -1) {
            imageClose.setImageDrawable(ResourcesUtils.getDrawable(context, iconResourceId))
            setShowClose(true)
        } else {
            setShowClose(false)
        }
    }

    fun showInfoView() {
        UiUtils.show(infoView)
    }

    /**
     * Unlike the no-argument overload, this replaces the info click handler, so a tap no longer
     * posts OnInfoClicked; passing null removes it.
     */
    fun showInfoView(onClickListener: View.OnClickListener?) {
        UiUtils.show(infoView)
        infoView.setOnClickListener(onClickListener)
    }

    /**
     * Also clears the toolbar click listener, undoing setShowUp(true) or setShowClose(true).
     */
    fun showLargeLogo() {
        UiUtils.hide(imageUp)
        UiUtils.show(logo)
        setOnClickListener(null)
    }

    /**
     * Only hides the title text; logo visibility is left unchanged.
     */
    fun showLogo() {
        UiUtils.hide(textTitle)
    }

    fun showLogoAndUp() {
        setShowUp(true)
    }

    fun showSearch() {
        UiUtils.show(searchIcon)
    }

    /**
     * Same -1 convention as showClose, applied to the up icon.
     */
    fun showUp(iconResourceId: Int) {
        if (iconResourceId != -1) {
            imageUp.setImageDrawable(ResourcesUtils.getDrawable(context, iconResourceId))
            setShowUp(true)
        } else {
            setShowUp(false)
        }
    }

    /**
     * Carries the trimmed query string as its payload.
     */
    class OnSearchQuery(search: String) : EventBus.Event<String>(search)

    class OnSave

    class OnShareClicked : EventBus.SimpleEvent()

    class OnDownloadClicked : EventBus.SimpleEvent()

    class OnSearch

    class OnInfoClicked : EventBus.SimpleEvent()
}
