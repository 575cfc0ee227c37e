/*
 * Converts a certificate's issuer and subject into one domain object by handing each part to its
 * own mapper.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.CertificateDateDomain

data class CertificateDateResponse(
    val issuer: IssuerResponse,
    val subject: SubjectResponse,
): DomainMapper<CertificateDateDomain> {
    override fun mapToDomainModel(): CertificateDateDomain {
        // Arguments are positional, so their order must match the domain constructor's parameters.
        return CertificateDateDomain(
            issuer.mapToDomainModel(),
            subject.mapToDomainModel(),
        )
    }
}
