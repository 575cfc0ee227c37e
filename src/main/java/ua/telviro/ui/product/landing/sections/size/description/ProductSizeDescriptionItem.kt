/*
 * A FrameLayout row that shows one Detail as "label: value". The text takes the Detail's color
 * string when isValidColor accepts it. onFinishInflate binds the layout and saves the text view's
 * original colours, and bind relies on both, so bind must only run on an inflated view.
 */
package ua.telviro.ui.product.landing.sections.size.description

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.data.rest.entities.api2.product.sections.size.Detail
import ua.telviro.databinding.ProductLandingHolderSizeDescriptionBinding
import ua.telviro.utils.isValidColor

class ProductSizeDescriptionItem : FrameLayout {


    lateinit var binding: ProductLandingHolderSizeDescriptionBinding

    private lateinit var defaultTextColors: ColorStateList

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    @SuppressLint("SetTextI18n")
    fun bind(description: Detail) {

        val descriptionTextView = binding.sizeDescriptionTextView

        // The colour is only set when valid; otherwise the default colour from the layout is restored.
        if (isValidColor(description.color)) {
            descriptionTextView.setTextColor(Color.parseColor(description.color))
        } else {
            descriptionTextView.setTextColor(defaultTextColors)
        }

        descriptionTextView.text = "${description.label}: ${description.value}"
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingHolderSizeDescriptionBinding.bind(this)
        // The colours are captured before any bind. A recycled row may still carry a colour from
        // an earlier Detail, and restoring this saved ColorStateList undoes it.
        defaultTextColors = binding.sizeDescriptionTextView.textColors
    }
}
