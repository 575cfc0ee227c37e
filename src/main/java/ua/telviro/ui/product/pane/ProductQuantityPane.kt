/*
 * Provides a spinner for picking an order quantity. The init block inflates the layout during
 * construction, so the spinner exists by the time onFinishInflate looks it up and injects
 * BuyController from the view scope. The spinner holds the adapter only while the pane is attached
 * to a window. setProductDetails passes the product's minStock and this adapter to BuyController,
 * and setAvailableQuantity refills the adapter with choices.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.ViewScope

@StabilityInferred(parameters = 0)
class ProductQuantityPane @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    @Inject
    lateinit var buyController: BuyController

    private lateinit var spinnerQuantity: Spinner
    /**
     * This adapter is created once per pane and kept across detach and reattach, so its items
     * persist while the spinner has no adapter.
     */
    private val adapter: QuantitySpinnerAdapter = QuantitySpinnerAdapter(context).apply {
        setDropDownViewResource(R.layout.option_quantity_list_item)
    }

    init {
        inflate(context, R.layout.product_quantity_pane, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        spinnerQuantity.adapter = adapter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching clears the spinner's adapter. The next onAttachedToWindow sets the same
        // adapter again.
        spinnerQuantity.adapter = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        spinnerQuantity = findViewById(R.id.spinner_quantity)
        spinnerQuantity.isClickable = true

        // If no view scope is found for the context, injection is skipped and buyController stays
        // uninitialized, so setProductDetails would then throw.
        ViewScope.viewScope(context)?.inject(this)
    }

    fun setProductDetails(productDetails: ProductInfo) {
        this.buyController.setQuantityView(productDetails.minStock, this.adapter)
    }

    @StabilityInferred(parameters = 1)
    class QuantitySpinnerAdapter(context: Context) : ArrayAdapter<Int?>(
        context.applicationContext,
        R.layout.option_quantity
    ) {
        fun setAvailableQuantity(quantity: Int) {
            clear()
            // For example, a quantity of 3 gives the items 1, 2 and 3. A quantity of zero or less
            // gives an empty range, which leaves the list empty.
            addAll((1 .. quantity).toList())
        }
    }
}
