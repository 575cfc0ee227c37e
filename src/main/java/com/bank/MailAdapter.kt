/*
 * Shows mail addresses as cards in a list, colouring each card by whether its item is checked and
 * styling it from an optional design. Callers fill items and set designInfo, then notify the
 * adapter; every bind reads both afresh. A tap on a card passes that item's text to onClickItem.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.DesignStyle
import com.rebbix.telviro.R

class MailAdapter(
    val onClickItem: (String) -> Unit,
) : RecyclerView.Adapter<MailAdapter.MailViewHolder>() {
    /**
     * Adapter state read on every bind, so changes show only after the adapter is notified.
     */
    val items = mutableListOf<MailItem>()
    var designInfo: DesignInfo? = null
    var cachedColor: Int? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MailViewHolder {
        val viewBinding = CardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MailViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: MailViewHolder,
        position: Int,
    ) {
        val email = items[position]

        holder.binding.apply {
            tvMail.text = email.text
            val context = root.context
            val isNortazoDesign = designInfo?.style == DesignStyle.NORTAZO

            // Margins are only set in the NORTAZO style and never reset otherwise, so a recycled
            // view may keep them.
            if (isNortazoDesign) {
                tvMail.setMargins(
                    top = MiscUtils.scaleByDensity(root.resources, 16f).toInt(),
                    bottom = MiscUtils.scaleByDensity(root.resources, 16f).toInt(),
                )
            }
            // The radius drops its fraction before density scaling, so 12.5 is scaled as 12; with
            // no radius the card keeps its current value.
            designInfo?.buttonCornerRadius?.let { radius ->
                secondaryCard.radius =
                    MiscUtils.scaleByDensity(
                        root.resources,
                        radius.toInt().toFloat(),
                    )
            }

            // A checked card uses the design colour when BankUtils.parseColorOrNull accepts it,
            // otherwise the app's own colour; an unchecked card ignores the design.
            val strokeColor =
                if (email.isChecked) {
                    BankUtils.parseColorOrNull(designInfo?.baseColor) ?: ContextCompat.getColor(context, R.color.green_new_design)
                } else {
                    ContextCompat.getColor(context, R.color.grey_time_item_border)
                }
            val backgroundColor =
                if (email.isChecked) {
                    BankUtils.parseColorOrNull(designInfo?.selectedElementColor) ?: ContextCompat.getColor(context, R.color.background_logo_progress)
                } else {
                    ContextCompat.getColor(context, ua.telviro.R.color.white)
                }
            secondaryCard.setStrokeColor(ColorStateList.valueOf(strokeColor))
            secondaryCard.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            root.isEnabled = email.isEnabled
            root.setOnClickListener {
                // The listener keeps the item from this bind, so it fires only if the holder still
                // sits on an equal item.
                if (items[holder.adapterPosition] == email) {
                    onClickItem.invoke(email.text)
                }
            }
        }
    }

    inner class MailViewHolder(
        val binding: CardViewBinding,
    ) :
        RecyclerView.ViewHolder(
            binding.root,
        )
}
