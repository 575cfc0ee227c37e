/*
 * A checkout hint row that binds its view binding to itself and fills four HintItem fields:
 * first-item separator, label, icon and left line. With no setHintStyle override, it keeps
 * HintItem's styling.
 */
package ua.telviro.ui.hint

import android.content.Context
import android.util.AttributeSet
import ua.telviro.databinding.CheckoutHintItemBinding

/**
 * ua.telviro.ui.hint.CheckoutHintItem
 * Хинт при оформлении заказа.
 */
class CheckoutHintItem : HintItem {

    lateinit var checkoutHintItemBinding: CheckoutHintItemBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * bind(this) looks up child views by id under this view, so the layout must contain every
     * child the binding requires.
     */
    override fun createBinding() {
        checkoutHintItemBinding = CheckoutHintItemBinding.bind(this)
    }

    override fun initViews() {
        firstItemSeparator = checkoutHintItemBinding.firstItemSeparator
        hintLabel = checkoutHintItemBinding.hintLabel
        hintIcon = checkoutHintItemBinding.hintIcon
        hintLeftLine = checkoutHintItemBinding.hintLeftLine
    }
}
