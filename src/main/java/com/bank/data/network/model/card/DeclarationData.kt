/*
 * Holds declaration details (bucket name, object name, URL and certificate data) and maps them
 * into DeclarationDomain.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.auth.CertificateDateResponse
import com.bank.domain.model.card.DeclarationDomain

data class DeclarationData(
    val bucketName: String,
    val certificate_data: CertificateDateResponse,
    val objectName: String,
    val url: String,
) : DomainMapper<DeclarationDomain> {
    /**
     * The nested certificate data is converted by its own mapper, and the positional arguments
     * must match DeclarationDomain's parameter order.
     */
    override fun mapToDomainModel(): DeclarationDomain =
        DeclarationDomain(bucketName, certificate_data.mapToDomainModel(), objectName, url)
}
