/*
 * Shows an order's returnable products and, below them, the section of products that cannot be
 * returned. Both come from the return options LiveData of the fragment's
 * CreateProductReturnViewModel. onFinishInflate binds the layout, injects the fragment reference
 * and then wires a RecyclerView whose rows are ReturnProductViewItem views. Each options update
 * retitles the header, replaces the rows and shows or hides the non-returnable block.
 */
package ua.telviro.ui.orders.product_returns.create.view.products

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnProduct
import ua.telviro.databinding.ReturnProductsViewV2Binding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.orders.product_returns.ViewScope
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnViewModel
import ua.telviro.ui.tools.BindableRecyclerAdapter

/**
 * First step of a product return: the order's returnable products (one [ReturnProductViewItem]
 * each) and the section of products that cannot be returned, fed from the shared return view model.
 */
open class ReturnProductsView : FrameLayout {

    companion object {
        const val TAG = "ReturnProductsView"
    }

    /**
     * Set in onFinishInflate and cleared on detach; the observer reads it again, so updates that
     * arrive after detach are dropped.
     */
    var binding: ReturnProductsViewV2Binding? = null

    @Inject
    lateinit var mFragment: WeakReference<BaseFragment>

    /**
     * Needs mFragment injected first, so first use must come after inject in onFinishInflate.
     */
    val viewModel: CreateProductReturnViewModel by lazy {
        ViewModelProvider(mFragment.get() as ViewModelStoreOwner)[CreateProductReturnViewModel::class]
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private fun initView() {
        binding?.let {
            // Rows are inflated from return_product_item_view, whose root must be a
            // ReturnProductViewItem for the cast in bindView.
            val adapter = object : BindableRecyclerAdapter<ReturnProduct>(context, R.layout.return_product_item_view) {
                override fun bindView(item: ReturnProduct, position: Int, view: View) {
                    (view as ReturnProductViewItem).onBind(item)
                }
            }
            it.returnProductsRecyclerView.layoutManager = LinearLayoutManager(context)
            // The list scrolls inside its parent, not on its own.
            it.returnProductsRecyclerView.isNestedScrollingEnabled = false
            it.returnProductsRecyclerView.adapter = adapter
            // Observation is tied to the fragment's lifecycle and ends with it. If the fragment
            // reference is already cleared, nothing is observed and the list stays empty.
            mFragment.get()?.let { fragment ->
                viewModel.getReturnOptionsData().observe(fragment) { options ->
                    options ?: return@observe
                    // Null options were skipped above; a binding cleared by detach drops the
                    // update too.
                    binding?.let { binding ->
                        options.return_section?.let { section ->
                            binding.returnHeaderView.returnTitle.text = section.title
                        }
                        // A null return_products empties the list.
                        adapter.replaceWith(options.return_products.orEmpty())
                        val notVisible = options.return_products_not_visible_section
                        // The non-returnable block is visible only when its section is present,
                        // and its root view binds itself from that section.
                        if (notVisible != null) {
                            binding.returnProductsNonReturnable.root.visibility = View.VISIBLE
                            binding.returnProductsNonReturnable.root.onBind(notVisible)
                        } else {
                            binding.returnProductsNonReturnable.root.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // onFinishInflate is the only place that creates the binding, so after detach the observer
        // updates nothing.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bind, then inject, then initView: initView reads both the binding and mFragment.
        binding = ReturnProductsViewV2Binding.bind(this)
        ViewScope.viewScope(context).inject(this)
        initView()
    }
}
