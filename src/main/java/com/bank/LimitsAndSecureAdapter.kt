/*
 * Renders a settings list with four row kinds in one RecyclerView: section titles, card limits,
 * CVV security toggles and a user-name confirmation note. getItemViewType maps each
 * SettingsScreenState subtype to a view-type code, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the holder back by the same subtype, so these three mappings
 * must stay in step. Limit rows show the unused amount and count with coloured, bold spans and a
 * progress bar, and report taps through onClickLimit. CVV rows hand their switch and expiry field
 * to separate listener objects, which get the row's data and every CVV row in the list.
 */
package com.bank

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.card.LimitsCard
import com.rebbix.telviro.R

class LimitsAndSecureAdapter(
    val onClickLimit: (LimitsCard) -> Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; each
         * must be distinct.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_LIMIT_ITEM = 1
        private const val TYPE_CVV_SETTINGS_ITEM = 2
        private const val TYPE_SECURE_INFO_ITEM = 3
        /**
         * Rows live in the companion object, so every instance of this adapter reads and writes
         * the same list; only submitList notifies a change.
         */
        internal val items = ArrayList<SettingsScreenState>()
    }

    /**
     * Optional tint for progress bars and CVV switches. It is read only during binding, so
     * changing it affects rows only when they are next bound.
     */
    var indicatorColor: Int? = null

    /** Replaces all rows with the given list and redraws them. */
    fun submitList(list: List<SettingsScreenState>) {
        items.clear()
        items.addAll(list)
        // Whole-list refresh with no diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * With no else branch, this expression compiles only while these four cases cover every
     * SettingsScreenState, so a new subtype must be added here.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is SettingsScreenState.TitleState -> TYPE_HEADER
        is SettingsScreenState.LimitState -> TYPE_LIMIT_ITEM
        is SettingsScreenState.CvvSecureState -> TYPE_CVV_SETTINGS_ITEM
        is SettingsScreenState.UserNameState -> TYPE_SECURE_INFO_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is SettingsScreenState.TitleState -> {
                // The cast relies on onCreateViewHolder having built the holder for the same view
                // type; a mismatch throws ClassCastException.
                holder as HeaderViewHolder
                holder.binding.title.text = item.title
            }

            is SettingsScreenState.LimitState -> {
                holder as LimitViewHolder
                val limit = item.limit
                holder.binding.run {
                    // Hidden on each bind so that a recycled view starts without the equivalent
                    // line.
                    tvLimitEquivalent.hide()
                    tvLimitTitle.text = limit.typeName
                    tvRemains.text = root.context.getString(R.string.limit_nbu_item_remains)
                    ivLimitIcon.loadImageUrl(limit.image)
                    val context = root.context
                    with(tvLimitAvailable) {
                        // Builds the unused amount, then a space, then the bold total with its
                        // currency symbol after a leading "з ", then the per-day suffix.
                        text = SpannableStringBuilder().apply {
                            append("")
                            val availableAmountString = AmountFormatter.formatNumber(limit.valueAmountNotUsed)

                            append(SpannableString(availableAmountString).apply {
                                // The unused part is salmon red when the value is zero or below,
                                // and the title black otherwise.
                                setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            context,
                                            if (limit.valueAmountNotUsed > 0) R.color.black_text_color_title else R.color.colorRedSalmon,
                                        )
                                    ), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Both spans cover only this SpannableString, from 0 to its own
                                // length, so they end where the number ends.
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            })
                            append(" ")
                            // This append overload spans only the text it adds, so the total is
                            // bold but keeps the default colour.
                            append(
                                ("з " + AmountFormatter.formatAmount(
                                    BankUtils.currencySymbol(limit.currencyISO),
                                    limit.valueAmount,
                                )),
                                StyleSpan(Typeface.BOLD),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(" / день")
                        }
                    }
                    // Mirrors the amount line, using unused and total transaction counts without a
                    // currency symbol.
                    tvLimitAvailableCount.run {
                        show()
                        text = SpannableStringBuilder().apply {
                            append("")
                            val availableCountString =
                                AmountFormatter.formatNumber(limit.valueCountNotUsed)
                            append(SpannableString(availableCountString).apply {
                                setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            context,
                                            if (limit.valueCountNotUsed > 0) R.color.black_text_color_title else R.color.colorRedSalmon,
                                        )
                                    ), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            })
                            append(" ")

                            append(
                                ("з " + AmountFormatter.formatNumber(limit.valueCount)),
                                StyleSpan(Typeface.BOLD),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(" транзакцій / день")
                        }
                    }
                    val total = limit.valueAmount
                    // Shows the unused share of the daily amount as a percentage. For example, 250
                    // unused of 1000 gives 250*100/1000 = 25; coerceIn clamps any result outside
                    // 0..100 to the bar's range.
                    progressBar.setProgress(
                        (limit.valueAmountNotUsed * 100 / total).toInt()
                            .coerceIn(0..100)
                    )
                    // Applied only when set; otherwise the bar keeps its current colour.
                    indicatorColor?.let { progressBar.setIndicatorColor(it) }
                    // The lambda captures this row's limit, and rebinding a recycled view replaces
                    // the listener with one for the new row.
                    root.setOnClickListener { onClickLimit(limit) }
                }
            }

            is SettingsScreenState.CvvSecureState -> {
                holder as CvvViewHolder
                val secure = item.secure
                holder.binding.run {
                    ivCvvSettings.loadImageUrl(secure.logo)
                    tvCvvSettingsTitle.text = secure.title
                    tvCvvSettings.text = secure.nameRule

                    val isActive = secure.isActive

                    svCvvSettings.setOnCheckedChangeListener(null)
                    // isActive is an integer flag, and only 1 counts as on. Any other value turns
                    // the switch off, hides the date block and empties the expiry field.
                    if (isActive == 1) {
                        svCvvSettings.isChecked = true
                        clCvvSettingsDate.show()
                        tlCvvSettings.hint =
                            root.context.getString(R.string.control_cvv_disable_request_cvv)
                        etCvvSettings.setText(secure.dateEnd)
                    } else {
                        svCvvSettings.isChecked = false
                        clCvvSettingsDate.hide()
                        tlCvvSettings.hint =
                            root.context.getString(R.string.control_cvv_disable_request_cvv)
                        etCvvSettings.setText("")
                    }

                    // filterIsInstance builds a new list, so both listeners get a snapshot of the
                    // CVV rows at bind time that later submitList calls do not change.
                    val lastSecures = items
                        .filterIsInstance<SettingsScreenState.CvvSecureState>()

                    // The checked track uses indicatorColor, or the green design colour when it is
                    // null.
                    val thumbColor =
                        indicatorColor ?: ContextCompat.getColor(root.context, R.color.green_new_design)
                    val trackEnabledColor = thumbColor

                    val trackDisabledColor = ContextCompat.getColor(root.context, R.color.grey_time_item_border)
                    // ColorStateList uses the first state set that matches: the checked colour for
                    // state_checked, and the grey for the negated (unchecked) state.
                    svCvvSettings.trackTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            trackEnabledColor,
                            trackDisabledColor
                        )
                    )

                    // Listener is replaced on every bind. The previous listener is cleared before
                    // isChecked is set above, so it does not fire for the new state.
                    svCvvSettings.setOnCheckedChangeListener(
                        CvvCheckedChangeListener(
                            this,
                            secure,
                            lastSecures,
                        )
                    )

                    // The expiry field's focus listener gets the adapter itself along with this
                    // row's binding, its data and the CVV snapshot.
                    etCvvSettings.onFocusChangeListener = CvvExpiryFocusListener(this@LimitsAndSecureAdapter, this, secure, lastSecures)
                }
            }

            is SettingsScreenState.UserNameState -> {
                holder as SecureInfoViewHolder
                holder.binding.run {
                    // The user name fills the format argument of the confirmation string resource.
                    tvInfo.text = root.context.getString(R.string.control_cvv_confirm_change_text, item.userName)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each binding is inflated with attachToParent false, because RecyclerView attaches
            // the view itself.
            TYPE_HEADER -> HeaderViewHolder(LimitsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_LIMIT_ITEM -> {
                val binding = LayoutNbuLimitItemNewDesignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LimitViewHolder(binding)
            }

            TYPE_CVV_SETTINGS_ITEM -> {
                val binding = LayoutCvvControlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CvvViewHolder(binding)
            }

            TYPE_SECURE_INFO_ITEM -> {
                val binding = LayoutSecureInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SecureInfoViewHolder(binding)
            }

            else -> {
                // Reached only if getItemViewType returns a code not handled above; error() throws
                // IllegalStateException.
                error("Unknown view type $viewType")
            }
        }
    }

    /**
     * Each holder only keeps its view binding, which onBindViewHolder fills.
     */
    inner class HeaderViewHolder(val binding: LimitsHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LimitViewHolder(val binding: LayoutNbuLimitItemNewDesignBinding) : RecyclerView.ViewHolder(binding.root)
    inner class CvvViewHolder(val binding: LayoutCvvControlBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SecureInfoViewHolder(val binding: LayoutSecureInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
