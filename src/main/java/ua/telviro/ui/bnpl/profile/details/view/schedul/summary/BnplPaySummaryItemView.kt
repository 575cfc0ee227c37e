/*
 * Shows one summary row as a label and a value, in bold or normal style. The view binding is made
 * when inflation finishes and cleared on detach. bind rebuilds it when it is next needed, so each
 * call works on either the kept binding or a freshly made one.
 */
package ua.telviro.ui.bnpl.profile.details.view.schedul.summary

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.RelativeLayout
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplSummaryTableItem
import ua.telviro.databinding.BnplPaySummaryItemViewBinding

class BnplPaySummaryItemView : RelativeLayout {

    private var binding: BnplPaySummaryItemViewBinding? = null

    constructor(
            context: Context,
    ) : super(context)

    /**
     * The style is set on every call, not only for bold items, because a recycled row may still
     * carry the bold style of an earlier item.
     */
    fun bind(bnplSummaryTableItem: BnplSummaryTableItem) {
        (binding ?: BnplPaySummaryItemViewBinding.bind(this).also { binding = it }).run {
            // Only true makes the row bold; null or false sets the normal style.
            if(bnplSummaryTableItem.bold == true){
                bnplPaySummaryLabel.setTypeface(bnplPaySummaryLabel.typeface, Typeface.BOLD)
                bnplPaySummaryValue.setTypeface(bnplPaySummaryValue.typeface, Typeface.BOLD)
            } else {
                // Typeface.create with NORMAL derives a non-bold face from the current typeface,
                // which removes a bold style set by an earlier bind.
                bnplPaySummaryLabel.typeface = Typeface.create(bnplPaySummaryLabel.typeface, Typeface.NORMAL)
                bnplPaySummaryValue.typeface = Typeface.create(bnplPaySummaryValue.typeface, Typeface.NORMAL)
            }
            bnplPaySummaryLabel.text = bnplSummaryTableItem.label
            bnplPaySummaryValue.text = bnplSummaryTableItem.value

        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared on detach; the next bind call binds the inflated children again.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplPaySummaryItemViewBinding.bind(this)
    }
}
