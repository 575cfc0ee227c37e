/*
 * A hint row view that fills the HintItem label and icon slots from its view binding and colors
 * only the label text.
 */
package ua.telviro.ui.product.landing.sections.delivery.full.hint

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ua.telviro.databinding.DeliveryInfoHintItemBinding
import ua.telviro.ui.hint.HintItem

class DeliveryInfoHintItem : HintItem {

    lateinit var deliveryInfoHintItemBinding: DeliveryInfoHintItemBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Must run before initViews, which reads this lateinit binding; otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    override fun createBinding() {
        deliveryInfoHintItemBinding = DeliveryInfoHintItemBinding.bind(this)
    }

    override fun initViews() {
        hintLabel = deliveryInfoHintItemBinding.hintLabel
        hintIcon = deliveryInfoHintItemBinding.hintIcon
    }

    // Only the text color is applied; the background color is ignored here.
    override fun setHintStyle(textColor: Int, backgroundColor: Int) {
        // textColor is a color resource id, resolved to a color value through the view's context.
        hintLabel.setTextColor(ContextCompat.getColor(context, textColor))
    }
}
