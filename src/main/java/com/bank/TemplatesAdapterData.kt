package com.bank

import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template

/** Shows the given templates, each as a template row, replacing what the adapter held. */
fun TemplatesAdapter.setData(templates: List<Template>) {
    templateItems = templates.map { P2pItem.P2PTemplateItem(it) }
    notifyDataSetChanged()
}
