/*
 * Shows a product's colour choices as a horizontal list, with an optional title and label. The
 * view comes only from layout XML. onFinishInflate binds the child views and injects the host and
 * deep-link dependencies. The landing screen later calls onBindSection with the section data,
 * which fills a new adapter and sets the title text.
 */
package ua.telviro.ui.product.landing.sections.color

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.color.ColorProductItem
import ua.telviro.data.rest.entities.api2.product.sections.color.ProductLandingSectionColor
import ua.telviro.databinding.ProductLandingSectionColorBinding
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.utils.extentions.addItemDecorationFromDrawableHorizontal

class ProductSectionViewColor : LinearLayout, BindProductLandingSection<ProductLandingSectionColor> {

    lateinit var binding: ProductLandingSectionColorBinding

    @Inject
    lateinit var hostProvider: HostProvider
    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    /**
     * Only the XML inflation constructors exist, so the view is created from a layout, and that is
     * what makes onFinishInflate run.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding and injection happen here because child views exist only after inflation;
        // binding, hostProvider and mDeepLinkDispatcher are unset until then.
        binding = ProductLandingSectionColorBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewColor")
    }

    override fun onBindSection(section: ProductLandingSectionColor, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        val recyclerView = binding.colorLandingRecyclerView
        val context = recyclerView.context
        val adapter: BindableRecyclerAdapter<ColorProductItem> = ProductSectionColorAdapter(context, productId)
        // HORIZONTAL is the constant inherited from LinearLayout, which has the same value
        // LinearLayoutManager uses for horizontal orientation.
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecorationFromDrawableHorizontal(context, R.drawable.recycler_view_divider_8dp_transparent_horizontal)
        recyclerView.adapter = adapter
        adapter.replaceWith(section.items)
        // A null or empty title leaves both text views as they were. With title "Colour" and label
        // "Red", the title reads "Colour: " and the value view shows "Red". Without a label, the
        // value view is hidden and the title gets no colon.
        if (section.title?.isNotEmpty() == true) {
            val title = section.title
            var colorTitle = title
            if (section.label.isNullOrEmpty() == false) {
                colorTitle += ": "
                binding.colorValue.text = section.label
                binding.colorValue.visibility = View.VISIBLE
            } else {
                binding.colorValue.visibility = View.GONE
            }
            binding.colorTitle.text = colorTitle
        }
    }
}
