/*
 * A ProductQuantityPane variant that supplies its own spinner reference and the updated layouts
 * for the spinner, its selected item and its dropdown items. All quantity behaviour stays in the
 * parent.
 */
package ua.telviro.ui.basket.update

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.ui.basket.ProductQuantityPane

class ProductQuantityPaneUpdated @JvmOverloads constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : ProductQuantityPane(context, attrs, defStyleAttr) {

    /**
     * This lookup runs in the subclass initialiser, after the parent constructor has finished. It
     * finds the spinner only if the parent has inflated it by then, and otherwise stays null.
     */
    override var spinnerQuantity: AppCompatSpinner? = findViewById<AppCompatSpinner>(R.id.spinner_quantity)

    override fun getDefaultOptionQuantityItemLayoutId(): Int =
        R.layout.option_quantity_updated
    override fun getDefaultOptionQuantityListItemLayoutId(): Int =
        R.layout.option_quantity_list_item_updated
    override fun getDefaultQuantitySpinnerLayoutId(): Int =
        R.layout.basket_product_quantity_pane_updated

    // Re-declared with @Subscribe so the event bus delivers the event to this class
    @Subscribe
    override fun onUpdateProductStockEvent(event: ProductStockUpdateEvent) {
        super.onUpdateProductStockEvent(event)
    }

}
