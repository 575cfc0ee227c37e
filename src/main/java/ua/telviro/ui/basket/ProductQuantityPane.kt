/*
 * Lets the user pick a basket item's quantity from a spinner listing 1..N, where N is capped by
 * stock and purchase limit. init inflates the spinner layout and builds the adapter from styled
 * attributes. onFinishInflate hooks up the selection listener. setBasketItem fills the adapter and
 * preselects the current quantity. A selection writes editQuantity on the item and posts
 * ApplyChanges, except for the programmatic selection that dontNeedNotify suppresses. While the
 * pane is attached, stock events for the same product resize the list.
 */
package ua.telviro.ui.basket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatSpinner
import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.otto.Subscribe

import kotlin.math.min

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.websocket.ProductStockUpdateEvent
import ua.telviro.facilities.EventBus

@StabilityInferred(parameters = 0)
open class ProductQuantityPane : RelativeLayout {

    open var spinnerQuantity: AppCompatSpinner? = null

    var adapter: QuantitySpinnerAdapter? = null

    var mBasketItem: BasketItem? = null

    /**
     * setBasketItem sets this flag before its own setSelection, so the callback that selection
     * triggers does not post ApplyChanges; onQuantitySelected clears it.
     */
    var dontNeedNotify = false

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Adds the quantity already in the basket to the remaining stock, then caps the sum at the
     * limit. For example, stock 3, basket quantity 2 and limit 4 give min(5, 4) = 4. A missing
     * basket item counts as 0.
     */
    private fun getQuantity(stock: Int, limit: Int): Int {
        return min(stock + (mBasketItem?.quantity ?: 0), limit)
    }

    private fun initViews() {
        spinnerQuantity = findViewById(R.id.spinner_quantity)
        spinnerQuantity?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The adapter position maps to a quantity through getItem, so position 0 means 1.
                onQuantitySelected(position)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    open fun getDefaultOptionQuantityItemLayoutId(): Int {
        return R.layout.option_quantity
    }

    open fun getDefaultOptionQuantityListItemLayoutId(): Int {
        return R.layout.option_quantity_list_item
    }

    open fun getDefaultQuantitySpinnerLayoutId(): Int {
        return R.layout.basket_product_quantity_pane
    }

    fun init(attrs: AttributeSet?) {
        // Indices 2, 0 and 1 each fall back to an open getter, so subclasses can change the
        // default layouts. init runs from the constructor, before onFinishInflate.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProductQuantityPane, 0, 0)
        // spinner layout
        inflate(
            context,
            a.getResourceId(
                2,
                getDefaultQuantitySpinnerLayoutId(),
            ),
            this,
        )
        // item layout
        adapter = QuantitySpinnerAdapter(
            context,
            a.getResourceId(
                0,
                getDefaultOptionQuantityItemLayoutId(),
            ),
        )
        // drop-down item layout
        adapter?.setDropDownViewResource(
            a.getResourceId(
                1,
                getDefaultOptionQuantityListItemLayoutId(),
            ),
        )
        // Recycled only after all three resource ids have been read.
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        if (isInEditMode) {
            return
        }
        // The listener is not attached in the layout editor.
        initViews()
    }

    fun onQuantitySelected(position: Int) {
        val currentQuantity = mBasketItem?.quantityForView
        // editQuantity is written only when the picked quantity differs from the displayed one.
        if (currentQuantity != adapter?.getItem(position)) {
            mBasketItem?.editQuantity = adapter?.getItem(position) ?: 0
        }
        if (dontNeedNotify) {
            dontNeedNotify = false
        } else {
            EventBus.post(ApplyChanges())
        }
    }

    @Subscribe
    open fun onUpdateProductStockEvent(updateProductStockEvent: ProductStockUpdateEvent) {
        val basketItem = mBasketItem ?: return
        val productInfo = basketItem.mProductInfo ?: return
        if (productInfo.key == updateProductStockEvent.get().id) {
            productInfo.updateStock(updateProductStockEvent.get().stock)
            var stockListUpdated = false
            // A null stock list counts as empty, which leads to the fallback below.
            for (stockObj in updateProductStockEvent.get().stock ?: emptyList()) {
                if (stockObj.bpi == basketItem.bpi) {
                    stockListUpdated = true
                    val size = productInfo.getSizeByBpi(basketItem.bpi)
                    val newMaxQuantity = size?.let {
                        getQuantity(stockObj.stock, it.limit)
                    } ?: basketItem.quantity
                    adapter?.setAvailableQuantity(newMaxQuantity)
                }
            }
            // With no matching entry, the list shrinks to 1..current quantity.
            if (!stockListUpdated) {
                adapter?.setAvailableQuantity(basketItem.quantity)
            }
            adapter?.notifyDataSetChanged()
        }
    }

    fun setBasketItem(basketItem: BasketItem) {
        // Identity, not equality, decides the skip, so an equal but distinct item is bound again.
        if (mBasketItem === basketItem) {
            return
        }
        mBasketItem = basketItem

        val basketItemWatcher = ArrayList<Any?>()
        basketItemWatcher.add(basketItem.uuid)

        var size: ProductInfo.Size? = null
        val productInfo = basketItem.mProductInfo
        if (productInfo != null) {
            size = productInfo.getSizeByBpi(basketItem.bpi)
        }

        // Without product info or a size, the list offers only 1..current quantity. For example,
        // size stock 0, limit 10 and quantity 2 give 2.
        val availableQuantity = when (size) {
            null -> basketItem.quantity
            else -> getQuantity(size.stock, size.limit)
        }
        adapter?.setAvailableQuantity(availableQuantity)
        spinnerQuantity?.adapter = adapter
        dontNeedNotify = true
        adapter?.let {
            // The list is 1-based, so the position is looked up through the adapter instead of
            // being computed from the quantity.
            spinnerQuantity?.setSelection(it.getPosition(basketItem.quantityForView), false)
        }
        spinnerQuantity?.isClickable = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        spinnerQuantity?.isEnabled = enabled
    }

    /**
     * A marker event that carries no data; subscribers react to its type alone.
     */
    @StabilityInferred(parameters = 1)
    class ApplyChanges

    @StabilityInferred(parameters = 1)
    class QuantitySpinnerAdapter(context: Context, layoutId: Int) : ArrayAdapter<Int>(context, layoutId) {

        fun setAvailableQuantity(quantity: Int) {
            // Clears and refills with 1..quantity, so 3 gives [1, 2, 3]. Zero or a negative value
            // leaves the list empty, because the range is empty.
            clear()
            for (i in 1..quantity) {
                add(i)
            }
        }
    }
}
