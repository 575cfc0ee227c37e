/*
 * Shows one basket line on checkout as a read-only row, reusing NewBasketProductItem's binding and
 * then overriding it. After inflation it looks up the child views into the inherited fields and
 * stops the product image from taking taps. Each bind fills the row through the parent, then shows
 * the sum block only above quantity one. It then hides the remove, wishlist, prolong and countdown
 * views and disables the quantity spinner.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.Spinner
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.ui.basket.NewBasketProductItem
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.view.MKImageView

@StabilityInferred(parameters = 0)
class CheckoutBasketProductItem : NewBasketProductItem {

    private lateinit var spinnerQuantity: Spinner
    private lateinit var removeBtn: View

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun createViewScope(): AppModule.Builder = ViewScope.viewScope(context)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // initViews must run first because the setup steps below read the fields it assigns, and
        // spinnerQuantity is lateinit, so reading it earlier throws.
        initViews()
        setupImageProduct()
        setupSpinnerQuantity()
    }

    private fun initViews() {
        imageProduct = findViewById<MKImageView>(R.id.image_product)
        countDownProduct = findViewById<CountDownLabel>(R.id.count_down_product)
        wishlistBtn = findViewById<TextView>(R.id.add_wishlist)
        prolongBtn = findViewById<TextView>(R.id.prolong_reserve)
        productQuantityLabel = findViewById<TextView>(R.id.text_quantity_label)
        spinnerQuantity = findViewById(R.id.spinner_quantity)
        textOldPrice = findViewById<TextView>(R.id.text_old_price)
        layoutSumma = findViewById(R.id.layout_summa)
        removeBtn = findViewById(R.id.remove)
    }

    private fun setupImageProduct() {
        imageProduct?.run {
            setOnClickListener(null)
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    private fun setupSpinnerQuantity() {
        spinnerQuantity.setBackgroundDrawable(null)
    }

    fun bind(basketItem: BasketItem, position: Int, listPosition: Int) {
        // The parent fills the row first, and every later step overwrites what it set, so moving
        // those steps above this call would let the parent's values show through.
        super.bind(basketItem, position, null, null, listPosition)
        // Example: quantityForView 1 hides layoutSumma, while 2 shows it.
        UiUtils.setVisible(basketItem.quantityForView > 1, layoutSumma)
        productQuantityLabel?.setText(R.string.quantity_basket_small)
        productQuantityLabel?.setTextColor(
            resources.getColor(R.color.charcoal_grey_54),
        )
        textOldPrice?.run {
            // Clears only the strike-through bit and keeps the other paint flags, so the old-price
            // label reads as plain text.
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            setText(R.string.price)
        }
        spinnerQuantity.run {
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
            isEnabled = false
        }
        UiUtils.show(textOldPrice)
        UiUtils.hide(removeBtn)
        UiUtils.hide(wishlistBtn)
        UiUtils.hide(countDownProduct)
        UiUtils.hide(prolongBtn)
    }
}
