/*
 * A basket hint row: it binds its generated view binding to itself, copies the label and icon into
 * the fields HintItem shares, and recolors only the label text when styled.
 */
package ua.telviro.ui.hint

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ua.telviro.databinding.BasketHintItemBinding

/**
 * ua.telviro.ui.hint.BasketHintItem
 * Хинт на корзине.
 */
class BasketHintItem : HintItem {

    /**
     * Assigned only in createBinding; initViews reads it, so createBinding must run first or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var bindingBasketHintItem: BasketHintItemBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun createBinding() {
        bindingBasketHintItem = BasketHintItemBinding.bind(this)
    }

    override fun initViews() {
        hintLabel = bindingBasketHintItem.hintLabel
        hintIcon = bindingBasketHintItem.hintIcon
    }

    /**
     * textColor is a color resource id, resolved to a color through this view's context before it
     * is applied.
     */
    override fun setHintStyle(textColor: Int, backgroundColor: Int) {
        hintLabel.setTextColor(ContextCompat.getColor(context, textColor))
    }
}
