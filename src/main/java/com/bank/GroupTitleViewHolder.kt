/*
 * Holds a group title row inflated from view_template_group_title without attaching it to the
 * parent. The inflated root must be an AppCompatTextView, or the cast throws; that one view serves
 * as both the binding root and its text view.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

class GroupTitleViewHolder(group: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(group.context).inflate(
        R.layout.view_template_group_title,
        group,
        false
    ) ?: throw NullPointerException("rootView")
) {

    @JvmField
    val binding = ViewTemplateGroupTitleBinding(
        itemView as AppCompatTextView,
        itemView as AppCompatTextView
    )
}
