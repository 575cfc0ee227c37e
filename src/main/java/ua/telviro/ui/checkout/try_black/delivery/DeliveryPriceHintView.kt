/*
 * A FrameLayout row that shows one CostsHint price string, tinted with the hint's color when
 * isValidColor accepts it. Its binding is created in onFinishInflate, so bind works only on an
 * instance inflated from XML.
 */
package ua.telviro.ui.checkout.try_black.delivery

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CostsHint
import ua.telviro.databinding.DeliveryPriceHintViewBinding
import ua.telviro.utils.isValidColor

class DeliveryPriceHintView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Set in onFinishInflate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeliveryPriceHintViewBinding

    fun bind(costsHint: CostsHint) {
        // A color that fails isValidColor is skipped, which also keeps Color.parseColor from
        // throwing; the current text color then stays unchanged.
        if (isValidColor(costsHint.textColor)) {
            binding.priceHintTextView.setTextColor(Color.parseColor(costsHint.textColor))
        }
        binding.priceHintTextView.setText(costsHint.priceStr)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = DeliveryPriceHintViewBinding.bind(this)
    }
}
