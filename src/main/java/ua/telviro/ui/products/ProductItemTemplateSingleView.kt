/*
 * A product list cell that, beyond what BaseProductItemView binds, shows the brand name, the
 * product's second image, an optional struck-through old price and a background color. initViews
 * looks up the extra views, any of which may be absent, so every use is null-safe. bindTo
 * delegates to the base class, then fills or clears these views, depending on whether an item is
 * present.
 */
package ua.telviro.ui.products

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.bank.CollectionUtils2
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.WidthBasedImageView

class ProductItemTemplateSingleView : BaseProductItemView {

    private var brandName: TextView? = null
    private var textOldPrice: TextView? = null
    private var textOldPriceCurrency: TextView? = null
    private var image2: WidthBasedImageView? = null
    private var background: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    /**
     * Adds strike-through to the old price by OR-ing the flag, so the existing paint flags are
     * kept.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (textOldPrice != null) {
            textOldPrice!!.paintFlags = textOldPrice!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    override fun setCustomBackgroundColor(color: Int) {
        background?.setBackgroundColor(color)
    }

    /**
     * The superclass lookups run first; these views are specific to this layout.
     */
    override fun initViews() {
        super.initViews()
        brandName = findViewById<View>(R.id.brand_name) as TextView?
        textOldPrice = findViewById<View>(R.id.text_old_price) as TextView?
        textOldPriceCurrency = findViewById<View>(R.id.text_old_price_currency) as TextView?
        image2 = findViewById<View>(R.id.product_image_preview_second) as WidthBasedImageView?
        background = findViewById(R.id.background)
    }

    override fun bindTo(
        item: ProductInfo?,
        id: String?,
        position: Int,
        isAuthorized: Boolean
    ) {
        // Binding the same item again does nothing.
        if (isAlreadyBind(item)) return

        // This is read before super.bindTo, so the null-item branch below compares against the
        // previously bound product.
        val productId = this.productId
        super.bindTo(item, id, position, isAuthorized)

        if (item != null) {
            val images = item.images
            // second image of the product, if there is one
            val imageUrl = if (images != null) CollectionUtils2.getOrNull(1, images) else null
            // A new URL is loaded only when it differs from the current one. A null URL is always
            // passed on.
            if (imageUrl == null || imageUrl != image2?.originImageUrl) {
                image2?.setImageUrl(imageUrl)
            }

            brandName?.text = item.name
            // The old price shows only when it is higher than the current price. For example, 120
            // against 100 displays "120"; toInt truncates, so 99.9 shows as "99".
            if (item.oldPrice > item.currentPrice) {
                textOldPrice?.text = item.oldPrice.toInt().toString()
                UiUtils.show(textOldPriceCurrency)
                UiUtils.show(textOldPrice)
            } else {
                textOldPrice?.text = null
                UiUtils.hide(textOldPriceCurrency)
                UiUtils.hide(textOldPrice)
            }
        } else {
            // The second image is reset only when a different product id was bound before.
            if (productId != null && productId != id) {
                image2?.resetImage()
            }
            brandName?.text = null
            textOldPrice?.text = null
            UiUtils.hide(textOldPriceCurrency)
            UiUtils.hide(textOldPrice)
        }
    }

    /**
     * This has the same effect as setCustomBackgroundColor and does nothing if the background view
     * is absent.
     */
    fun setBackground(color: Int) {
        background?.setBackgroundColor(color)
    }

} //ProductItemTemplateSingleView
