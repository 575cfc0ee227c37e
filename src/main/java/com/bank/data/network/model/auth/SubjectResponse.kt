/*
 * Holds twelve non-null name attributes of a subject and copies them into a SubjectDomain through
 * mapToDomainModel, with no conversion or checks.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.SubjectDomain

/**
 * All twelve properties are non-null Strings, and the mapping forwards each value as is.
 */
data class SubjectResponse(
    val domainComponent: String,
    val countryName: String,
    val commonName: String,
    val surname: String,
    val givenName: String,
    val pseudonym: String,
    val serialNumber: String,
    val title: String,
    val organizationName: String,
    val organizationalUnitName: String,
    val stateOrProvinceName: String,
    val localityName: String
): DomainMapper<SubjectDomain> {
    override fun mapToDomainModel(): SubjectDomain {
        // Named arguments let the fields appear in an order different from the declaration without
        // mixing up the same-typed String values.
        return SubjectDomain(
            commonName = commonName,
            countryName = countryName,
            domainComponent = domainComponent,
            givenName = givenName,
            localityName = localityName,
            organizationName = organizationName,
            organizationalUnitName = organizationalUnitName,
            pseudonym = pseudonym,
            serialNumber = serialNumber,
            stateOrProvinceName = stateOrProvinceName,
            surname = surname,
            title = title
        )
    }
}
