/*
 * Custom vertical section that shows a product's advantages as a flowing grid of items in a
 * RecyclerView, or removes itself when there are none. onFinishInflate creates the lateinit view
 * binding, so it has to run before onBindSection touches the list. onBindSection either hides the
 * view and notifies the removal listener, or gives the list a fresh flexbox layout manager and an
 * adapter over the items.
 */
package ua.telviro.ui.product.landing.sections.advantages

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.bank.EmptyListHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ua.telviro.data.rest.entities.api2.product.sections.advantages.ProductLandingSectionAdvantages
import ua.telviro.databinding.ProductLandingHolderAdvantagesBinding
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.summary.advantages.ProductAdvantagesAdapter

@StabilityInferred(parameters = 0)
class ProductSectionViewAdvantages : LinearLayout,
    BindProductLandingSection<ProductLandingSectionAdvantages> {

    // todo подумать как можно вынести в базовый класс ProductSectionView
    lateinit var binding: ProductLandingHolderAdvantagesBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflation has already added the layout's children at this point, so the binding can find
        // the recycler view inside this view.
        binding = ProductLandingHolderAdvantagesBinding.bind(this)
    }

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewAdvantages")
    }

    override fun onBindSection(
        advantageItem: ProductLandingSectionAdvantages,
        position: Int,
        productId: String,
        iRemoveViewListener: IRemoveViewListener
    ) {
        // Null and empty lists are treated alike, and the early return leaves the recycler view
        // without an adapter.
        if (advantageItem.items.isNullOrEmpty()) {
            visibility = View.GONE
            iRemoveViewListener.remove()
            return
        }
        // items is read again here, so the elvis keeps the argument non-null even though the check
        // above has already returned on null or empty.
        val adapter = ProductAdvantagesAdapter(advantageItem.items ?: EmptyListHolder)
        val layoutManager = FlexboxLayoutManager(context)
        // ROW lays the advantage items out in rows from the start edge rather than in a single
        // column.
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.advantagesRecyclerView.layoutManager = layoutManager
        // With nested scrolling off, the list does not scroll on its own, and the enclosing
        // scrolling parent handles the gestures.
        binding.advantagesRecyclerView.isNestedScrollingEnabled = false
        binding.advantagesRecyclerView.adapter = adapter
    }
}
