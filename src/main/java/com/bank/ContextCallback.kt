package com.bank

/**
 * A tap on a template of the home screen's templates widget (HomeWidgetAdapter), given the
 * tapped Template; the home hands it on with ResultHandler3 kind 16 (onTemplateClick).
 */
fun interface ContextCallback {
    operator fun invoke(p1: Any?): Any?
}
