/*
 * Shows the list of products chosen for return on the confirmation screen. onFinishInflate binds
 * the layout, injects the fragment reference and then calls initView. initView configures the
 * RecyclerView and observes availableProductsReturn on the fragment's lifecycle, and each non-null
 * emission reloads the adapter from viewModel.getProductsReturn(). The order matters because
 * initView reads both binding and mFragment.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm.products

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.databinding.ReturnConfirmProductsViewBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.orders.product_returns.ViewScope
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnViewModel

open class ReturnConfirmProductsView : FrameLayout {

    var binding: ReturnConfirmProductsViewBinding? = null

    @Inject
    lateinit  var mFragment: WeakReference<BaseFragment>

    /**
     * Created on first access from the fragment's ViewModelStore, so it is the same instance the
     * rows use to resolve basket items.
     */
    val viewModel: CreateProductReturnViewModel by lazy {
        ViewModelProvider(mFragment.get() as ViewModelStoreOwner)[CreateProductReturnViewModel::class]
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private fun initView() {
        binding?.let {
            it.returnConfirmTitleView.title.text = context.getString(R.string.products_for_return)
            it.returnConfirmTitleView.root.hideDivider()
            val adapter = ReturnConfirmProductsAdapter(context)
            binding?.returnConfirmProductsRecyclerView?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                // Nested scrolling is off so the list moves with its enclosing scrolling parent.
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = adapter
            }
            mFragment.get()?.let { fragment ->
                viewModel.availableProductsReturn.observe(fragment) { list ->
                    list?.let {
                        // The emitted list only triggers the reload; rows come from
                        // getProductsReturn, not from the observed value.
                        val productReturnList = viewModel.getProductsReturn()
                        adapter.replaceWith(productReturnList)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ReturnConfirmProductsViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
        initView()
    }
}
