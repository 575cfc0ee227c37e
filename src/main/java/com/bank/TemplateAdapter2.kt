package com.bank

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bank.domain.model.templates.Template

/**
 * The templates of TemplatesListFragment, one swipe row (TemplateViewHolder) each: a tap on the row
 * opens the template, the row's revealed edit and delete buttons edit or delete it.
 */
class TemplateAdapter2(
    private val onOpen: (Template?) -> Unit,
    private val onEdit: (Template?) -> Unit,
    private val onDelete: (Template?) -> Unit,
) : ListAdapter<Template, TemplateViewHolder>(TemplateDiffCallback) {

    /**
     * Cleared by the tap that opens a template, so a second tap cannot open another one meanwhile;
     * the screen sets it again when it resumes.
     */
    var enabled = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
        TemplateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = getItem(position)
        TemplateViewHolder.bind(holder, template) {
            if (enabled) {
                enabled = false
                onOpen(it)
            }
        }
        // bind leaves the edit and delete buttons without a handler; they act on this row's
        // template.
        holder.binding.clEditTemplate.setOnClickListener { onEdit(template) }
        holder.binding.clDeleteTemplate.setOnClickListener { onDelete(template) }
    }

    /** Rows are the same template when their ids match. */
    private object TemplateDiffCallback : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean = oldItem == newItem
    }
}
