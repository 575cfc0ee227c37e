package com.bank

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bank.domain.model.templates.Template

/**
 * The saved templates of the IBAN payment screen (PutIbanPayInfoFragment), one TemplateViewHolder
 * row each; a tap on a row goes to [onTemplateClick].
 */
class TemplateAdapter(
    private val onTemplateClick: (Template) -> Unit,
) : ListAdapter<Template, TemplateViewHolder>(TemplateDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
        TemplateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        TemplateViewHolder.bind(holder, getItem(position)) { onTemplateClick(it) }
    }

    /** Rows are the same template when their ids match. */
    private object TemplateDiffCallback : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean = oldItem == newItem
    }
}
