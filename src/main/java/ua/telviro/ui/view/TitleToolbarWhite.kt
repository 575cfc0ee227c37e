/*
 * A white title toolbar view that inflates its own layout, binds its child views and starts in the
 * large-logo state with a white background. It talks to the rest of the app through the EventBus:
 * typing or submitting in the search field posts trimmed OnSearchQuery events, and opening search
 * posts OnSearchShow. Subscribed handlers hide the search layout on OnSearchHide or open it on
 * OnSearch. Fragments build it with createWhiteTitleToolbar, then call the setters to switch
 * between logo, title, up arrow, search and black-campaign states.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SearchView

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.data.rest.entities.ConfigTimer
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.campaigns.black.BlackTimerView
import ua.telviro.ui.chat.ChatsFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ContextUtils

open class TitleToolbarWhite : BaseTitleToolbar {
    constructor(context : Context) : super(context) {
        init(context)
    }

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

     /**
      * Returns the elevation captured once in init, so callers can restore it after changing
      * elevation.
      */
     val defaultElevation: Float get() = mDefaultElevation

    private lateinit var customContent : View
    private lateinit var imageLogo : View
    private lateinit var imageUp : View

    lateinit var textTitle: MKTextView
        private set
    private lateinit var textSubTitle : MKTextView
    private lateinit var searchIcon: View
    private lateinit var searchLayout : View
    private lateinit var searchView: SearchView

    private lateinit var mCurrentCampaignsCategory: MKTextView

    private lateinit var blackTimerView: BlackTimerView
    private lateinit var campaignMoreMenu: View
    private lateinit var blackContainer: View
    private lateinit var blackLogoImageView: ImageView
    private lateinit var searchBack : View
    private lateinit var blackText : MKTextView

    private var mDefaultElevation = 0f

    /**
     * All three constructors run this. The order matters: the layout must be inflated before
     * initViews can find children, and initViews must assign the lateinit fields before
     * showLargeLogo and setupSearchListener use them, or an UninitializedPropertyAccessException
     * is thrown.
     */
    private fun init(context : Context) {
        View.inflate(context, R.layout.title_white_view, this)
        initViews()
        showLargeLogo()

        mToolbarBackground = ColorDrawable(resources.getColor(R.color.white))

        mDefaultElevation = elevation
        setupSearchListener()
    }

    private fun initViews() {
        // Each lookup uses !!, so a layout without one of these ids fails with a
        // NullPointerException at construction rather than on first use.
        customContent = findViewById(R.id.main_title_layout)!!
        imageLogo = findViewById(R.id.image_logo)!!
        imageUp = findViewById(R.id.image_up)!!
        textTitle = findViewById<MKTextView>(R.id.text_title)!!
        textSubTitle = findViewById<MKTextView>(R.id.text_sub_title)!!
        searchIcon = findViewById(R.id.search)!!
        searchLayout = findViewById(R.id.search_layout)!!
        searchView = findViewById<SearchView>(R.id.search_view)!!

        mCurrentCampaignsCategory = findViewById<MKTextView>(R.id.current_campaign_tag_text)!!
        blackTimerView = findViewById<BlackTimerView>(R.id.black_timer_view)!!
        campaignMoreMenu = findViewById(R.id.campaign_more_menu)!!
        blackContainer = findViewById(R.id.black_container)!!
        blackLogoImageView = findViewById<ImageView>(R.id.black_logo_image_view)!!
        searchBack = findViewById(R.id.search_back)!!
        blackText = findViewById<MKTextView>(R.id.black_text)!!
        // Listeners are attached only after every field above is assigned.
        setClickListeners()
    }

    private fun onBlackInfoClicked() {
        BlackInfoFragment.show(context, null)
    }

    private fun onChatClicked() {
        ChatsFragment.show(context, null)
    }

    private fun onSearchBackClicked() {
        ContextUtils.actionBack(context)
    }

    /**
     * Shows the search layout and clears any earlier query. It expands the SearchView with
     * isIconified = false and gives it focus, then tells subscribers that search is open.
     */
    private fun onSearchClicked() {
        UiUtils.show(searchLayout)
        searchView.setQuery("", true)
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
        EventBus.post(BaseActivity.OnSearchShow())
    }

    private fun setClickListeners() {
        searchIcon.setOnClickListener { onSearchClicked() }
        searchBack.setOnClickListener { onSearchBackClicked() }
        blackContainer.setOnClickListener { onBlackInfoClicked() }
    }

    private fun setupSearchListener() {
        // Both callbacks return false, so SearchView still performs its default handling. Text is
        // trimmed first, so "  shoes " is posted as "shoes".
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

    /**
     * Carries no data. Posting it runs onSearch, which opens search as if the icon had been
     * tapped.
     */
    class OnSearch
    class OnSearchQuery(search: String) : EventBus.Event<String>(search)

    /**
     * Only hides the layout; the query text in searchView is left as it was.
     */
    @Subscribe fun onFilteride(filterHide: BaseActivity.OnSearchHide) {
        UiUtils.hide(searchLayout)
    }

    @Subscribe fun onSearch(event: OnSearch) {
        onSearchClicked()
    }

    fun setCurrentCampaignsCategoryText(text: String?) {
        mCurrentCampaignsCategory.text = text ?: ""
    }

    /**
     * When true, the whole toolbar gets this view's own OnClickListener. When false, the listener
     * is removed, so taps on the toolbar do nothing.
     */
    fun setShowUp(show: Boolean) {
        if (show) {
            UiUtils.show(imageUp)
            setOnClickListener(this)
        } else {
            UiUtils.hide(imageUp)
            setOnClickListener(null)
        }
    }

    fun setToolbarTitle(title: CharSequence?) {
        textTitle.text = title ?: ""
        UiUtils.show(textTitle)
    }

    fun setSubTitle(title: CharSequence?) {
        textSubTitle.text = title ?: ""
        UiUtils.show(textSubTitle)
    }

    fun setToolbarTitle(stringRes: Int) {
        setToolbarTitle(resources.getString(stringRes))
    }

    /**
     * A null timer leaves blackTimerView untouched.
     */
    fun showBlackTimerView(timer: ConfigTimer?) {
        if (timer != null) blackTimerView.init(timer)
    }

    /**
     * In the active state the label is hidden and the active logo is shown; otherwise the plain
     * logo is shown with the label. In both cases the more menu is hidden and the container, whose
     * tap opens BlackInfoFragment, is made visible.
     */
    fun showBlackLogo(isActiveBlack : Boolean) {
        UiUtils.hide(campaignMoreMenu)
        if(isActiveBlack) {
            blackLogoImageView.setImageResource(R.drawable.active_black_logo_toolbar)
            UiUtils.setVisible(false, blackText)
        } else {
            blackLogoImageView.setImageResource(R.drawable.black_logo_toolbar)
            UiUtils.setVisible(true, blackText)
        }

        UiUtils.setVisible(true, blackContainer)
    }

   /**
    * Also called from init, so every new toolbar starts with the logo, no up arrow and no toolbar
    * click listener.
    */
   fun showLargeLogo() {
       UiUtils.hide(imageUp)
       UiUtils.show(imageLogo)
       setOnClickListener(null)
   }

    /**
     * Only hides the title; it does not make imageLogo visible itself.
     */
    fun showLogo() {
        UiUtils.hide(textTitle)
    }

    fun showLogoAndUp() {
        setShowUp(true)
        UiUtils.show(imageLogo)
    }

    fun showSearch() {
        UiUtils.show(searchIcon)
    }

    companion object {
        @JvmStatic
        fun createWhiteTitleToolbar(baseFragment: BaseFragment): TitleToolbarWhite {
            // Inflated with no parent, so no parent layout params apply. The layout's root must be
            // a TitleToolbarWhite, or the cast throws ClassCastException.
            val toolbar = LayoutInflater.from(baseFragment.context).inflate(R.layout.main_title_toolbar_white, null, false) as TitleToolbarWhite
            // The fragment receives the toolbar before it is returned.
            baseFragment.onProvideTitleToolbar(toolbar)
            return toolbar
        }
    }
}
