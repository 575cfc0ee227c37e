/*
 * An AuthScreen variant whose only required value is the non-null pdfUrl string.
 */
package com.bank.domain.model.auth

data class SignPdfScreen(
    val pdfUrl: String,
    override val stepName: String? = null,
) : AuthScreen() {
    override fun toString(): String {
        return "SignPdfScreen(pdfUrl=$pdfUrl, stepName=$stepName)"
    }
}
