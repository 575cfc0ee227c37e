/*
 * Base card for one product in a list. After inflation, onFinishInflate looks up the price, name,
 * image and status views, and bindTo fills them from a ProductInfo. bindTo skips an item equal to
 * the one bound last, and shows either the card-price views or the plain price. For adult items,
 * the age state comes from setAgeRestrictionNeeded or, when that is NOT_CONFIRMED, from values
 * kept in TinyDB. That state is passed to the show and hide hooks, which do nothing here.
 */
package ua.telviro.ui.products

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.WidthBasedImageView
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.NumbersUtils
import ua.telviro.utils.TinyDB

open class BaseProductItemView : FrameLayout {

    /**
     * Stored through setAgeConfirmCallback for subclasses to call; this class never invokes it.
     */
    fun interface AgeConfirmCallback {
        fun onAgeConfirm(isAdult: Boolean)
    }

    /**
     * Result of clone() on the last bound item, which isAlreadyBind compares against with ==,
     * meaning equals.
     */
    protected var currentProductInfo: ProductInfo? = null
    protected var image: WidthBasedImageView? = null
    var regularPrice: TextView? = null
    var nortazoCardPriceIcon: View? = null
    var nortazoCardPrice: TextView? = null
    var regularPriceWithNortazoCard: TextView? = null
    var textProductName: TextView? = null
    var productId: String? = null
    var textStatusSold: View? = null
    var textStatusReserved: View? = null
    var textStatusRecomend: View? = null
    /**
     * Stays -1 until the first bindTo that is not skipped.
     */
    var itemPosition: Int = -1
    @JvmField
    protected var ageConfirmCallback: AgeConfirmCallback? = null
    var isAdult: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    open fun bindTo(item: ProductInfo?, productId: String?, position: Int, isAuthorized: Boolean) {
        // Returns early for a non-null item equal to the stored one, so position, authorization
        // and age state keep their previous values.
        if (isAlreadyBind(item)) {
            return
        }
        itemPosition = position
        this.isAuthorized = isAuthorized
        currentProductInfo = item?.clone()
        if (item != null) {
            bindTo(item, item.short_desc, item.getFirstImage(), item.getStatus())
        } else {
            // An empty slot clears the image only when it held a different non-null id. A first
            // bind, where the old id is null, leaves the image alone.
            if (this.productId != null && this.productId != productId) {
                image?.resetImage()
            }
            UiUtils.hide(textStatusRecomend)
            UiUtils.hide(textStatusReserved)
            UiUtils.hide(textStatusSold)
            regularPrice?.text = null
            textProductName?.text = null
        }
        // Assigned after the check above, so that check still sees the previous id.
        this.productId = productId


        item?.let {
            // Example: with state NOT_CONFIRMED, the item's state is read from TinyDB. With
            // CONFIRM_NOT_ADULT or null, that value is written as is. CONFIRM_ADULT goes to the
            // hide branch. The write goes to the caller's item, not to the stored clone.
            if (it.isAdultContent && state != ProductInfo.AgeConfirmState.CONFIRM_ADULT) {
                when (state) {
                    ProductInfo.AgeConfirmState.NOT_CONFIRMED -> {
                        it.confirmAgeState = checkAgeConfirmData()
                    }
                    else -> it.confirmAgeState = state
                }
                showAgeRestrictionView(item.confirmAgeState)
            } else {
                hideAgeRestrictionView()
            }
        }
    }

    /**
     * Set by the four-argument bindTo unless it returns early.
     */
    var isAuthorized: Boolean = false
    /**
     * Set only through setAgeRestrictionNeeded and null until then; a null value reaches
     * showAgeRestrictionView as null.
     */
    var state: ProductInfo.AgeConfirmState? = null

    /**
     * Does nothing here; subclasses that need basket state override it.
     */
    open fun bindTo(item: ProductInfo?, productId: String?, position: Int, isAuthorized: Boolean, isInBasket: Boolean) {

    }
    
    open fun setCustomBackgroundColor(color: Int) {

    }

    open fun hideAgeRestrictionView() {

    }

    open fun showAgeRestrictionView(confirmAgeState: ProductInfo.AgeConfirmState?) {

    }

