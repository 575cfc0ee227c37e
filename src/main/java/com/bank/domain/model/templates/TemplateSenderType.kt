/*
 * Lists the two sender kinds, each with a typeName equal to its constant name.
 */
package com.bank.domain.model.templates

enum class TemplateSenderType(val typeName: String) {
    Card("Card"),
    Account("Account")
}
