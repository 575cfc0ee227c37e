/*
 * Recycler view holder for the templates widget row, which inflates and binds its own layout from
 * the parent.
 */
package com.bank

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

class WidgetTemplatesViewHolder private constructor(
    val binding: TemplatesWidgetBinding
) : RecyclerView.ViewHolder(binding.root) {

    var adapter: TemplatesAdapter? = null

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches holder views itself.
     */
    constructor(parent: ViewGroup) : this(
        TemplatesWidgetBinding.bind(
            ViewInflater.inflate(parent, R.layout.layout_widget_templates_item, parent, false)
        )
    )
}