    /**
     * With a card price, the card price and the current price fill the card views and the plain
     * price is hidden. Otherwise only the plain price shows. Each price passes through
     * setThousandsSeparator and the hrn_string format.
     */
    private fun bindTo(item: ProductInfo, productDesc: String?, imageUrl: String?, status: ProductInfo.Status) {
        if (item.hasNortazoCardPrice()) {
            nortazoCardPrice?.visibility = View.VISIBLE
            nortazoCardPriceIcon?.visibility = View.VISIBLE
            regularPriceWithNortazoCard?.visibility = View.VISIBLE
            nortazoCardPrice?.text = context.getString(R.string.hrn_string,
                    NumbersUtils.setThousandsSeparator(item.nortazoCardPrice))
            regularPriceWithNortazoCard?.text = context.getString(R.string.hrn_string,
                    NumbersUtils.setThousandsSeparator(item.currentPrice))
            regularPrice?.visibility = View.GONE
        } else {
            regularPrice?.visibility = View.VISIBLE
            regularPrice?.text = context.getString(R.string.hrn_string,
                    NumbersUtils.setThousandsSeparator(item.currentPrice))
            regularPriceWithNortazoCard?.visibility = View.GONE
            nortazoCardPrice?.visibility = View.GONE
            nortazoCardPriceIcon?.visibility = View.GONE
        }
        textProductName?.text = productDesc
        image?.let {
            // Reloads when the URL differs from the view's originImageUrl, and also whenever the
            // URL is null.
            if (imageUrl == null || !imageUrl.equals(it.originImageUrl)) {
                it.useProductSizeTable = true
                it.setImageUrl(imageUrl)
            }
        }
        when (status) {
            ProductInfo.Status.SOLD -> {
                textStatusSold?.let {
                    // Only the sold label fades from alpha 0 to 1, and only when it was hidden, so
                    // rebinding a sold item does not restart the fade.
                    if (!UiUtils.visible(it)) {
                        it.alpha = 0f
                        UiUtils.show(it)
                        ObjectAnimator.ofFloat(it, "alpha", 1f).start()
                    }
                }
                UiUtils.hide(textStatusReserved)
                UiUtils.hide(textStatusRecomend)
            }
            ProductInfo.Status.RESERVED -> {
                UiUtils.show(textStatusReserved)
                UiUtils.hide(textStatusSold)
                UiUtils.hide(textStatusRecomend)
            }
            ProductInfo.Status.RECOMEND -> {
                UiUtils.show(textStatusRecomend)
                UiUtils.hide(textStatusSold)
                UiUtils.hide(textStatusReserved)
            }
            else -> {
                UiUtils.hide(textStatusRecomend)
                UiUtils.hide(textStatusReserved)
                UiUtils.hide(textStatusSold)
            }
        }
    }

    fun setAgeConfirmCallback(callback: AgeConfirmCallback?) {
        ageConfirmCallback = callback
    }

    fun setAgeRestrictionNeeded(state: ProductInfo.AgeConfirmState?) {
        this.state = state
    }

    open fun initViews() {
        // A lookup yields null when the layout lacks that id, and the safe calls in bindTo then
        // skip that view.
        image = findViewById<View>(R.id.product_image_preview) as WidthBasedImageView?
        regularPrice = findViewById<View>(R.id.text_price) as TextView?
        nortazoCardPrice = findViewById<View>(R.id.nortazo_card_price) as TextView?
        nortazoCardPriceIcon = findViewById<View>(R.id.nortazo_card_price_icon)
        regularPriceWithNortazoCard = findViewById<View>(R.id.regular_price_with_nortazo_card) as TextView?
        textProductName = findViewById<View>(R.id.product_name) as TextView?
        textStatusSold = findViewById(R.id.text_status_sold)
        textStatusReserved = findViewById(R.id.text_status_reserved)
        textStatusRecomend = findViewById(R.id.text_status_recomend)
    }

    /**
     * Always false for null, so a null item is bound every time.
     */
    fun isAlreadyBind(item: ProductInfo?): Boolean {
        return item != null && item == currentProductInfo
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Until this runs, every view reference is null and bindTo changes no views.
        initViews()
    }

    fun checkAgeConfirmData(): ProductInfo.AgeConfirmState {
        val db = TinyDB(context)
        // Example: with the flag true and a timestamp that isNDaysPassed does not report as 30
        // days old, the result is CONFIRM_ADULT. With the flag false and the same timestamp, it is
        // CONFIRM_NOT_ADULT. Once 30 days are reported, it is NOT_CONFIRMED whatever the flag
        // says. A missing timestamp is read as 0L.
        return if (db.getBoolean("age_restriction") && !DateTimeUtils.isNDaysPassed(db.getLong("age_restriction_last_update", 0L), 30)) {
            ProductInfo.AgeConfirmState.CONFIRM_ADULT
        } else if (!db.getBoolean("age_restriction") && !DateTimeUtils.isNDaysPassed(db.getLong("age_restriction_last_update", 0L), 30)) {
            ProductInfo.AgeConfirmState.CONFIRM_NOT_ADULT
        } else {
            ProductInfo.AgeConfirmState.NOT_CONFIRMED
        }
    }
}
