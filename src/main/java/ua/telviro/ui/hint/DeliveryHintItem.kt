/*
 * A delivery hint row: it binds its generated view binding to itself, copies the label and icon
 * into HintItem's shared fields, and recolors only the label text when styled.
 */
package ua.telviro.ui.hint

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ua.telviro.databinding.DeliveryHintItemBinding

/**
 * ua.telviro.ui.hint.DeliveryHintItem
 * Хинт доставки.
 */
class DeliveryHintItem : HintItem {

    /**
     * Assigned in createBinding; initViews reads it, so createBinding has to run first or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deliveryHintItemBinding: DeliveryHintItemBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun createBinding() {
        deliveryHintItemBinding = DeliveryHintItemBinding.bind(this)
    }

    override fun initViews() {
        hintLabel = deliveryHintItemBinding.hintLabel
        hintIcon = deliveryHintItemBinding.hintIcon
    }

    /**
     * textColor is a color resource id; ContextCompat turns it into a color value using this
     * view's context.
     */
    override fun setHintStyle(textColor: Int, backgroundColor: Int) {
        hintLabel.setTextColor(ContextCompat.getColor(context, textColor))
    }
}
