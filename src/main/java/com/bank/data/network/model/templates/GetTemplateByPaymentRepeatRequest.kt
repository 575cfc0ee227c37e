/*
 * Request body holding a single integer operId with no default.
 */
package com.bank.data.network.model.templates

data class GetTemplateByPaymentRepeatRequest(
    val operId: Int
)
