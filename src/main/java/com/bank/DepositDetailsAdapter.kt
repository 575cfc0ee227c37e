/*
 * Binds deposit summary rows into a RecyclerView, drawing each item either as an amount card or a
 * percent card according to its type string. items and tintColor are plain mutable properties read
 * at bind time, so a change shows only after the caller notifies the adapter. Both branches drive
 * the same semi-circle progress view and switch between two info blocks of one inflated layout. An
 * item whose type matches neither branch leaves the recycled views exactly as they were last
 * bound.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.creditdnepr.view.SemiCircleProgressView
import com.rebbix.telviro.R

class DepositDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale. The setter does not notify, so the caller must signal changes.
     */
    var items: List<DepositDetailsInfoItem> = emptyList()
    /**
     * Optional color override passed to the progress arcs and used to tint ivRectangle. When it is
     * null, the tint is left as it already was.
     */
    var tintColor: Int? = null

    /**
     * viewType is ignored, so every row inflates the same layout. It is not attached here, so
     * RecyclerView can attach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DepositDetailsInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DepositViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns DepositViewHolder.
        val depositHolder = holder as DepositViewHolder
        val item = items[position]

        with(depositHolder.binding) {
            // The type strings are compared exactly, so case and spelling must match.
            if (item?.type == "amount") {
                semiCircleProgressView.setProgress(
                    progress = item.progressInDate,
                    colorRes = if (item.typeCode == "I-SCARB") {
                        R.color.deposit_progress_scarb
                    } else {
                        R.color.deposit_progress
                    },
                    color = tintColor,
                    width = 24f
                )
                semiCircleProgressView.invalidate()

                // The percent branch does the reverse swap, so each bind sets both blocks for
                // recycled rows.
                ViewUtils.hide(llPercentInfoBlock)
                ViewUtils.show(llAmountDescriptionBlock)

                ivLogo.setImageResource(R.drawable.ic_deposit_new_design)
                tvDepositAmount.text = item.amount

                tvDepositDescription.text =
                    root.context.getString(R.string.deposit_sum)

                // Each optional field toggles its view on every bind, so a recycled row does not
                // keep text from an earlier item. tvDepositMonth is handled with hide, while the
                // date views use gone.
                if (item.closeDate != null) {
                    ViewUtils.show(tvDepositCloseDate)
                    tvDepositCloseDate.text = item.closeDate
                } else {
                    ViewUtils.gone(tvDepositCloseDate)
                }

                if (item.openDate != null) {
                    ViewUtils.show(tvDepositOpenDate)
                    tvDepositOpenDate.text = item.openDate
                } else {
                    ViewUtils.gone(tvDepositOpenDate)
                }

                if (item.canReplenishDate != null) {
                    // mcvAnotherInfo is shared with the percent branch, where it shows the accrual
                    // term instead.
                    ViewUtils.show(mcvAnotherInfo)
                    tvAnotherInfo.text = item.canReplenishDate
                } else {
                    ViewUtils.gone(mcvAnotherInfo)
                }

                if (item.depositMonths != null) {
                    ViewUtils.show(tvDepositMonth)
                    tvDepositMonth.text = item.depositMonths
                } else {
                    ViewUtils.hide(tvDepositMonth)
                }

                tintColor?.let {
                    ivRectangle.imageTintList = ColorStateList.valueOf(it)
                }

            } else if (item?.type == "percent"){
                // The main arc is reset to the view's default value in white. The percent is then
                // drawn as a second, thinner arc (16f against 24f).
                semiCircleProgressView.setProgress(SemiCircleProgressView.defaultValue, ua.telviro.R.color.white, null, 24f)
                semiCircleProgressView.setSecondProgress(
                    progress = item.progressInPercent,
                    colorRes =  if (item.typeCode == "I-SCARB") {
                        R.color.deposit_progress_scarb
                    } else {
                        R.color.deposit_progress
                    },
                    color = tintColor,
                    width = 16f
                )
                semiCircleProgressView.invalidate()
                ViewUtils.hide(llAmountDescriptionBlock)
                ViewUtils.show(llPercentInfoBlock)

                ivLogo.setImageResource(R.drawable.ic_percent_new_design)
                tvDepositAmount.text = item.percent

                val context = root.context

                tvDepositDescription.text = context.getString(R.string.deposit_percent)
                // The percent branch never sets the close date, open date or month views. They
                // keep whatever a recycled row last showed, although their containing block may be
                // hidden.
                tvInterestAccrued.text = item.interestAccrued
                tvPredictiveCalculation.text = item.predictiveCalculation

                // accrualTerm is formatted into the deposits_accrual_term string. If it is null,
                // the card is removed.
                if (item.accrualTerm != null) {
                    ViewUtils.show(mcvAnotherInfo)
                    tvAnotherInfo.text = context.getString(
                        R.string.deposits_accrual_term,
                        item.accrualTerm
                    )
                } else {
                    ViewUtils.gone(mcvAnotherInfo)
                }

                tvInterestAccruedDescription.text = context.getString(R.string.deposit_interest_accrued)
                tvPredictiveCalculationDescription.text = context.getString(R.string.deposit_predictive_calculation)

                tintColor?.let {
                    ivRectangle.imageTintList = ColorStateList.valueOf(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the binding so onBindViewHolder reaches every view without lookups.
     */
    inner class DepositViewHolder(
        val binding: DepositDetailsInfoItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object
}
