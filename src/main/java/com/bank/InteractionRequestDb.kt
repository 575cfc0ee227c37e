/*
 * Holds one interaction request's id, its status and a row id that may be null.
 */
package com.bank

data class InteractionRequestDb(
    val rowId: String?,
    val id: String,
    val status: InteractionStatus,
)
