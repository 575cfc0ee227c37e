/*
 * Displays one product size in a RelativeLayout and binds in the same way as ProductSizeItem.
 * Inflation caches the name and count views. bindView sets the enabled state and the size name,
 * and shows the count only for 1 to 3 items. position is not read.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.ui.tools.UiUtils

@StabilityInferred(parameters = 0)
class ProductSizeItemNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    private lateinit var countText: TextView
    private lateinit var nameText: TextView

    fun bindView(item: ProductInfo.Size, position: Int, isEnabled: Boolean) {
        // setEnabled does not pass down to child views, so each text view is enabled or disabled
        // separately below.
        setEnabled(isEnabled)
        nameText.isEnabled = isEnabled
        countText.isEnabled = isEnabled
        nameText.text = item.size

        val availableQuantity = item.availableQuantity
        // 1..<4 is the half-open range from 1 to 3, the same test as in ProductSizeItem. For
        // example, 3 shows "3" and 4 hides the count.
        if (availableQuantity in 1..<4) {
            countText.text = availableQuantity.toString()
            UiUtils.show(countText)
        } else {
            UiUtils.hide(countText)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        nameText = findViewById(R.id.item_product_size_name)
        countText = findViewById(R.id.item_product_size_count)
    }
}
