/*
 * Draws one payment schedule row, with a step number, sum, date and status line, from either a
 * tranche item (bind) or a layout list item (bindSplit). The view binding is made when inflation
 * finishes and dropped on detach. requireBinding rebuilds it on the next bind, so both bind
 * methods go through it and do nothing while the view has no children.
 */
package ua.telviro.ui.bnpl.profile.details.view.schedul.dates

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplLayoutListItem
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplTranchesTableItem
import ua.telviro.databinding.BnplPayDateViewBinding
import ua.telviro.utils.ResourcesUtils.getColor

class BnplPayScheduleItemView : ConstraintLayout {

    private var binding: BnplPayDateViewBinding? = null

    /**
     * A view built with this constructor has no children, so requireBinding returns null and both
     * bind methods leave it unchanged. Layout inflation uses the AttributeSet constructor below.
     */
    constructor(
            context: Context,
    ) : super(context)

    fun bind(bnplTranchesTableItem: BnplTranchesTableItem) {
        requireBinding()?.run {
            paymentStep.text = bnplTranchesTableItem.idx.toString()
            paymentSum.text = bnplTranchesTableItem.label
            paymentDate.text = bnplTranchesTableItem.value
            // The item's idx decides this, not the adapter position: for items with idx 1, 2 and
            // 3, only the first row hides the line.
            statusLine.visibility = if (bnplTranchesTableItem.idx == 1) View.GONE else View.VISIBLE
            // A null color or an unlisted name leaves the row's current colors as is, so a
            // recycled row can keep the text, line or late background colors of an earlier item.
            paymentDoneImage.visibility = View.GONE
            // Together with hiding the done image above, this restores the default visibility
            // before the when, so a row that showed a done item before shows its number again.
            paymentStep.visibility = View.VISIBLE
            // The and with the inverted flag clears only the strike-through bit and keeps all
            // other paint flags.
            paymentSum.paintFlags = paymentSum.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            when (bnplTranchesTableItem.color?.name) {
                // A done item shows the done image in place of the step number and colors the
                // status line as active.
                BNPL_DONE -> {
                    paymentDoneImage.visibility = View.VISIBLE
                    paymentStep.visibility = View.GONE
                    paymentStep.setTextColor(getColor(context, R.color.bnpl_date_done_text_color))
                    statusLine.setBackgroundColor(getColor(context, R.color.bnpl_line_next_active_color))
                }
                BNPL_LATE -> {
                    // A late item keeps its number but gets the late background and text color.
                    ViewCompat.setBackground(paymentStep, ResourcesCompat.getDrawable(resources, R.drawable.bnpl_progress_late_bg, null))
                    paymentStep.setTextColor(getColor(context, R.color.bnpl_date_late_cicrle_color))
                    statusLine.setBackgroundColor(getColor(context, R.color.bnpl_line_next_active_color))
                }
                // The flag is cleared above for every item and added back only for cancelled
                // ones.
                BNPL_CANCELED -> paymentSum.paintFlags = paymentSum.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    /**
     * Fills the row from a layout list item, using uah as the sum and date as the date, with the
     * date always in the split color. Only the item with idx 1 gets the done background and the
     * active text color on its step number.
     */
    fun bindSplit(bnplTranchesTableItem: BnplLayoutListItem){
        requireBinding()?.run {

            paymentStep.text = bnplTranchesTableItem.idx.toString()
            paymentSum.text = bnplTranchesTableItem.uah
            paymentDate.text = bnplTranchesTableItem.date
            paymentDate.setTextColor(getColor(context, R.color.bnpl_date_split_text_color))
            if(bnplTranchesTableItem.idx == 1) {
                statusLine.visibility = View.GONE
                ViewCompat.setBackground(paymentStep, ResourcesCompat.getDrawable(resources, R.drawable.bnpl_progress_done_bg, null))
                paymentStep.setTextColor(getColor(context, R.color.bnpl_line_next_active_color))
            } else statusLine.visibility = View.VISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Binding is dropped on detach; bind and bindSplit recreate it from the existing children.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplPayDateViewBinding.bind(this)
    }

    /**
     * Binds only when children exist, so a view with no inflated layout returns null instead of
     * failing to bind.
     */
    private fun requireBinding(): BnplPayDateViewBinding? {
        if (binding == null && childCount > 0) binding = BnplPayDateViewBinding.bind(this)
        return binding
    }

    companion object {
        private const val BNPL_DONE = "BNPL_DONE"
        private const val BNPL_LATE = "BNPL_LATE"
        private const val BNPL_CANCELED= "BNPL_CANCELED"
    }
}
