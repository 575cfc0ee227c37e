/*
 * Shows selectable time slots in a RecyclerView. updateTimes replaces the whole list and the
 * design colors, then redraws every row. onBindViewHolder paints each row from its item's enabled
 * and checked flags. A tap on a row goes to ItemClickListener2 along with the item, the adapter
 * and the holder.
 */
package com.bank

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R

class TimeItemAdapter(onClickTime: (VideoIdentificationTimeItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var cachedSelection: Int? = null
    val onTimeClick: (VideoIdentificationTimeItem) -> Unit = onClickTime
    /**
     * updateTimes copies the given elements into this list, so later changes to the caller's list
     * do not show until the next update.
     */
    val timeItems: ArrayList<VideoIdentificationTimeItem> = ArrayList()
    var designInfo: DesignInfo? = null
    var showBlockDivider = false

    /** Shows [times] with the colours of [designInfo]; the whole list is redrawn. */
    fun updateTimes(times: List<VideoIdentificationTimeItem>, designInfo: DesignInfo?) {
        this.designInfo = designInfo
        timeItems.clear()
        timeItems.addAll(times)
        // Rebinding every row also reapplies the checked colors whenever designInfo changes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return timeItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val timeItemViewHolder = holder as TimeItemViewHolder
        val timeItem = timeItems[position]
        val binding = timeItemViewHolder.binding
        val context: Context = binding.root.context
        val tvTime: TextView = binding.tvTime
        tvTime.text = timeItem.title
        val root: View = binding.root
        // Enabled items get the black title color and disabled ones the grey description color.
        tvTime.setTextColor(
            if (timeItem.isEnable) ContextCompat.getColor(root.context, R.color.black_text_color_title)
            else ContextCompat.getColor(root.context, R.color.grey_text_color_description)
        )
        // Checked items take the promo design colors, falling back to the app defaults
        val borderColor: Int = if (timeItem.isChecked) {
            // A null designInfo passes null here, and whenever parseColorOrNull returns null the
            // green default is used instead.
            BankUtils.parseColorOrNull(designInfo?.baseColor)
                ?: ContextCompat.getColor(context, R.color.green_new_design)
        } else {
            ContextCompat.getColor(context, R.color.grey_time_item_border)
        }
        val backgroundColor: Int = if (timeItem.isChecked) {
            BankUtils.parseColorOrNull(designInfo?.selectedElementColor)
                ?: ContextCompat.getColor(context, R.color.background_logo_progress)
        } else {
            ContextCompat.getColor(context, ua.telviro.R.color.white)
        }
        val materialCardView: MaterialCardView = binding.mcvTime
        materialCardView.setStrokeColor(ColorStateList.valueOf(borderColor))
        materialCardView.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        // Disabling the root stops taps on disabled items, even though a listener is still
        // attached below.
        root.isEnabled = timeItem.isEnable
        // A new listener is made on each bind so that it captures the item and holder for this
        // position.
        root.setOnClickListener(ItemClickListener2(timeItem, this, timeItemViewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.layout_time_item, parent, false)
        // missingId tracks the first view not found, so the error names mcvTime when it is absent
        // and names tvTime when only tvTime is missing.
        var missingId = R.id.mcvTime
        val mcvTime: MaterialCardView? = ViewBindings.findChildViewById(view, R.id.mcvTime)
        if (mcvTime != null) {
            missingId = R.id.tvTime
            val tvTime: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tvTime)
            if (tvTime != null) {
                // If the inflated root is not a LinearLayout, this cast throws ClassCastException.
                val layout = view as LinearLayout
                val binding = ItemTimeBinding(layout, mcvTime, tvTime)
                return TimeItemViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter.
     */
    inner class TimeItemViewHolder(val binding: ItemTimeBinding) : RecyclerView.ViewHolder(binding.root)
}
