package ua.telviro.ui.bnpl.profile.details.view.schedul

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.databinding.BnplDetailsPaymentViewBinding
import ua.telviro.ui.bnpl.profile.details.view.schedul.summary.BnplPaySummaryAdapter

class BnplPaymentScheduleView : LinearLayout {

    var binding: BnplDetailsPaymentViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the binding on detach makes later setData calls do nothing until the view is
        // inflated again.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplDetailsPaymentViewBinding.bind(this)
    }

    fun setData(
        bnplListItem: BnplListItem
    ) {
        binding?.let {
            // A null or empty summary table leaves the RecyclerView without an adapter or layout
            // manager.
            if (!bnplListItem.summaryTable.isNullOrEmpty()) {
                val adapter = BnplPaySummaryAdapter(bnplListItem.summaryTable)
                it.paymentSummaryTableRecyclerView.layoutManager = LinearLayoutManager(context)
                // Nested scrolling is off so the list scrolls with its parent instead of on its
                // own.
                it.paymentSummaryTableRecyclerView.isNestedScrollingEnabled = false
                it.paymentSummaryTableRecyclerView.adapter = adapter
            }
        }
    }
}
