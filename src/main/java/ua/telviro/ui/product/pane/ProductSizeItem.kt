/*
 * Displays one product size as a row. After inflation it caches the name and count text views.
 * bindView enables or disables the row and both texts, sets the size name, and shows the available
 * count only when it is from 1 to 3. position is not read.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.ui.tools.UiUtils

@StabilityInferred(parameters = 0)
class ProductSizeItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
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
        // For example, a quantity of 2 shows "2", while 0 or 4 hides the count.
        if (availableQuantity >= 1 && availableQuantity < 4) {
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
