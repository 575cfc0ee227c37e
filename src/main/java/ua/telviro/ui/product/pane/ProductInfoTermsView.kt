/*
 * Shows a product's terms as a vertical list of hints inside this LinearLayout. The view binding
 * is attached once inflation ends. setTerms then shows the pane and gives the hints to a new
 * adapter, unless the current adapter already holds an equal list.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.data.rest.entities.api2.Hint
import ua.telviro.databinding.TermsPaneBinding
import ua.telviro.ui.hint.ProductTermsHintAdapter
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.utils.DeviceUtils

class ProductInfoTermsView : LinearLayout {
    lateinit var binding: TermsPaneBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Binding needs the inflated children, so calling setTerms before inflation finishes fails on
     * the unset lateinit.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TermsPaneBinding.bind(this)
    }

    fun setTerms(termsHints: List<Hint>) {
        // An empty list changes nothing: visibility and any earlier rows stay as they were.
        if (!termsHints.isEmpty()) {
            setVisibility(VISIBLE)
            if (binding.termsRecyclerView.adapter != null) {
                val adapter = binding.termsRecyclerView
                    .adapter as ProductTermsHintAdapter
                // The lists are compared with List equality, so an equal list of hints skips
                // rebuilding the adapter and the layout manager.
                if (adapter.getSource() != null && adapter.getSource() == termsHints) {
                    return
                }
            }

            if (DeviceUtils.isTablet(context)) {
                binding.termsRecyclerView.setNestedScrollingEnabled(false)
            }
            val adapter: BindableRecyclerAdapter<Hint> = ProductTermsHintAdapter(context)
            binding.termsRecyclerView.setLayoutManager(LinearLayoutManager(context))
            binding.termsRecyclerView.setAdapter(adapter)
            adapter.replaceWith(termsHints)
        }
    }
}
