/*
 * Styles a card-shaped product label from a ProductLabel: the text gets a capitalized first
 * letter, and colors come from the brandBook when present, otherwise from the label's own bgColor.
 * The inflated background is kept in onFinishInflate so a later label can restore it after an
 * earlier one cleared it.
 */
package ua.telviro.ui.products.views

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import ua.telviro.data.rest.entities.api2.product.list.ProductLabel
import ua.telviro.databinding.NewItemProductLabelBinding
import ua.telviro.utils.extentions.capitalizeFirst
import ua.telviro.utils.isValidColor

class ProductInfoLabelView : CardView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    lateinit var labelBinding: NewItemProductLabelBinding

    private var defaultBackground: Drawable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        defaultBackground = background
        labelBinding = NewItemProductLabelBinding.bind(this)
    }

    fun setLabelInfo(productLabel: ProductLabel) = with(labelBinding) {
        productLabelText.text = productLabel.label.capitalizeFirst()

        productLabel.brandBook?.let {
            // Invalid color strings are skipped, so that property keeps the color of whatever
            // label was bound before.
            if (isValidColor(it.bgColor)) {
                setCardBackgroundColor(Color.parseColor(it.bgColor))
            }
            if (isValidColor(it.color)) {
                productLabelText.setTextColor(Color.parseColor(it.color))
            }
        } ?: kotlin.run {
            if (isValidColor(productLabel.bgColor)) {
                // Restores the saved background that an earlier label without a valid bgColor
                // cleared, before tinting it.
                if (root.background == null) root.background = defaultBackground
                // BlendModeColorFilter exists only from API 29; older versions use the PorterDuff
                // form of the same SRC_ATOP tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    root.background.colorFilter =
                        BlendModeColorFilter(
                            Color.parseColor(productLabel.bgColor),
                            BlendMode.SRC_ATOP
                        )
                } else {
                    root.background.setColorFilter(
                        Color.parseColor(productLabel.bgColor),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            } else {
                // Without a valid bgColor the label loses its background entirely.
                root.background = null
            }
        }
    }
}
