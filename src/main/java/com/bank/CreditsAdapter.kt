/*
 * Builds a RecyclerView list of three row kinds: header titles, single customer credits and a
 * block of active tasks. Callers pass ListItem values to submitList, which copies them into
 * adapterItems; getItemViewType maps each item to a view type that onCreateViewHolder turns into
 * the matching holder. onBindViewHolder then fills that holder from the item. Icon and progress
 * color come from the constructor values first and fall back to the Design screens config. Taps on
 * credit rows go to onItemClick, and taps on task rows go to a CreditTaskClickListener.
 */
package com.bank

import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R

class CreditsAdapter(
    var design: Design?,
    val iconUrl: String?,
    val progressColor: Int?,
    val onItemClick: (CreditsAdapter.ListItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing store for every position lookup; each position must stay within its size.
     */
    val adapterItems = mutableListOf<ListItem>()

    inner class HeaderViewHolder(val binding: LayoutActiveCreditsHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CreditViewHolder(val binding: CreditItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Status value that marks a credit as repaid; progress, visibility and status text all
        // compare against it.
        val closedStatus = "CLOSED"
    }

    inner class ActiveTasksViewHolder(val binding: ActiveTasksBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Sealed, so the when expressions over it need no else branch and a new subtype forces both
     * mappings below to be updated.
     */
    sealed class ListItem {
        class HeaderItem(val headerTitle: String) : ListItem()
        class CreditItem(val customerCredit: CustomerCredit) : ListItem()
        class ActiveTasksItem(val listActiveTasks: List<ActiveTaskDomain>) : ListItem()

        companion object
    }

    /** Replaces the rows with [items] and redraws the list. */
    fun submitList(items: List<ListItem>) {
        adapterItems.clear()
        // Copies the references into this adapter's own list, so later changes to the caller's
        // list do not reach the adapter until submitList is called again.
        adapterItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = adapterItems.size

    override fun getItemViewType(position: Int): Int {
        // The numbers returned here must match the cases in onCreateViewHolder, because that
        // method gets only the type and never sees the item.
        val item = adapterItems[position]
        return when (item) {
            is ListItem.HeaderItem -> 0
            is ListItem.CreditItem -> 1
            is ListItem.ActiveTasksItem -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = adapterItems[position]
        when (item) {
            is ListItem.HeaderItem -> {
                // The cast relies on getItemViewType and onCreateViewHolder having paired this
                // item kind with this holder type.
                val headerHolder = holder as HeaderViewHolder
                headerHolder.binding.tvHeader.text = item.headerTitle
            }

            is ListItem.CreditItem -> {
                val creditItem = item.customerCredit
                val creditHolder = holder as CreditViewHolder

                creditHolder.binding.apply {
                    // Icon precedence is the constructor URL, then the design icon, then the
                    // bundled drawable.
                    if (iconUrl != null) {
                        ivCreditImage.loadImage(iconUrl)
                    } else {
                        val iconFromDesign =
                            design?.screens?.openedCreditsMain?.openedCreditsMainIcon
                        if (iconFromDesign != null) {
                            ivCreditImage.loadImage(iconFromDesign)
                        } else {
                            ivCreditImage.setImageResource(R.drawable.ic_credit_logo)
                        }
                    }

                    // If neither the constructor nor the design supplies a parseable color, the
                    // indicator color is not set here.
                    if (progressColor != null) {
                        progress.setIndicatorColor(progressColor)
                    } else {
                        val progressColorDesign =
                            design?.screens?.openedCreditsMain?.openedCreditsProgressColor
                        val progressColorInt = BankUtils.parseColorOrNull(progressColorDesign)
                        if (progressColorInt != null) {
                            progress.setIndicatorColor(progressColorInt)
                        }
                    }

                    // Closed credits always show a full progress bar
                    if (creditItem.status != creditHolder.closedStatus) {
                        // Regular credits track money: paidAmount 2500 of startGrossAmount 10000
                        // gives 100 * 0.25 = 25. A missing paid amount counts as 0, and a missing
                        // start amount divides by 1.0.
                        if (!creditItem.isInstallment) {
                            progress.setProgress(
                                (100 * ((creditItem.paidAmount?.toDouble()
                                    ?: 0.0) / (creditItem.startGrossAmount?.toDouble()
                                    ?: 1.0))).toInt()
                            )
                        } else {
                            // Installments track periods: 3 paid of a term of 12 gives 25. A
                            // missing paidPeriods defaults to 1, a missing term to 1, and toInt
                            // truncates the result toward zero.
                            progress.setProgress(
                                (100 * ((creditItem.paidPeriods?.toFloat()
                                    ?: 1f) / (creditItem.term?.toFloat() ?: 1F))).toInt()
                            )
                        }
                    } else {
                        progress.setProgress(100)
                    }

                    // A blank or undecodable name yields null, and the plain contract name is
                    // shown instead. The decoded bytes are read with the platform default charset.
                    val decodedEntityName = creditItem.entityNameBase64?.takeIf { it.isNotBlank() }
                        ?.let { base64 ->
                            try {
                                String(Base64.decode(base64.toByteArray(), Base64.NO_WRAP))
                            } catch (e: Exception) {
                                null
                            }
                        }

                    tvCreditName.text = decodedEntityName ?: creditItem.contractLoanName

                    val isRepaid = creditItem.status == creditHolder.closedStatus
                    // Both branches set visibility because holders are recycled; without the show
                    // calls, a row that once held a repaid credit would keep these fields hidden.
                    when {
                        isRepaid -> {
                            tvCreditStatus.text =
                                root.context.getString(R.string.installment_details_paid_out)
                            tvCreditRepaidAmount.hide()
                            tvCreditSecondValue.hide()
                            tvCreditSecondSubtitle.hide()
                        }
                        else -> {
                            tvCreditRepaidAmount.show()
                            tvCreditSecondValue.show()
                            tvCreditSecondSubtitle.show()
                        }
                    }

                    if (creditItem.paidAmount != null) {
                        // The figure shown is currentGrossAmount, but it is drawn only when
                        // paidAmount is present.
                        tvCreditRepaidAmount.setAmountText(
                            amount = creditItem.currentGrossAmount!!,
                            currencyCode = BankUtils.currencySymbol(creditItem.currencyISO),
                            hasCommission = true,
                        )
                    }

                    if (creditItem.startGrossAmount != null) {
                        tvCreditAmount.setAmountText(
                            amount = creditItem.startGrossAmount!!,
                            currencyCode = BankUtils.currencySymbol(creditItem.currencyISO),
                            hasCommission = true,
                        )
                    }

                    creditItem.mandatoryPaymentDate?.let {
                        // The date is shown as given, after a fixed word prefix, with no
                        // formatting.
                        tvCreditSecondValue.text = "до $it"
                    }

                    // This sets the status text for every credit, so a repaid row ends up with the
                    // same paid-out text as above and an open row gets the outstanding-balance
                    // text.
                    tvCreditStatus.text = root.context.getString(
                        if (creditItem.status == creditHolder.closedStatus) R.string.installment_details_paid_out
                        else R.string.outstanding_balance
                    )

                    tvCreditSecondSubtitle.text =
                        root.context.getString(R.string.next_payment_screen_title_text)

                    root.setOnClickListener {
                        // Passes the whole list item back, not just the CustomerCredit.
                        onItemClick(item)
                    }
                }
            }

            is ListItem.ActiveTasksItem -> {
                val activeTasksHolder = holder as ActiveTasksViewHolder

                activeTasksHolder.binding.apply {
                    val ctx = root.context

                    tvActiveTasksTitle.text =
                        ctx.getString(R.string.active_tasks)

                    val container = llActiveTasks

                    // The holder may be recycled with rows from an earlier bind, so the container
                    // is emptied before the task views are added again.
                    container.removeAllViews()

                    // Inflates one view per task with attachToRoot false, and adds it explicitly
                    // at the end of each pass; an empty task list leaves only the title.
                    item.listActiveTasks.forEach { task ->
                        val view = LayoutInflater.from(ctx)
                            .inflate(R.layout.layout_active_task_item, container, false)

                        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                        val tvAmount = view.findViewById<TextView>(R.id.tvAmount)
                        val ivLogo = view.findViewById<ImageView>(R.id.ivLogo)

                        // The lookup does not depend on the task, so every task row gets the same
                        // icon, or none if no icon has type Cash.
                        val cashIcon = design?.screens?.openedCreditsMain?.icons
                            ?.firstOrNull { it.type == "Cash" }

                        cashIcon?.icon?.let {
                            ivLogo.loadImage(it)
                        }

                        tvTitle.text = task.title

                        // A missing desiredAmount is shown as 0, with a fixed currency symbol
                        // instead of one taken from the task.
                        tvAmount.setAmountText(
                            amount = task.desiredAmount ?: 0,
                            currencyCode = "\u20b4",
                            hasCommission = true
                        )

                        // The listener gets the adapter, the whole section item and the tapped
                        // task.
                        view.setOnClickListener(
                            CreditTaskClickListener(
                                this@CreditsAdapter,
                                item,
                                task
                            )
                        )

                        container.addView(view)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = LayoutActiveCreditsHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                HeaderViewHolder(binding)
            }

            1 -> {
                val binding = CreditItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CreditViewHolder(binding)
            }

            2 -> {
                val binding = ActiveTasksBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ActiveTasksViewHolder(binding)
            }

            else -> {
                // Reached only for a view type that getItemViewType never returns.
                throw Exception()
            }
        }
    }

    companion object
}
