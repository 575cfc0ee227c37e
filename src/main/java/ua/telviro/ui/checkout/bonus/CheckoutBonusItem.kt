/*
 * Shows one discount row: its label, or empty text when the label is null, and its value with a
 * minus sign before it and the R.string.hrn text after it.
 */
package ua.telviro.ui.checkout.bonus

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.CheckoutRequest
import ua.telviro.databinding.CheckoutBonusItemBinding

class CheckoutBonusItem : ConstraintLayout {

    lateinit var binding: CheckoutBonusItemBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun bind(discount: CheckoutRequest.Discounts) {
        binding.discountName.text = discount.label.orEmpty()
        // A value of 50 appears as "-50 " followed by the R.string.hrn text.
        binding.discountValue.text = "-${discount.value} ${context.getString(R.string.hrn)}"
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bind reads this binding, so it works only after the view has finished inflating.
        binding = CheckoutBonusItemBinding.bind(this)
    }
}
