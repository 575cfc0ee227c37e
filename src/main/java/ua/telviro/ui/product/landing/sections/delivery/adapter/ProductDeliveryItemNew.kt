/*
 * Row view for one delivery option. Its binding is created in onFinishInflate, so bind works only
 * after the view has been inflated from XML. On each bind it sets the icon and chooses the price
 * text, striking it through when an old price exists. It applies the shared minimum width to the
 * name. It can also show a hint whose link text opens BlackInfoFragment, with a separator dot
 * shown only when both the hint and the price are visible.
 */
package ua.telviro.ui.product.landing.sections.delivery.adapter

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3
import ua.telviro.databinding.ProductLandingHolderDeliveryNewBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.utils.makeLinksColor

class ProductDeliveryItemNew : LinearLayout {
    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var authController: AuthController

    /**
     * Lateinit, so touching it before onFinishInflate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductLandingHolderDeliveryNewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    fun bind(deliveryInfoItemV3: DeliveryInfoItemV3, minWidth: Int) {
        deliveryInfoItemV3.icon?.png?.let {
            if (it.isNotEmpty()) {
                binding.deliveryIcon.setImageUrl(deliveryInfoItemV3.icon?.png)
            }
        }

        // When showHint is true, oldPrice wins over price. For example, oldPrice "100" and price
        // "50" show "100". Without a hint, only price is used.
        val priceText: String?
        if (deliveryInfoItemV3.showHint == true) {
            if (!deliveryInfoItemV3.oldPrice.isNullOrEmpty()) {
                priceText = deliveryInfoItemV3.oldPrice
            } else if (!deliveryInfoItemV3.price.isNullOrEmpty()) {
                priceText = deliveryInfoItemV3.price
            } else {
                priceText = null
            }
        } else if (!deliveryInfoItemV3.price.isNullOrEmpty()) {
            priceText = deliveryInfoItemV3.price
        } else {
            priceText = null
        }

        // A null choice leaves the previous text in place.
        priceText?.let {
            binding.deliveryPriceNew.text = it
        }

        // Strike-through depends only on oldPrice, not showHint. The else branch masks out just
        // that flag and keeps the other paint flags.
        if (!deliveryInfoItemV3.oldPrice.isNullOrEmpty()) {
            binding.deliveryPriceNew.paintFlags =
                binding.deliveryPriceNew.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.deliveryPriceNew.paintFlags = binding.deliveryPriceNew.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        if (!deliveryInfoItemV3.name.isNullOrEmpty()) {
            // A minWidth of 0 means nothing was measured, so the view's own minimum is left
            // unchanged.
            if (minWidth > 0) {
                binding.deliveryName.minWidth = minWidth
            }
            binding.deliveryName.text = deliveryInfoItemV3.name
        }

        // Hint and dot are hidden first so the view starts from a known state and only the branch
        // below can show them.
        binding.deliveryInfoHint.visibility = GONE
        binding.deliveryPriceDot.visibility = GONE
        if (deliveryInfoItemV3.showHint == true) {
            // hintLink "A" and hintSubtext "B" give "A B". Subtext alone gives " B", with a
            // leading space.
            var visibleText = ""
            if (!deliveryInfoItemV3.hintLink.isNullOrEmpty()) {
                visibleText += deliveryInfoItemV3.hintLink
            }
            if (!deliveryInfoItemV3.hintSubtext.isNullOrEmpty()) {
                visibleText += " ${deliveryInfoItemV3.hintSubtext}"
            }

            if (visibleText.isNotEmpty()) {
                binding.deliveryInfoHint.text = visibleText
                binding.deliveryInfoHint.visibility = VISIBLE
                if (!deliveryInfoItemV3.hintLink.isNullOrEmpty()) {
                    // Passes the hintLink text paired with a click listener that opens
                    // BlackInfoFragment, plus the link color.
                    binding.deliveryInfoHint.makeLinksColor(
                        ContextCompat.getColor(context, R.color.landing_product_card_delivery_black_link_color),
                        false,
                        deliveryInfoItemV3.hintLink to View.OnClickListener {
                            BlackInfoFragment.show(context)
                        }
                    )
                }
            }

            // The price view's visibility is never changed here, so the dot follows the hint's
            // state.
            if (binding.deliveryInfoHint.isVisible && binding.deliveryPriceNew.isVisible) {
                binding.deliveryPriceDot.visibility = VISIBLE
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingHolderDeliveryNewBinding.bind(this)
    }
}
