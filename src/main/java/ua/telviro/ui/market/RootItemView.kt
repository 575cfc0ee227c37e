/*
 * Shows one market root node as a tile with its name and icon. A click posts either a landing
 * event or a category-selection event. Activation follows bus events: a matching SelectCategory
 * activates the tile. A different selection only marks it for deactivation, which the next
 * NewMarketMenuV2 applies unless the tile's uuid is in that menu's breadcrumbs.
 */
package ua.telviro.ui.market

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.facilities.EventBus
import ua.telviro.ui.view.MKImageView

class RootItemView : LinearLayout {
    lateinit var imageView: MKImageView
    lateinit var titleTextView: TextView

    private var item: MarketNode? = null
    /**
     * Set when another category is selected and cleared when this one is selected or when the
     * deferred deactivation is applied.
     */
    private var needDeactivate = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun handleItemClick() {
        val item = item ?: return
        val landingId = item.landingId
        // A node that has a landing id opens its landing and never posts SelectCategory.
        if (landingId != null) {
            EventBus.postToUi(MarketFragment.ShowCategoryLanding(landingId, item.name))
        } else {
            EventBus.postToUi(MarketFragment.SelectCategory(item.uuid, item.url, true))
        }
    }

    private fun updateImage(imageUrl: String?) {
        val originImageUrl = imageView.originImageUrl
        // An unchanged non-null URL is not reloaded, while a null URL always resets the
        // placeholder.
        if (imageUrl != null && imageUrl == originImageUrl)
            return
        if (imageUrl == null)
            imageView.setImageResource(R.drawable.root_market_placeholder)
        else
            imageView.setImageUrl(imageUrl)
    }

    fun bindTo(item: MarketNode?) {
        // A null item leaves the previous binding and click listener in place.
        if (item == null) return

        this.item = item
        titleTextView.text = item.name

        updateImage(item.icon_android)

        // The listener reads this.item when clicked, so a rebound view posts for its latest node.
        setOnClickListener { handleItemClick() }
    }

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
        titleTextView = findViewById(R.id.item_title_text)
        imageView = findViewById(R.id.market_root_item_img)
        val imgViewer = imageView
        imgViewer.excludeTransparentWebpForOldDevicesJava = true
    }

    @Subscribe
    fun onNewMarketMenu(e: MarketFragment.NewMarketMenuV2) {
        val v = e.get() ?: return
        val breadcrumbs = v.breadcrumbs ?: return
        val item = item ?: return
        val uuid = item.uuid
        // A breadcrumb match activates the tile and returns without clearing needDeactivate.
        for (b in breadcrumbs) {
            if (b.uuid == uuid) {
                isActivated = true
                return
            }
        }

        if (needDeactivate) {
            needDeactivate = false
            isActivated = false
        }

    }

    @Subscribe
    fun onSelectCategory(e: MarketFragment.SelectCategory) {
        val s = e.get()
        // A selection with no uuid clears activation at once, without deferring.
        if (s == null) {
            isActivated = false
            return
        }

        val item = item ?: return
        if (item.uuid == s) {
            isActivated = true
            needDeactivate = false
        } else {
            needDeactivate = true
        }
    }
}
