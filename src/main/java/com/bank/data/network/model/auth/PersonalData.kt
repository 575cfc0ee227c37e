/*
 * One title and value pair of personal data; both fields are non-null, and mapToDomainModel copies
 * them by name into PersonalDataDomain.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.PersonalDataDomain

data class PersonalData(
    val title: String,
    val value: String
) : DomainMapper<PersonalDataDomain> {
    override fun mapToDomainModel(): PersonalDataDomain {
        return PersonalDataDomain(
            title = title,
            value = value
        )
    }
}
