package com.bank

import com.bank.domain.model.templates.Template

/**
 * A tap on a template of the home screen's templates widget (HomeWidgetAdapter).
 */
fun interface ContextCallback {
    operator fun invoke(template: Template)
}
