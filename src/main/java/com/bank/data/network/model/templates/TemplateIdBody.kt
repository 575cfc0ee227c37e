/*
 * Holds a single non-null template id; it has no domain mapping.
 */
package com.bank.data.network.model.templates

data class TemplateIdBody(
    val id: String,
)
