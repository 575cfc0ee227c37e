/*
 * Renders one product row of the return confirmation list, either from a ProductReturn request
 * entry or directly from a ReturnProduct. The ProductReturn path looks up the product by basket
 * item id in the CreateProductReturnViewModel owned by the injected fragment, so it shares that
 * model with ReturnConfirmProductsView. Both paths fill image, name, size and price through
 * setProducts, then add quantity and reason. Injection happens in onFinishInflate, and binding is
 * rebuilt on every onBind because detaching clears it.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm.products

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.return_order.create.request.ProductReturn
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnProduct
import ua.telviro.databinding.ReturnConfirmProductItemViewBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.orders.product_returns.ViewScope
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnViewModel

class ReturnConfirmProductViewItem : LinearLayout {

    /**
     * Nullable because onDetachedFromWindow drops it; every write goes through binding?.let, so a
     * detached row ignores updates until the next onBind.
     */
    var binding: ReturnConfirmProductItemViewBinding? = null

    @Inject
    lateinit var mFragment: WeakReference<BaseFragment>

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private fun setProducts(productInfo: ReturnProduct) {
        binding?.let { binding ->
            productInfo.image.let {
                // The image request is set only for a non-null, non-empty URL; the 16 passed to
                // RoundedCorners is the corner radius in pixels.
                if (it.isNullOrEmpty().not()) {
                    binding.productImage.setRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(16)))
                    binding.productImage.useProductSizeTable = true
                    binding.productImage.setImageUrl(productInfo.image)
                }
            }
            binding.productNameTextView.text = productInfo.name

            // Visibility is set in both branches because rows are recycled, so a row that showed a
            // size must hide it for a product without one.
            if (productInfo.size != null) {
                binding.productSizeTextView.visibility = View.VISIBLE
                binding.productSizeTextView.text = resources.getString(R.string.return_size, productInfo.size)
            } else {
                binding.productSizeTextView.visibility = View.GONE
            }

            binding.productPriceTextView.text =
                resources.getString(
                    R.string.return_price,
                    productInfo.price?.toInt()
                )
        }
    }

    fun onBind(productReturn: ProductReturn) {
        binding = ReturnConfirmProductItemViewBinding.bind(this)
        // Using the fragment as owner returns its existing model instance; the referenced fragment
        // must still be alive when this is first read, since a cleared reference fails the cast.
        val viewModel by lazy {
            ViewModelProvider(mFragment.get() as ViewModelStoreOwner)[CreateProductReturnViewModel::class]
        }
        // When the basket item is not found, the row's text is cleared and nothing else is
        // updated.
        val orderInfo =
            viewModel
                .getProductById(
                    productReturn
                        .basketitem_id
                ) ?: run {
                    // Clearing matters because the row may be recycled and would otherwise keep
                    // the previous product's text.
                    binding?.let {
                        it.productNameTextView.text = ""
                        it.productSizeTextView.visibility = View.GONE
                        it.productPriceTextView.text = ""
                        it.productCountTextView.text = ""
                        it.reasonTextView.text = ""
                    }
                    return
                }
        setProducts(orderInfo)
        binding?.let {
            it.productCountTextView.text =
                resources.getString(
                    R.string.return_quantity,
                    productReturn.quantity
                )
            it.reasonTextView.text =
                resources.getString(
                    R.string.return_reason_,
                    productReturn.reason?.reason_text
                )
        }
    }

    /**
     * Used when the ReturnProduct already carries quantity and reason, so no view-model lookup and
     * no injected fragment are needed.
     */
    fun onBind(productInfo: ReturnProduct) {
        binding = ReturnConfirmProductItemViewBinding.bind(this)
        setProducts(productInfo)
        binding?.let {
            it.productCountTextView.text =
                resources.getString(
                    R.string.return_quantity,
                    productInfo.quantity
                )
            it.reasonTextView.text =
                resources.getString(
                    R.string.return_reason_,
                    productInfo.reason?.reason_text
                )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs only after inflation, so mFragment is available to onBind but not from the
        // constructors.
        ViewScope.viewScope(context).inject(this)
    }

}
