/*
 * Adapts a list of selectable form values to cards in a RecyclerView, each with a title and a
 * radio icon. submitItems replaces the list and the design info, records where the first checked
 * item sits, and redraws every row. Each bind picks stroke, background and radio colours from
 * designInfo, falling back to app colour resources when a colour is missing or does not parse.
 * Clicks go to a FormValueClickListener built with the item, this adapter and the holder.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class FormAdapterFactory(val onClickItem: (FormValueItem) -> Unit) :
    RecyclerView.Adapter<FormAdapterFactory.FormValueViewHolder>() {

    /**
     * Supplies baseColor and selectedElementColor for checked rows; when it is null, bind uses
     * resource colours.
     */
    var designInfo: DesignInfo? = null
    val items: ArrayList<FormValueItem> = arrayListOf()
    /**
     * Index of the first checked item from the last submitItems call that had one; null until such
     * a call.
     */
    var selectedPosition: Int? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<FormValueItem>, designInfo: DesignInfo?) {
        this.designInfo = designInfo
        this.items.clear()
        // For example, [A unchecked, B checked, C checked] sets selectedPosition to 1.
        items.firstOrNull { it.isChecked }?.let {
            selectedPosition = items.indexOf(it)
            this.items.addAll(items)
        } ?: this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormValueViewHolder {
        val binding = FormValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FormValueViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FormValueViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class FormValueViewHolder(val binding: FormValueItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FormValueItem) {
            with(binding) {
                val context = root.context
                tvTitle.text = item.title
                // Checked rows use the parsed designInfo.baseColor or the green resource;
                // unchecked rows always use the grey border colour.
                val color = if (item.isChecked) {
                    BankUtils.parseColorOrNull(designInfo?.baseColor)
                        ?: ContextCompat.getColor(context, R.color.green_new_design)
                } else {
                    ContextCompat.getColor(context, R.color.grey_time_item_border)
                }
                // Checked rows use the parsed selectedElementColor or the progress-background
                // resource; unchecked rows use white.
                val backgroundCardColor = if (item.isChecked) {
                    BankUtils.parseColorOrNull(designInfo?.selectedElementColor)
                        ?: ContextCompat.getColor(context, R.color.background_logo_progress)
                } else {
                    ContextCompat.getColor(context, ua.telviro.R.color.white)
                }
                card.setStrokeColor(ColorStateList.valueOf(color))
                card.backgroundTintList = ColorStateList.valueOf(backgroundCardColor)
                if (item.isChecked) {
                    val enableDrawable =
                        AppCompatResources.getDrawable(context, R.drawable.ic_radio_button_enable)
                    // mutate lets the tint apply to this drawable alone; if the drawable or
                    // baseColor is missing, the untinted enabled icon is shown instead.
                    enableDrawable?.mutate()?.let { drawableMulti ->
                        BankUtils.parseColorOrNull(designInfo?.baseColor)?.let { color ->
                            DrawableCompat.setTint(drawableMulti, color)
                            ivRadioButton.setImageDrawable(drawableMulti)
                        } ?: ivRadioButton.setImageResource(R.drawable.ic_radio_button_enable)
                    } ?: ivRadioButton.setImageResource(R.drawable.ic_radio_button_enable)
                } else {
                    ivRadioButton.setImageResource(R.drawable.ic_radio_button_disable)
                }
                root.isEnabled = item.isEnable
                // A new listener is set on every bind, so a recycled row reports the item it
                // currently shows.
                root.setOnClickListener(FormValueClickListener(item, this@FormAdapterFactory, this@FormValueViewHolder))
            }
        }
    }
}
