/*
 * A product-terms hint row: it binds its generated view binding to itself, then copies label, icon
 * and left line into the fields HintItem shares. Styling recolors only the label text.
 */
package ua.telviro.ui.hint

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ua.telviro.databinding.ProductTermsHintItemBinding

/**
 * ua.telviro.ui.hint.ProductTermHintItem
 * Хинт условий товара.
 */
class ProductTermHintItem : HintItem {

    /**
     * Assigned only in createBinding; initViews reads it, so createBinding must run first or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var productTermsHintItemBinding: ProductTermsHintItemBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun createBinding() {
        productTermsHintItemBinding = ProductTermsHintItemBinding.bind(this)
    }

    override fun initViews() {
        hintLabel = productTermsHintItemBinding.hintLabel
        hintIcon = productTermsHintItemBinding.hintIcon
        // The left line is filled here as well, so the product_terms layout must contain a
        // hintLeftLine child.
        hintLeftLine = productTermsHintItemBinding.hintLeftLine
    }

    /**
     * textColor is a color resource id that is resolved through this view's context before it is
     * applied.
     */
    override fun setHintStyle(textColor: Int, backgroundColor: Int) {
        hintLabel.setTextColor(ContextCompat.getColor(context, textColor))
    }
}
