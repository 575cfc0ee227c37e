/*
 * Renders one part of a split payment as a row with a date, an amount and a status mark. The row
 * at position 0 gets active colors and an active status drawable. Other rows get the colors and
 * background the layout had when inflated, captured in onFinishInflate, so a recycled view does
 * not keep the highlight. bind uses the lateinit binding, so it may only run after inflation has
 * finished.
 */
package ua.telviro.ui.product.landing.sections.summary.bnpl

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.summary.BnplSplit
import ua.telviro.databinding.ProductLandingHolderBnplPartBinding
import ua.telviro.utils.ResourcesUtils

class ProductBnplPayPartView : LinearLayout {
    lateinit var binding: ProductLandingHolderBnplPartBinding
    /**
     * Null until onFinishInflate runs; while null, bind skips resetting that color.
     */
    private var defaultValueTextColors: ColorStateList? = null
    private var defaultDateTextColors: ColorStateList? = null
    private var defaultStatusBackground: Drawable? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(bnplSplit: BnplSplit?, position: Int) {
        // A null split returns before touching any view, so the row keeps whatever it showed
        // before.
        bnplSplit ?: return
        with(binding) {
            bnplPartDateTextView.text = bnplSplit.dateText.orEmpty()
            bnplPartValueTextView.text = bnplSplit.uahText.orEmpty()

            // The first part is the one paid now, so it is highlighted
            if (position == 0) {
                bnplPartValueTextView.setTextColor(ResourcesUtils.getColor(context, R.color.product_cashback_color_active))
                bnplPartDateTextView.setTextColor(ResourcesUtils.getColor(context, R.color.cashback_text_color))
                bnplPartStatus.setBackgroundResource(R.drawable.bnpl_product_pay_part_status_active)
            } else {
                defaultValueTextColors?.let { bnplPartValueTextView.setTextColor(it) }
                defaultDateTextColors?.let { bnplPartDateTextView.setTextColor(it) }
                bnplPartStatus.background = defaultStatusBackground
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Defaults are read right after binding and before any bind call restyles these views.
        binding = ProductLandingHolderBnplPartBinding.bind(this)
        defaultValueTextColors = binding.bnplPartValueTextView.textColors
        defaultDateTextColors = binding.bnplPartDateTextView.textColors
        defaultStatusBackground = binding.bnplPartStatus.background
    }
}
