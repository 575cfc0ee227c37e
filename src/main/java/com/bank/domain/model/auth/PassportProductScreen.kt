/*
 * AuthScreen step carrying one nullable product_passport string alongside its stepName.
 */
package com.bank.domain.model.auth

data class PassportProductScreen(
    val product_passport: String?,
    override val stepName : String?
) : AuthScreen()
