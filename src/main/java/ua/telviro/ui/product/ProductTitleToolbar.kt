/*
 * Builds the product screen's title bar. It inflates its own child layout and looks up the child
 * views. Taps on share and wishlist become marker events posted on the UI event bus. Fragments get
 * one from the companion factory, which also hands it to the fragment, and then drive the title,
 * up arrow and wishlist through setters. The background and the toolbar's own click handling come
 * from the base class.
 */
package ua.telviro.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes

import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.MKTextView
import ua.telviro.utils.DeviceUtils

class ProductTitleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle)
    : BaseTitleToolbar(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun createProductTitleToolbar(baseFragment: BaseFragment): ProductTitleToolbar {
            // The null parent means no layout params come from a container, and the cast requires
            // this layout's root to be a ProductTitleToolbar.
            val toolbar = LayoutInflater.from(baseFragment.context).inflate(R.layout.product_title_toolbar, null, false) as ProductTitleToolbar
            baseFragment.onProvideTitleToolbar(toolbar)
            return toolbar
        }
    }

    class OnProductWishlistClickedEvent

    class OnProductShareClickEvent

    class OnProductWishlistUpdateEvent

    private val isTablet: Boolean = DeviceUtils.isTablet(context)

    /**
     * The view fields sit above the init block so their null initializers run first; if they were
     * declared below it, those initializers would wipe the views found in init.
     */
    var imageUp: View? = null

    var textTitle: MKTextView? = null

    var wishlist: View? = null

    var toolbarShadow : View? = null

    var mkTitleContent: View? = null

    var productShare: View? = null

    var defaultElevation = 0F
        private set

    init {
        // Children must be inflated before initViews, since every lookup there is by id inside
        // this layout.
        inflate(context, R.layout.title_product_details_view, this)
        initViews()

        // On tablets the arrow is only hidden, without the click and focus resets that
        // setShowUp(false) performs.
        if (isTablet) {
            UiUtils.hide(imageUp)
        } else {
            setShowUp(true)
        }

        defaultElevation = elevation

        mkTitleContent?.background = mToolbarBackground
    }

    private fun initViews() {
        imageUp = findViewById(R.id.image_up)
        textTitle = findViewById(R.id.text_title)
        wishlist = findViewById(R.id.product_wishlist)
        toolbarShadow = findViewById(R.id.toolbar_shadow)
        mkTitleContent = findViewById(R.id.mk_title_content)
        productShare = findViewById(R.id.product_share)
        setListeners()
    }

    private fun onShareClicked() {
        EventBus.postToUi(OnProductShareClickEvent())
    }

    private fun onWishlistClicked() {
        EventBus.postToUi(OnProductWishlistClickedEvent())
    }

    fun setIsInWishlist(inWishlist: Boolean) {
        wishlist?.let { it.isActivated = inWishlist }
    }

    fun setShowUp(show: Boolean) {
        if (show) {
            UiUtils.show(imageUp)
            this.setOnClickListener(this)
        } else {
            UiUtils.hide(imageUp)
            // Setting a null listener leaves the view clickable, hence the explicit resets below.
            this.setOnClickListener(null)
            this.isClickable = false
            this.isFocusable = false
            this.isFocusableInTouchMode = false
        }
    }

    fun setToolbarTitle(title: CharSequence?) {
        textTitle?.setText(title)
        UiUtils.show(textTitle)
    }

    fun setToolbarTitle(@StringRes titleRes: Int) {
        setToolbarTitle(resources.getString(titleRes))
    }

    fun showLogo() {
        UiUtils.hide(textTitle)
    }

    fun showWishlist(show: Boolean) {
        UiUtils.setVisible(show, wishlist)
    }

    fun getToolbarHeight(): Int {
        // Example: a 160 px toolbar with an 8 px shadow gives 152; before layout both heights are
        // 0.
        return height - (toolbarShadow?.height ?: 0)
    }

    private fun setListeners() {
        productShare?.setOnClickListener { onShareClicked() }
        wishlist?.setOnClickListener { onWishlistClicked() }
    }

}
