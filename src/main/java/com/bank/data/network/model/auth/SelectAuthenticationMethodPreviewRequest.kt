/*
 * Request body with optional string-keyed boolean flags; newAnketa is true unless set.
 */
package com.bank.data.network.model.auth

data class SelectAuthenticationMethodPreviewRequest(
    val select_authentication_method_info: Map<String,Boolean>?,
    val newAnketa: Boolean = true
)
