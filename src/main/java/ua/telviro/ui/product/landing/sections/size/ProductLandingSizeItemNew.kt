/*
 * Displays one size chip: a custom RelativeLayout whose child views are bound in onFinishInflate,
 * after which bindView fills the name and an optional count from a Size and copies the enabled
 * flag onto the chip and both labels.
 */
package ua.telviro.ui.product.landing.sections.size

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import ua.telviro.data.rest.entities.api2.product.sections.size.Size
import ua.telviro.databinding.ProductLandingHolderSizeNewBinding

class ProductLandingSizeItemNew: RelativeLayout {
    lateinit var binding: ProductLandingHolderSizeNewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)

    fun bindView(item: Size, isEnabled: Boolean){
        this.isEnabled = isEnabled
        binding.itemProductSizeName.apply {
            setEnabled(isEnabled)
            text = item.size
        }

        binding.itemProductSizeCount.apply {
            setEnabled(isEnabled)
            // the remaining count is shown only when stock is low
            if (item.stock in 1..3) {
                text = item.stock.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must be assigned here before any bindView call, because bindView reads the
        // lateinit binding.
        binding = ProductLandingHolderSizeNewBinding.bind(this)
    }
}
