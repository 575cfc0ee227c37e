package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.transaction.TransactionDomainData
import com.rebbix.telviro.R

/**
 * Rows of a transaction list: the transaction history screen and the home transactions widget,
 * each setting its whole list with [setTransactions]. A tap on a row hands its transaction to
 * [transactionListener].
 */
class TransactionsAdapter(
    val transactionListener: (TransactionDomainData) -> Unit
) : RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder>() {

    /**
     * The transactions in display order; the history screen reads its size and last item to ask
     * for the next page.
     */
    val items = ArrayList<TransactionDomainData>()

    /**
     * Set by the home widget from its transactions block state (HomeWidgetAdapter, collapsed
     * unless FragmentCallback's flag arm sets it, which nothing builds). The rows show either way:
     * the home lists the selected card's last transactions.
     */
    var isExpanded = true

    /**
     * The design's base colour, used for incoming amounts; null keeps the text colour of the
     * layout.
     */
    private var baseColor: Int? = null

    inner class TransactionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false)
    ) {
        val ivIcon: AppCompatImageView = itemView.findViewById(R.id.ivTransactionIcon)
        val tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTransactionTitle)
        val tvSubtitle: AppCompatTextView = itemView.findViewById(R.id.tvTransactionSubtitle)
        val tvAmount: AppCompatTextView = itemView.findViewById(R.id.tvTransactionAmount)

        /** The layout's amount colour, restored when a recycled row shows an outgoing amount. */
        private val defaultAmountColors = tvAmount.textColors

        fun bind(item: TransactionDomainData) {
            val displayed = item.displayedData
            tvTitle.text = displayed.title
            tvSubtitle.text = displayed.subtitle
            tvSubtitle.setVisible(!displayed.subtitle.isNullOrEmpty())
            // loadImage leaves the view as it is for a missing url, so a recycled row is cleared
            // first.
            val imageUrl = displayed.image ?: displayed.icon
            if (imageUrl.isNullOrEmpty()) ivIcon.setImageDrawable(null) else ivIcon.loadImage(imageUrl)
            // An amount that is not a number shows as it came; a positive one is an incoming
            // transfer and gets a plus sign and the base colour.
            val amount = item.balances.amount.toDoubleOrNull()
            val currency = displayed.currencySymbol ?: item.balances.currency
            tvAmount.text = if (amount == null) {
                item.balances.amount
            } else {
                (if (amount > 0) "+" else "") + amount.formatAmount(item.isShowCoins) + " " + currency
            }
            val incomingColor = baseColor
            if (amount != null && amount > 0 && incomingColor != null) {
                tvAmount.setTextColor(incomingColor)
            } else {
                tvAmount.setTextColor(defaultAmountColors)
            }
            itemView.setOnClickListener { transactionListener(item) }
        }
    }

    /** The transaction at [position], or null outside the list. */
    fun getItem(position: Int): TransactionDomainData? = items.getOrNull(position)

    /**
     * Replaces the list (home widget, history screen); only the rows whose shown fields changed
     * are redrawn (TransactionDiffCallback).
     */
    fun setTransactions(transactions: List<TransactionDomainData>, color: Int?) {
        baseColor = color
        val diff = DiffUtil.calculateDiff(TransactionDiffCallback(items, transactions))
        items.clear()
        items.addAll(transactions)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
        TransactionViewHolder(parent)

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
