/*
 * Binds a list of deposit states to a RecyclerView, showing two kinds of group header rows and one
 * detailed row per deposit. getItemViewType uses each state's layout resource id as the view type.
 * onCreateViewHolder inflates that same id and picks the matching holder. onBindViewHolder casts
 * the holder back by the state's type. For a deposit row it derives the shown values from the
 * DepositsDomain record: term progress, display name, amount, close date and a
 * months-passed-of-term label. Each derived value falls back to a default when a field is missing
 * or cannot be parsed.
 */
package com.bank

import android.content.Context
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.isStatusPending
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.rebbix.telviro.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * imageUrl and progressColor apply to every deposit row alike; onItemClick receives the row's
 * DepositsDomain when the row is tapped.
 */
class DepositsAdapter(
    private val imageUrl: String?,
    private val progressColor: Int?,
    val onItemClick: (DepositsDomain) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read straight from this list by position on every count, type and bind call, so it
     * must hold the current data whenever the RecyclerView asks.
     */
    var items: List<DepositsState> = emptyList()

    /**
     * Passing the parent with attachToRoot false gives the view the parent's layout params while
     * leaving it to the RecyclerView to attach.
     */
    private fun ViewGroup.inflateView(@LayoutRes layoutId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, this, false)

    override fun getItemCount(): Int = items.size

    /**
     * Loaded maps to the deposit row layout, Empty to the active group header and Idle to the
     * pending group header; the when covers these three cases with no else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DepositsState.Loaded -> R.layout.layout_open_deposit_info_item
            is DepositsState.Empty -> R.layout.view_active_group
            is DepositsState.Idle -> R.layout.view_pending_group
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is DepositsState.Empty -> {
                // The cast holds only because onCreateViewHolder builds an ActiveGroupViewHolder
                // for the layout id that getItemViewType returns for Empty; any change to that
                // mapping would throw ClassCastException here.
                val viewHolder = (holder as ActiveGroupViewHolder)
                viewHolder.itemView.findViewById<TextView>(R.id.tvActiveDepoTitle).text =
                    viewHolder.itemView.context.getString(R.string.active_deposits_group)
            }

            is DepositsState.Idle -> {
                val viewHolder = holder as PendingGroupViewHolder
                val headerText = viewHolder.itemView.context.getString(R.string.pending_group_size_one_title)
                viewHolder.header.setText(headerText)
            }

            is DepositsState.Loaded -> {
                val deposit = item.bean
                val viewHolder = (holder as DepositViewHolder)
                // With no imageUrl every row falls back to the same bundled drawable.
                if (imageUrl != null) {
                    viewHolder.logoView.loadImage(imageUrl)
                } else {
                    viewHolder.logoView.setImageResource(R.drawable.ic_open_deposit_list)
                }
                // A null progressColor leaves the indicator colour as inflated from the layout.
                progressColor?.let { color ->
                    viewHolder.progressIndicator.setIndicatorColor(color)
                }
                // The listener is set again on each bind, so a recycled view always reports the
                // deposit it currently shows.
                viewHolder.view.setOnClickListener { onItemClick(deposit) }

                // A pending deposit shows the replenish card instead of the progress bar; the two
                // are never visible together.
                if (deposit.isStatusPending()) {
                    viewHolder.needReplenishCard.show()
                    viewHolder.progressIndicator.hide()
                    viewHolder.needReplenishView.text = viewHolder.context.getString(R.string.deposit_need_replenish)
                } else {
                    viewHolder.progressIndicator.show()
                    viewHolder.needReplenishCard.hide()

                    // Share of the deposit term that has already passed, in percent
                    var progress = 0f
                    // Progress stays 0 when createDate or closeDate is null, or when either string
                    // fails to parse as yyyy-MM-dd.
                    deposit.createDate?.let { createDate ->
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        try {
                            // A null parse result becomes 0 millis rather than skipping the
                            // calculation.
                            val startDate = inputFormat.parse(createDate)?.time ?: 0L

                            deposit.closeDate?.let { closeDate ->
                                val endInputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                val endDate = endInputFormat.parse(closeDate)?.time ?: 0L
                                val currentDate = Calendar.getInstance().timeInMillis

                                val totalDepositTime = endDate - startDate
                                val healapsedTime = currentDate - startDate
                                // Example: a 100-day term with 25 days elapsed gives 25 * 100 /
                                // 100 = 25 percent.
                                progress = healapsedTime * 100f / totalDepositTime
                            }
                        } catch (e: ParseException) {
                        }
                    }
                    // toInt drops the fraction, so 24.9 percent is shown as 24.
                    viewHolder.progressIndicator.progress = progress.toInt()
                }

                // A custom product name is stored Base64-encoded
                val name = if (!deposit.product?.customName.isNullOrBlank()) {
                    try {
                        // Kotlin's String(ByteArray) decodes the bytes as UTF-8. A decode failure,
                        // such as characters outside the Base64 alphabet, falls back to the
                        // product's type name.
                        String(Base64.decode(deposit.product?.customName, Base64.NO_WRAP))
                    } catch (e: Exception) {
                        deposit.product?.typeName
                    }
                } else {
                    deposit.product?.typeName
                }
                viewHolder.nameView.text = name
                // Pending deposits show the opening amount and others the remaining amount; a
                // missing value shows 0.
                val amount = if (!deposit.isStatusPending()) {
                    deposit.monetaryValues?.restAmount ?: 0
                } else {
                    deposit.monetaryValues?.startAmount ?: 0
                }
                // A null currency code is passed on as an empty string.
                val currency = BankUtils.currencySymbol(deposit.monetaryValues?.currencyCode.orEmpty())
                val isShowCoins = deposit.isShowCoins
                viewHolder.amountView.setAmountText(amount, currency, isShowCoins)

                viewHolder.percentTitleView.text = viewHolder.context.getString(R.string.deposit_percent)
                val percentValue = deposit.monetaryValues?.percentRate.toString()
                viewHolder.percentView.text = "$percentValue%"

                var formattedDate = ""
                deposit.closeDate?.let { closeDate ->
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // An unparsable closeDate yields null here, which leaves formattedDate empty
                    // instead of aborting the bind.
                    val date = try { inputFormat.parse(closeDate) } catch (e: ParseException) { null }
                    val outputFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                    formattedDate = date?.let { outputFormat.format(it) } ?: ""
                }
                // The close-date template is always filled, with an empty string when no date
                // could be formatted.
                viewHolder.endDateView.text = viewHolder.context.getString(R.string.deposit_item_close_date, formattedDate)

                // Full months passed since the deposit was opened
                val openMonth = deposit.openDate?.let { openDate ->
                    val parts = openDate.split("-")
                    // Only a string with exactly three dash-separated parts is accepted; a
                    // NumberFormatException from any part is caught below and yields null.
                    if (parts.size == 3) {
                        try {
                            val year = parts[0].toInt()
                            val month = parts[1].toInt()
                            val day = parts[2].toInt()
                            // Starting from the current instant keeps today's time of day; only
                            // the year, month and day are replaced.
                            val openCal = Calendar.getInstance().apply {
                                set(Calendar.YEAR, year)
                                set(Calendar.MONTH, month - 1)
                                set(Calendar.DAY_OF_MONTH, day)
                            }
                            val currentCal = Calendar.getInstance()
                            var diff = (currentCal[Calendar.YEAR] - openCal[Calendar.YEAR]) * 12 +
                                    (currentCal[Calendar.MONTH] - openCal[Calendar.MONTH])
                            // A month counts only once its day is reached. Example: opened on the
                            // 15th and today is the 10th two months later gives 2 - 1 = 1.
                            if (currentCal[Calendar.DAY_OF_MONTH] < openCal[Calendar.DAY_OF_MONTH]) {
                                diff--
                            }
                            diff
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                }
                // Deposit term in months
                val closeMonth = if (deposit.openDate != null && deposit.closeDate != null) {
                    // The non-null asserts rely on the null checks just above.
                    val openParts = deposit.openDate!!.split("-")
                    val closeParts = deposit.closeDate!!.split("-")
                    if (openParts.size == 3 && closeParts.size == 3) {
                        try {
                            // The term is counted in calendar months alone, ignoring days.
                            // Example: opening in November and closing in February of the next
                            // year gives 1 * 12 + (1 - 10) = 3, since Calendar months start at 0.
                            val openCal = Calendar.getInstance().apply {
                                set(Calendar.YEAR, openParts[0].toInt())
                                set(Calendar.MONTH, openParts[1].toInt() - 1)
                                set(Calendar.DAY_OF_MONTH, openParts[2].toInt())
                            }
                            val closeCal = Calendar.getInstance().apply {
                                set(Calendar.YEAR, closeParts[0].toInt())
                                set(Calendar.MONTH, closeParts[1].toInt() - 1)
                                set(Calendar.DAY_OF_MONTH, closeParts[2].toInt())
                            }
                            (closeCal[Calendar.YEAR] - openCal[Calendar.YEAR]) * 12 +
                                    (closeCal[Calendar.MONTH] - openCal[Calendar.MONTH])
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                } else null
                // The label needs both counts; if either date is missing or malformed there is no
                // label.
                val monthText = if (openMonth != null && closeMonth != null) {
                    viewHolder.context.getString(R.string.deposits_months, openMonth.toString(), closeMonth.toString())
                } else null

                // The end date and month rows share visibility: both show only when the label
                // exists and isSavings() is false. A null product also hides them, because null ==
                // false is false.
                if (monthText != null && deposit.product?.isSavings() == false) {
                    viewHolder.endDateView.show()
                    viewHolder.monthView.show()
                    viewHolder.monthView.text = monthText
                } else {
                    viewHolder.endDateView.hide()
                    viewHolder.monthView.hide()
                }
            }
        }
    }

    /**
     * viewType is the layout id produced by getItemViewType, so the same id is inflated for the
     * holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any id outside the three layouts throws IllegalStateException through error().
        return when (viewType) {
            R.layout.layout_open_deposit_info_item -> DepositViewHolder(
                parent.context,
                parent.inflateView(R.layout.layout_open_deposit_info_item)
            )

            R.layout.view_active_group -> ActiveGroupViewHolder(
                parent.inflateView(R.layout.view_active_group)
            )

            R.layout.view_pending_group -> PendingGroupViewHolder(
                parent.inflateView(R.layout.view_pending_group)
            )

            else -> error("Unknown view type $viewType")
        }
    }

    /**
     * Every child view is looked up once when the holder is created, so binding only sets values
     * on stored references. context supplies the strings used while binding.
     */
    inner class DepositViewHolder(
        val context: Context,
        val view: View,
    ) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tvDepositName)
        val amountView: TextView = view.findViewById(R.id.tvDepositAmount)
        val progressIndicator: LinearProgressIndicator = view.findViewById(R.id.percentProgress)
        val endDateView: TextView = view.findViewById(R.id.tvDepositEndDate)
        val percentTitleView: TextView = view.findViewById(R.id.tvDepositPercentTitle)
        val percentView: TextView = view.findViewById(R.id.tvDepositPercent)
        val needReplenishCard: MaterialCardView = view.findViewById(R.id.mcvDepositNeedReplenish)
        val needReplenishView: TextView = view.findViewById(R.id.tvDepositNeedReplenish)
        val monthView: TextView = view.findViewById(R.id.tvDepositMonth)
        val logoView: ImageView = view.findViewById(R.id.ivLogo)
    }

    /**
     * The active group header keeps no view references; its title view is looked up on each bind.
     */
    inner class ActiveGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The pending group header caches its single header text view.
     */
    inner class PendingGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(R.id.pendingGroupHeader)
    }
}
