/*
 * When invoked, deletes the chosen template by its id through the receiver fragment's view model.
 */
package com.bank

import com.bank.domain.model.templates.Template

class TemplateSelectedHandler(val receiver: LoadingFragment) : Function1<Template, Unit> {

    override fun invoke(template: Template) {
        val viewModel = receiver.viewModel
        viewModel.deleteTemplate(template.id)
    }
}
