/*
 * Shows a message in an empty state for a warehouse search, with its text view bound once the view
 * has been inflated from XML. Callers either set a plain message or a query that is formatted into
 * a string resource.
 */
package ua.telviro.ui.address.offices.search

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import ua.telviro.R
import ua.telviro.databinding.WarehouseEmptyStateViewBinding

class WarehouseEmptyStateView : LinearLayout {
    private lateinit var binding: WarehouseEmptyStateViewBinding
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The binding only exists after inflation, so calling setMessage or setQuery before this point
     * throws UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WarehouseEmptyStateViewBinding.bind(this)
    }

    fun setMessage(message: String) {
        // The 20sp size stays set, so a later setQuery call also shows its text at 20sp.
        binding.emptyAddressDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
        binding.emptyAddressDescription.text = message
    }

    fun setQuery(query: String) {
        binding.emptyAddressDescription.text =
            resources.getString(R.string.empty_market_product_list_no_search, query)
    }
}
