/*
 * An AuthScreen variant with nullable certificate data, two URL strings, a title and DesignInfo.
 * certData, both URLs and stepName have no defaults, so callers must pass them.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class SignatureDocumentScreen(
    val certData: CertificateDateDomain?,
    val udbo_url: String?,
    val udboSiteUrl: String?,
    val title: String? = null,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen() {
    /**
     * Lists all six properties in declaration order, with udbo_url under its own snake_case name.
     */
    override fun toString(): String {
        return "SignatureDocumentScreen(" +
                "certData=$certData, " +
                "udbo_url=$udbo_url, " +
                "udboSiteUrl=$udboSiteUrl, " +
                "title=$title, " +
                "designInfo=$designInfo, " +
                "stepName=$stepName" +
                ")"
    }
}
