/*
 * Converts stored personal data into the domain PersonalData, passing the names, birth date,
 * gender and full name.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.PersonalData

data class PersonalDataRoom(
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val surName: String?,
    val birthDate: String?,
    val gender: String?,
    val fullName: String?
) : DomainMapper<PersonalData>{
    override fun mapToDomainModel(): PersonalData {
        // Each null field becomes an empty string; arguments are positional, so their order must
        // match the PersonalData constructor.
        return PersonalData(
            firstName ?: "",
            lastName ?: "",
            middleName ?: "",
            surName ?: "",
            birthDate ?: "",
            gender ?: "",
            fullName ?: ""
        )
    }
}
