/*
 * A RelativeLayout row that shows one Size: its name and, only when stock is low, a stock count,
 * with both children following the row's enabled flag. The binding is created in onFinishInflate,
 * so bindView may only run on an instance inflated from XML; built through a constructor alone,
 * binding stays uninitialised and bindView throws.
 */
package ua.telviro.ui.product.landing.sections.size

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import ua.telviro.data.rest.entities.api2.product.sections.size.Size
import ua.telviro.databinding.ProductLandingHolderSizeBinding

class ProductLandingSizeItem : RelativeLayout {

    lateinit var binding: ProductLandingHolderSizeBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The name and count views get the enabled flag as well as the row, so their own
     * state-dependent styling follows it.
     */
    fun bindView(item: Size, position: Int, isEnabled: Boolean) {
        setEnabled(isEnabled)
        binding.itemProductSizeName.apply {
            this.isEnabled = isEnabled
            text = item.size
        }
        binding.itemProductSizeCount.apply {
            this.isEnabled = isEnabled
            // Only a small remaining stock (1..3) is shown to the user
            val itemStock = item.stock
            // Stock 3 shows "3", while stock 4 or 0 hides the count. GONE rather than INVISIBLE
            // lets the hidden count give up its space.
            if (itemStock < 4 && itemStock >= 1) {
                text = itemStock.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children exist only after inflation, so the binding cannot be created in a
        // constructor.
        binding = ProductLandingHolderSizeBinding.bind(this)
    }
}
