/*
 * A recycled row view that shows one returnable product and mirrors the user's choices into the
 * fragment's CreateProductReturnViewModel. onFinishInflate injects the fragment reference. Each
 * onBind creates the binding and restores check state, reason and quantity from the model's
 * availableProductsReturn entry with the same basketitem_id. It then installs listeners that write
 * back through setProductChecked, setProductReason and setProductQuantity. The private reason
 * picker is reached only through the companion's invokeAction.
 */
package ua.telviro.ui.orders.product_returns.create.view.products

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bank.CloseChatPreviewListener
import com.bank.CloseErrorAction
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnProduct
import ua.telviro.databinding.ReturnProductItemViewBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.orders.product_returns.ViewScope
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnViewModel

/**
 * Row of the return products list: the product, a check box to choose it for return, the
 * quantity to return and the return reason. Choices are written to the shared return view model.
 */
class ReturnProductViewItem : LinearLayout {

    /**
     * Null until the first onBind and again after detach; selectReason rebuilds it when needed.
     */
    var binding: ReturnProductItemViewBinding? = null

    @Inject
    lateinit var mFragment: WeakReference<BaseFragment>

    /**
     * Product of the last onBind; selectReason does nothing while it is null.
     */
    private var returnProduct: ReturnProduct? = null

    /**
     * The layout's own reason text, captured on the first bind because later binds overwrite the
     * text view; shown when the product has no reason yet.
     */
    private var defaultReasonText: CharSequence? = null

    /**
     * Lazy because mFragment is injected only in onFinishInflate, so first use must come after
     * injection and while the fragment is still referenced.
     */
    private val viewModel: CreateProductReturnViewModel by lazy {
        ViewModelProvider(mFragment.get() as ViewModelStoreOwner)[CreateProductReturnViewModel::class]
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun onBind(product: ReturnProduct) {
        returnProduct = product
        val binding = ReturnProductItemViewBinding.bind(this)
        this.binding = binding
        // Null for a product the model does not hold yet, which binds as unchecked, with the
        // default reason and quantity 1.
        val productReturn = viewModel.availableProductsReturn.value?.firstOrNull { it.basketitem_id == product.basketitem_id }

        // The image is loaded only for a non-empty url, with its corners rounded by 16.
        if (product.image.isNullOrEmpty().not()) {
            binding.productImage.setRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(16)))
            binding.productImage.useProductSizeTable = true
            binding.productImage.setImageUrl(product.image)
        }
        binding.productName.text = product.name
        if (product.size != null) {
            binding.productSize.visibility = View.VISIBLE
            binding.productSize.text = resources.getString(R.string.return_size, product.size)
        } else {
            binding.productSize.visibility = View.GONE
        }
        // toInt drops the fraction of the price; a null price is passed to the format as null.
        binding.productPrice.text = resources.getString(R.string.return_price, product.price?.toInt())

        val isChecked = productReturn?.isChecked == true
        // Clearing the listener first stops the restored value from calling setProductChecked
        // again for this product.
        binding.selectProductCheckbox.setOnCheckedChangeListener(null)
        binding.selectProductCheckbox.isChecked = isChecked
        binding.selectProductCheckbox.setOnCheckedChangeListener { _, checked ->
            viewModel.setProductChecked(product, checked)
            // The reason selector is visible only while the product is checked.
            binding.selectReason.visibility = if (checked) View.VISIBLE else View.GONE
        }
        binding.selectProductCheckboxContainer.setOnClickListener(CloseChatPreviewListener(binding, 9))
        binding.selectReason.visibility = if (isChecked) View.VISIBLE else View.GONE

        if (defaultReasonText == null) defaultReasonText = binding.reasonTextView.text
        // The model's reason comes first, then the layout's default, then an empty string.
        binding.reasonTextView.text = productReturn?.reason?.reason_text ?: defaultReasonText ?: ""
        val onReasonClick = CloseErrorAction(this, 18)
        binding.selectReason.setOnClickListener { onReasonClick() }

        // Quantities 1..available_return_quantity (at least 1).
        val maxQuantity = (product.available_return_quantity ?: product.quantity).coerceAtLeast(1)
        val quantities = (1..maxQuantity).toList()
        binding.productCount.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, quantities).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.productCount.onItemSelectedListener = null
        // The index is the saved quantity minus one, clamped to the list: a saved 5 with three
        // choices selects index 2, and a saved 0 selects index 0.
        binding.productCount.setSelection(((productReturn?.quantity ?: 1) - 1).coerceIn(0, quantities.size - 1), false)
        binding.productCount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes quantities, so position 0 stores quantity 1.
                viewModel.setProductQuantity(product, quantities[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Lets the user pick the return reason of this row from the order's return reasons.
     */
    private fun selectReason() {
        val product = returnProduct ?: return
        // Without reasons from the model no dialog is shown.
        val reasons = viewModel.getReturnOptionsReasons().orEmpty()
        if (reasons.isEmpty()) return
        AlertDialog.Builder(context)
            .setItems(reasons.map { it.reason_text }.toTypedArray()) { dialog, which ->
                val reason = reasons[which]
                // The model is updated before the text; if the row was detached meanwhile, the
                // text view is reached through a new binding.
                viewModel.setProductReason(product, reason)
                (binding ?: ReturnProductItemViewBinding.bind(this).also { binding = it }).reasonTextView.text = reason.reason_text
                dialog.dismiss()
            }
            .show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // onBind or selectReason creates the binding again when it is needed.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection happens after inflation; the binding is created in onBind.
        ViewScope.viewScope(context).inject(this)
    }

    companion object {
        /**
         * A tap anywhere on the check box container toggles the check box.
         */
        @JvmStatic
        fun handleItemClick(binding: ReturnProductItemViewBinding, view: View) {
            binding.selectProductCheckbox.toggle()
        }

        @JvmStatic
        fun invokeAction(item: ReturnProductViewItem) {
            // Lets callers outside the class open the private reason picker.
            item.selectReason()
        }
    }
}
