/*
 * AuthScreen step holding the nullable udbo_url string alongside its stepName.
 */
package com.bank.domain.model.auth

data class PdfSignedUdboScreen(
    val udbo_url: String?,
    override val stepName : String?
) : AuthScreen()
