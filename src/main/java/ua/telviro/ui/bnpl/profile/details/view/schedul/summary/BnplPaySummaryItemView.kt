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

    fun bind(bnplSummaryTableItem: BnplSummaryTableItem) {
        binding?.run {
            // Only true makes the row bold; null or false leaves any bold style from a recycled
            // row in place.
            if(bnplSummaryTableItem.bold == true){
                bnplPaySummaryLabel.setTypeface(bnplPaySummaryLabel.typeface, Typeface.BOLD)
                bnplPaySummaryValue.setTypeface(bnplPaySummaryValue.typeface, Typeface.BOLD)
            }
            bnplPaySummaryLabel.text = bnplSummaryTableItem.label
            bnplPaySummaryValue.text = bnplSummaryTableItem.value

        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing on detach makes later bind calls no-ops until the next inflation.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplPaySummaryItemViewBinding.bind(this)
    }
}
