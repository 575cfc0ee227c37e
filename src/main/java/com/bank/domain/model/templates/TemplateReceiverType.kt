/*
 * Names the two receiver kinds, each with a matching type name.
 */
package com.bank.domain.model.templates

enum class TemplateReceiverType(val typeName: String) {
    Card("Card"),
    Account("Account")
}
