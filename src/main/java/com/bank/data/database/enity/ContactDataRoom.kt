/*
 * Holds nullable phone and email and maps them to a ContactData, turning each missing value into
 * an empty string.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.ContactData

data class ContactDataRoom(
    val phone: String?,
    val email: String?
) : DomainMapper<ContactData> {
    override fun mapToDomainModel() = ContactData(
        phone = phone.orEmpty(),
        email = email.orEmpty()
    )
}
