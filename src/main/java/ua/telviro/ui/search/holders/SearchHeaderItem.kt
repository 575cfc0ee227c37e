/*
 * Header row for search results that shows a label and, when the header supplies button text, a
 * button. The view binding is created in onFinishInflate, so bind only works after inflation.
 */
package ua.telviro.ui.search.holders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ua.telviro.data.rest.entities.api2.search.SuggestHeader
import ua.telviro.databinding.SearchHolderItemHeaderBinding
import ua.telviro.ui.tools.UiUtils

class SearchHeaderItem : ConstraintLayout {
    /**
     * Set in onFinishInflate; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: SearchHolderItemHeaderBinding


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(suggestHeader: SuggestHeader) {
        binding.searchHeaderLabel.setText(suggestHeader.label)
        // Shows the button only when buttonText is set; otherwise hides it.
        if (suggestHeader.buttonText != null) {
            binding.searchHeaderButton.setText(suggestHeader.buttonText)
            UiUtils.show(binding.searchHeaderButton)
        } else {
            // GONE rather than invisible, so a header without a button leaves no empty space for
            // it.
            binding.searchHeaderButton.visibility = View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SearchHolderItemHeaderBinding.bind(this)
    }
}
