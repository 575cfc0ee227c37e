/*
 * Shows VideoIdentificationDateItem values as day cards and keeps at most one of them selected.
 * updateDates stores the caller's list by reference and sets selectedIndex from the items'
 * isChecked flags. onBindViewHolder draws the weekday, the day number and a stroke that depends on
 * isChecked, and attaches a click listener that moves the check mark and reports the item through
 * onClickSkin. Because the items are changed in place, a caller holding the same list sees every
 * isChecked change.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * onClickSkin is called only after the check mark has moved and both cards have been asked to
 * redraw.
 */
internal class DateAdapter(private val onClickSkin: (VideoIdentificationDateItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dates: List<VideoIdentificationDateItem> = emptyList()
    /**
     * Index into dates of the checked item, or NO_POSITION after an empty list is set.
     */
    private var selectedIndex: Int = 0
    /**
     * Its baseColor, when present and parseable, becomes the stroke colour of the checked card.
     */
    private var designInfo: DesignInfo? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateDates(list: List<VideoIdentificationDateItem>, designInfo: DesignInfo?) {
        this.designInfo = designInfo
        // find returns the first checked item, so any later checked items stay flagged but are not
        // tracked.
        val selected = list.find { it.isChecked }
        if (selected != null) {
            // Only the first checked item is taken as the selection; when none is checked the
            // first item is marked instead, and an empty list leaves no selection.
            selectedIndex = list.indexOf(selected)
            dates = list
        } else {
            // selectedIndex is reset to the first item so the next click clears it.
            list.firstOrNull()?.isChecked = true
            selectedIndex = if (list.isEmpty()) NO_POSITION else 0
            dates = list
        }
        // A full redraw is needed because both the list and the checked flags may have changed.
        notifyDataSetChanged()
    }

    /** Redraws the dates after their flags changed. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDate() = notifyDataSetChanged()

    override fun getItemCount() = dates.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DateViewHolder
        val item = dates[position]
        with(holder.binding) {
            val context = root.context

            // The pattern EE gives the short weekday name in the device locale, for example Mon,
            // and dd gives a two-digit day, for example 05.
            tvDateName.text =
                SimpleDateFormat("EE", Locale.getDefault()).format(item.date.time)
            tvDateNum.text =
                SimpleDateFormat("dd", Locale.getDefault()).format(item.date.time)
            tvDateNum.setTextColor(
                if (item.isEnabled)
                    ContextCompat.getColor(
                        root.context,
                        R.color.black_text_color_title
                    )
                else ContextCompat.getColor(
                    root.context,
                    R.color.grey_text_color_description
                )
            )

            // A checked card uses the design colour and falls back to green when parseColorOrNull
            // returns null. An unchecked card uses white.
            val strokeColor = if (item.isChecked) {
                BankUtils.parseColorOrNull(designInfo?.baseColor)
                    ?: ContextCompat.getColor(context, R.color.green_new_design)
            } else {
                ContextCompat.getColor(context, ua.telviro.R.color.white)
            }
            mcvDate.setStrokeColor(ColorStateList.valueOf(strokeColor))

            // A disabled root does not fire its click listener when tapped, so unavailable dates
            // cannot be picked.
            root.isEnabled = item.isEnabled

            with(root) {
                setOnClickListener {
                    // Clearing and redrawing the previous card first keeps exactly one item
                    // checked.
                    if (selectedIndex != NO_POSITION) {
                        dates[selectedIndex].isChecked = false
                        val previousItem = selectedIndex
                        notifyItemChanged(previousItem)
                    }
                    item.isChecked = true
                    // The adapter position is read at click time, not taken from the bind, because
                    // the holder may have moved since it was bound. For example, if item 2 was
                    // selected and item 4 is clicked, item 2 is unchecked and redrawn, item 4 is
                    // checked, and selectedIndex becomes 4.
                    selectedIndex = holder.bindingAdapterPosition
                    notifyItemChanged(selectedIndex)

                    onClickSkin(item)
                }
            }
        }
    }


    /**
     * Each holder wraps a freshly inflated layout_date_item bound through DateItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DateViewHolder(
            DateItemBinding.bind(
                ViewInflater.inflate(
                    parent,
                    R.layout.layout_date_item,
                    parent,
                    false
                )
            )
        )

    inner class DateViewHolder(val binding: DateItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
