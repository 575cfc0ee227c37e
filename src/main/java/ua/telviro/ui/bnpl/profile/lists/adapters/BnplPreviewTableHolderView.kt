/*
 * Draws one label and value row of the preview table. An item whose color is named BNPL_LATE gets
 * the late color on both texts, and every other item gets the separate title and value colors.
 * binding is filled in onFinishInflate, so bind does nothing on a view that was not inflated.
 */
package ua.telviro.ui.bnpl.profile.lists.adapters

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplPreviewTableItem
import ua.telviro.databinding.BnplPreviewTableHolderViewBinding

class BnplPreviewTableHolderView : ConstraintLayout {

    /**
     * Stays null until onFinishInflate runs, and until then bind returns without changing
     * anything.
     */
    private var binding: BnplPreviewTableHolderViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    fun bind(bnplPreviewTableItem: BnplPreviewTableItem) {
        binding?.run {
            // A null color, or any other name, counts as not late. Example: BNPL_LATE gives
            // bnpl_late to both title and value, and anything else gives bnpl_preview_table_title
            // and bnpl_preview_table_value_color.
            val isLate = bnplPreviewTableItem.color?.name == "BNPL_LATE"
            val titleColorRes =
                if (isLate) R.color.bnpl_late else R.color.bnpl_preview_table_title
            val valueColorRes =
                if (isLate) R.color.bnpl_late else R.color.bnpl_preview_table_value_color

            // Both colors are set on every bind so a recycled row does not keep the late color
            // from an earlier item.
            bnplPreviewTableTitle.setTextColor(ContextCompat.getColor(context, titleColorRes))
            bnplPreviewTableValue.setTextColor(ContextCompat.getColor(context, valueColorRes))

            // The label and value are shown as given, with no formatting.
            bnplPreviewTableTitle.text = (bnplPreviewTableItem.label)
            bnplPreviewTableValue.text = (bnplPreviewTableItem.value)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Looks up the child views once, after the XML children have been added.
        binding = BnplPreviewTableHolderViewBinding.bind(this)
    }
}
