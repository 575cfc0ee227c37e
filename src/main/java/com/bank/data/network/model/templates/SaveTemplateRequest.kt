/*
 * Request body for saving a template, where id defaults to the text "null" rather than a null
 * value.
 */
package com.bank.data.network.model.templates

data class SaveTemplateRequest(
    val id: String = "null",
    val operationType: String = "",
    val name: String = "",
    val picture: String? = "",
    val params: Any? = null
)
