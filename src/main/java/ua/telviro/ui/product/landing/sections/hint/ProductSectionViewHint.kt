/*
 * Shows a landing-page section of LandingHint rows in a vertical RecyclerView. onBindSection
 * passes non-empty items to setTerms, or else hides the section and asks the listener to remove
 * it. setTerms returns early when the attached adapter already holds an equal list; otherwise it
 * attaches a fresh ProductSectionHintAdapter and fills it. onFinishInflate must run first, since
 * it creates the binding and performs the injection.
 */
package ua.telviro.ui.product.landing.sections.hint

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.product.sections.hint.LandingHint
import ua.telviro.data.rest.entities.api2.product.sections.hint.ProductLandingSectionHint
import ua.telviro.databinding.ProductLandingSectionHintBinding
import ua.telviro.R
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

class ProductSectionViewHint : LinearLayout, BindProductLandingSection<ProductLandingSectionHint> {

    lateinit var binding: ProductLandingSectionHintBinding

    @Inject
    lateinit var restApi: RestApi

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun setTerms(hints: List<LandingHint>?) {
        if (!hints.isNullOrEmpty()) {
            // Made visible again here, since an earlier bind with no items sets the section to
            // GONE.
            visibility = View.VISIBLE

            val productLandingHintRecyclerView = binding.productLandingHintRecyclerView
            // The comparison uses list equality, so a new list with the same hints in the same
            // order also skips rebuilding the adapter.
            if (binding.productLandingHintRecyclerView != null && productLandingHintRecyclerView.adapter != null && (productLandingHintRecyclerView.adapter as ProductSectionHintAdapter).getSource() != null && (productLandingHintRecyclerView.adapter as ProductSectionHintAdapter).getSource() == hints) {
                return
            }
            if (DeviceUtils.isTablet(productLandingHintRecyclerView.context)) {
                productLandingHintRecyclerView.isNestedScrollingEnabled = false
            }
            // A new adapter replaces the old one each time the list differs, rather than the
            // existing adapter being updated in place.
            val adapter: BindableRecyclerAdapter<LandingHint> =
                ProductSectionHintAdapter(productLandingHintRecyclerView.context)
            productLandingHintRecyclerView.layoutManager = LinearLayoutManager(productLandingHintRecyclerView.context)
            productLandingHintRecyclerView.isNestedScrollingEnabled = false
            productLandingHintRecyclerView.adapter = adapter
            // The divider decoration is added only once, so spacing stays the same on rebinds
            // with a new list.
            if (productLandingHintRecyclerView.itemDecorationCount == 0) {
                productLandingHintRecyclerView.addItemDecorationFromDrawable(
                    productLandingHintRecyclerView.context,
                    R.drawable.recycler_view_divider_2dp
                )
            }
            // Items are handed over only after the layout manager and adapter are attached.
            adapter.replaceWith(hints)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingSectionHintBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * Only logs; the section does no extra work when it becomes visible.
     */
    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewHint")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindSection(
        section: ProductLandingSectionHint,
        position: Int,
        productId: String,
        iRemoveViewListener: IRemoveViewListener
    ) {
        // A null or empty list never reaches setTerms, which would leave the previous rows
        // showing. Instead the section hides itself and is removed through the listener.
        if (!section.items.isNullOrEmpty()) {
            setTerms(section.items)
        } else {
            this.visibility = View.GONE
            iRemoveViewListener.remove()
        }
    }
}
