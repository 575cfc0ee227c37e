/*
 * Draws one row of the list: a progress circle, the first product's image, a nested table of label
 * and value rows, and a click area that opens the item's details. binding and the nested table
 * adapter are set up in onFinishInflate, so bind only works on a view inflated from XML, as
 * BnplListAdapter does. One BnplPreviewTableAdapter is created for each row view and reused each
 * time the row is bound to another item.
 */
package ua.telviro.ui.bnpl.profile.lists.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.databinding.BnplListtItemHolderViewBinding
import ua.telviro.ui.bnpl.profile.details.BnplDetailsFragment
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

class BnplListItemHolderView : FrameLayout {

    /**
     * Set only in onFinishInflate, so calling bind on a view that was not inflated throws.
     */
    lateinit var binding: BnplListtItemHolderViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    fun bind(bnplListItem: BnplListItem) {
        binding.run {

            bnplProgress.setProgress(bnplListItem.pageCircleSegments)

            // Visibility and image flags are set on every bind because the row view is recycled
            // across items.
            productImage.visibility = View.VISIBLE
            productImage.useProductSizeTable = true
            productImage.useCircleView = true
            // Uses the first product only. A null or empty product list passes null.
            productImage.setImageUrl(bnplListItem.bnplOrderProducts?.firstOrNull()?.product_image)

            // A null previewTable hides the nested table, so rows from the item previously bound
            // to this recycled view are not shown.
            bnplSummaryRecyclerView.visibility =
                if (bnplListItem.previewTable == null) View.GONE else View.VISIBLE
            // The cast relies on the adapter that onFinishInflate installed.
            bnplListItem.previewTable?.let { list ->
                (bnplSummaryRecyclerView.adapter as BnplPreviewTableAdapter).updateList(list)
            }

            // The listener is replaced on every bind, so a click opens the item currently bound
            // rather than an earlier one.
            bnplClickView.setOnClickListener { BnplDetailsFragment.show(context, bnplListItem) }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplListtItemHolderViewBinding.bind(this)

        val adapter = BnplPreviewTableAdapter()

        with(binding.bnplSummaryRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Adds an item decoration built from the divider drawable resource between table rows.
            addItemDecorationFromDrawable(
                context,
                R.drawable.recycler_view_divider_8dp_transparent
            )
            // Nested scrolling is off so the inner table does not take part in the outer list's
            // scrolling.
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
    }
}
