/*
 * Shows checkout summary rows in a RecyclerView. Each row's layout depends on its rowId and on
 * whether the Nortazo card is the selected payment. getItemViewType maps each row to a type
 * constant, onCreateViewHolder inflates the matching layout into a typed holder, and
 * onBindViewHolder binds the row through that holder. The list and the selection flag are both
 * fixed at construction.
 */
package ua.telviro.ui.checkout.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.freebank.checkout.ConfirmationSummaryBlockItem
import ua.telviro.data.rest.entities.api2.freebank.checkout.RowId

/**
 * Binds a list of [ConfirmationSummaryBlockItem] to the different view types.
 */
class CheckoutSummaryAdapter(
    val summaryList: List<ConfirmationSummaryBlockItem>,
    val isNortazoCardSelected: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = summaryList.size

    /**
     * KASTACARD rows pick their layout by whether the Nortazo card is the selected payment; any
     * other row id falls to TYPE_NONE.
     */
    override fun getItemViewType(position: Int) = when (summaryList[position].rowId) {
        RowId.TOTAL_PAYMENT -> TYPE_TOTAL_PAYMENT
        // Example: with isNortazoCardSelected true, a list of KASTACARD then TOTAL_PAYMENT gives
        // types 2 and 0; with it false, the same list gives types 1 and 0.
        RowId.KASTACARD -> if (isNortazoCardSelected)
            TYPE_KASTACARD_NORTAZO_CARD_SELECTED
        else
            TYPE_KASTACARD
        else -> TYPE_NONE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch follows the holder class made in onCreateViewHolder, not the view type, so
        // rows of TYPE_NONE bind through the total payment branch.
        when (holder) {
            is SummaryTotalPaymentItemViewHolder -> {
                // The separator on the total row appears only when the Nortazo card is selected and
                // a KASTACARD row is actually in the list.
                val showSeparator =
                    isNortazoCardSelected && summaryList.any { it.rowId == RowId.KASTACARD }
                // The any scan walks the whole list each time a total row binds, so a KASTACARD
                // row anywhere in the list counts, whether it comes before or after this row.
                holder.view.bind(
                    summaryList[position],
                    showSeparator,
                )
            }
            is SummaryNortazoCardItemViewHolder -> holder.view.bind(
                summaryList[position]
            )

            is SummaryNortazoCardSelectedItemViewHolder -> holder.view.bind(
                summaryList[position]
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Each cast needs the layout's root to be the named view class; otherwise creating the
        // holder throws ClassCastException.
        return when (viewType) {
            TYPE_TOTAL_PAYMENT -> {
                val view =
                    inflater.inflate(R.layout.checkout_summary_total_payment_item_view, parent, false)
                SummaryTotalPaymentItemViewHolder(view as SummaryTotalPaymentItemView)
            }

            TYPE_KASTACARD -> {
                val view =
                    inflater.inflate(R.layout.checkout_summary_kastacard_item_view, parent, false)
                SummaryNortazoCardItemViewHolder(view as SummaryNortazoCardItemView)
            }

            TYPE_KASTACARD_NORTAZO_CARD_SELECTED -> {
                val view =
                    inflater.inflate(R.layout.checkout_summary_kastacard_selected_item_view, parent, false)
                SummaryNortazoCardSelectedItemViewHolder(view as SummaryNortazoCardSelectedItemView)
            }

            else -> {
                // TYPE_NONE and any other unknown type fall back to the total payment layout, so
                // rows with an unlisted rowId look like total rows.
                val view =
                    inflater.inflate(R.layout.checkout_summary_total_payment_item_view, parent, false)
                SummaryTotalPaymentItemViewHolder(view as SummaryTotalPaymentItemView)
            }
        }
    }

    @StabilityInferred(parameters = 0)
    class SummaryTotalPaymentItemViewHolder(val view: SummaryTotalPaymentItemView) : RecyclerView.ViewHolder(view)

    @StabilityInferred(parameters = 0)
    class SummaryNortazoCardItemViewHolder(val view: SummaryNortazoCardItemView) : RecyclerView.ViewHolder(view)

    @StabilityInferred(parameters = 0)
    class SummaryNortazoCardSelectedItemViewHolder(val view: SummaryNortazoCardSelectedItemView) : RecyclerView.ViewHolder(view)

    /**
     * getItemViewType and onCreateViewHolder both compare against these values, so the values must
     * stay distinct. TYPE_NONE has no case of its own and reaches the else branch.
     */
    companion object {
        var TYPE_TOTAL_PAYMENT = 0
        var TYPE_KASTACARD = 1
        var TYPE_KASTACARD_NORTAZO_CARD_SELECTED = 2
        var TYPE_NONE = -1
    }
}
