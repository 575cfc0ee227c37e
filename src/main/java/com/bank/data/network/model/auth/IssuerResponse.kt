/*
 * Holds a certificate issuer's six name attributes and copies each one unchanged into the domain
 * model.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.IssuerDomain

data class IssuerResponse(
    val domainComponent: String,
    val countryName: String,
    val stateOrProvinceName: String,
    val organizationName: String,
    val localityName: String,
    val serialNumber: String,
): DomainMapper<IssuerDomain> {
    override fun mapToDomainModel(): IssuerDomain {
        // All six fields are Strings, so types alone would not catch a swap; the named arguments
        // keep each value on its matching field.
        return IssuerDomain(
            domainComponent = domainComponent,
            countryName = countryName,
            stateOrProvinceName = stateOrProvinceName,
            organizationName = organizationName,
            localityName = localityName,
            serialNumber = serialNumber
        )
    }
}
