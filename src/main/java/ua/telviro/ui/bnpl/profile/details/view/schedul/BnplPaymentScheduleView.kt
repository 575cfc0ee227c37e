/*
 * Shows a BNPL item's summary table in a RecyclerView inside a LinearLayout inflated from XML.
 * onFinishInflate creates the view binding and sets the inflated flag. onDetachedFromWindow clears
 * the binding. setData binds it again when needed, then fills or clears the list.
 */
package ua.telviro.ui.bnpl.profile.details.view.schedul

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.databinding.BnplDetailsPaymentViewBinding
import ua.telviro.ui.bnpl.profile.details.view.schedul.summary.BnplPaySummaryAdapter

class BnplPaymentScheduleView : LinearLayout {

    /**
     * Null before inflation finishes and after the view is detached.
     */
    var binding: BnplDetailsPaymentViewBinding? = null

    /**
     * Stays false for a view built in code and never inflated, so setData never binds it.
     */
    private var inflated = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding is dropped on detach and bound again by the next setData call.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplDetailsPaymentViewBinding.bind(this)
        inflated = true
    }

    fun setData(
        bnplListItem: BnplListItem
    ) {
        // Rebinding happens only for an inflated view; otherwise binding stays null and the let
        // block below is skipped.
        if (binding == null && inflated) binding = BnplDetailsPaymentViewBinding.bind(this)
        binding?.let {
            // A null or empty summary table leaves the RecyclerView without an adapter.
            if (!bnplListItem.summaryTable.isNullOrEmpty()) {
                val adapter = BnplPaySummaryAdapter(bnplListItem.summaryTable)
                it.paymentSummaryTableRecyclerView.layoutManager = LinearLayoutManager(context)
                // Turning off nested scrolling leaves scrolling to the enclosing container.
                it.paymentSummaryTableRecyclerView.isNestedScrollingEnabled = false
                it.paymentSummaryTableRecyclerView.adapter = adapter
            } else {
                it.paymentSummaryTableRecyclerView.adapter = null
            }
        }
    }
}
