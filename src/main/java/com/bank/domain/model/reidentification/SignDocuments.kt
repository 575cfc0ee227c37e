/*
 * Document-signing screen; objectUrl and certificateData have no defaults, so callers must pass
 * them, even null.
 */
package com.bank.domain.model.reidentification

import com.bank.domain.model.auth.CertificateDateDomain

data class SignDocuments(
    override val step: String? = null,
    val orderId: String? = null,
    val objectUrl: String?,
    val certificateData: CertificateDateDomain?,
) : ReIdentificationScreen()
