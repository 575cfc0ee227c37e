/*
 * A title bar for product lists: a title, a subtitle, a countdown label, and back, filter,
 * wishlist and share buttons. The constructor inflates the layout. onFinishInflate then binds the
 * child views, wires the clicks and injects dependencies from the ViewScope, in that order. The
 * bar listens on the event bus only while attached to a window. Through it the bar keeps the
 * filter button's activated state in step with its FilterController and hides the share button on
 * request.
 */
package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.product.OpenWishlistIntentFactory
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.wishlist.main.SubscriptionsFragment

class ProductListTitle : FrameLayout {

    @Inject lateinit var activity: BaseActivity

    @Inject lateinit var filterController: FilterController

    @Inject lateinit var authController: AuthController

    @Inject lateinit var navigationController: NavigationFragmentController

    private lateinit var textTitle: MKTextView
    private lateinit var textSubTitle: MKTextView
    private lateinit var wishList: View
    private lateinit var filter: View
    private lateinit var backButton: View
    private lateinit var shareMenu: View
    private lateinit var countDown: CountDownLabel


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Inflates into this view as the parent, so the children become findable for initViews.
     */
    private fun init() {
        View.inflate(context, R.layout.product_list_title_view, this)
    }

    /**
     * Runs only from onFinishInflate outside edit mode. Until it runs, the lateinit views stay
     * unset and the setters below throw.
     */
    private fun initViews() {
        textTitle = findViewById(R.id.text_title)
        textSubTitle = findViewById(R.id.text_subtitle)
        countDown = findViewById(R.id.count_down)
        filter = findViewById(R.id.menu_filter)
        wishList = findViewById(R.id.menu_wish_list)
        shareMenu = findViewById(R.id.share_menu)
        backButton = findViewById(R.id.back)
        setOnClickListeners()
    }

    private fun onBackClicked() {
        activity.onBackPressed()
    }

    private fun onFiltersClicked() {
        EventBus.post(FilterController.OpenFiltersEvent(filterController))
    }

    private fun onShareClicked() {
        EventBus.postToUi(OnProductListShareClickEvent())
    }

    /**
     * An authorized user gets the subscriptions screen at once. Otherwise onboarding is delayed,
     * and runAuthenticated receives an intent that opens the wishlist in the current tab, with
     * signup starting on the wishlist page.
     */
    private fun onWishListClicked() {
        if (authController.authorized()) {
            val fm: TabFragments = navigationController.currentTabContainer
            SubscriptionsFragment.show(activity, fm)
        } else {
            authController.delayOnbording(true)
            val fm: TabFragments = navigationController.currentTabContainer

            authController.runAuthenticated(
                    OpenWishlistIntentFactory(fm).toIntent(),
                    activity,
                    SignupPage.ONBO_START_AT_WISHLIST
            )
        }
    }

    private fun setOnClickListeners() {
        wishList.setOnClickListener { onWishListClicked() }
        filter.setOnClickListener { onFiltersClicked() }
        backButton.setOnClickListener { onBackClicked() }
        shareMenu.setOnClickListener { onShareClicked() }
    }

    /**
     * Ignores null events, events from other FilterControllers and events that report no change.
     * Defaults are excluded, so a filter reset to defaults deactivates the button.
     */
    @Subscribe
    fun onFiltersChangedEvent(event: FilterController.FiltersChangedEvent?) {
        if (event != null && event.isMy(filterController) && event.isChanged) {
            filter.isActivated = filterController.isFilteredIgnoreDefaults()
        }
    }

    /**
     * Registration is tied to window attachment, so a detached bar receives no bus events.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
        initViews()
        val vs: AppModule.Builder? = ViewScope.viewScope(context)
        vs?.inject(this)
        countDown.setType(CountDownLabel.Type.NEW_CAMPAIGN_TITLE)
        filter.isActivated = filterController.isFilteredIgnoreDefaults()
    }

    /**
     * Acts only while the bar is shown; otherwise the share button keeps its current visibility.
     */
    @Subscribe
    fun onHideShareEvent(e: OnHideShareEvent?) {
        if (isShown) {
            UiUtils.hide(shareMenu)
        }
    }

    /**
     * Returns null before the views are bound. The setter needs them bound and also makes the
     * title visible.
     */
    var title: CharSequence?
        get() {
            return if (this::textTitle.isInitialized) textTitle.text else null
        }
        set(title) {
            textTitle.setText(title)
            UiUtils.show(textTitle)
        }

    /**
     * Setting a subtitle also stops the countdown.
     */
    var subTitle: CharSequence?
        get() {
            return if (this::textSubTitle.isInitialized) textSubTitle.text else null
        }
        set(title) {
            textSubTitle.setText(title)
            UiUtils.show(textSubTitle)
            countDown.stop()
        }

    fun showWishList() {
        UiUtils.show(wishList)
    }

    fun showShareMenu() {
        UiUtils.show(shareMenu)
    }

    /**
     * Goes through the title setter, so the title is shown as well.
     */
    fun setTitle(resId: Int) {
        title = resources.getString(resId)
    }

    /**
     * Sets the remaining time before start, so the label begins from the new value.
     */
    fun setCountDownMillisLeft(millisLeft: Long) {
        UiUtils.show(countDown)
        countDown.setMillisLeft(millisLeft)
        countDown.start(this)
    }

    /**
     * Marker events with no fields; only their type routes them on the bus.
     */
    class OnHideShareEvent
    class OnProductListShareClickEvent

}
