/*
 * A user's address as non-null strings, copied one to one into the domain UserAddress.
 */
package com.bank.data.network.model.gpay

import com.bank.data.common.DomainMapper
import com.bank.domain.model.gpay.UserAddress

data class UserAddressData(
    val address1: String,
    val administrativeArea: String,
    val countryCode: String,
    val locality: String,
    val name: String,
    val phoneNumber: String,
    val postalCode: String,
) : DomainMapper<UserAddress> {
    /**
     * Each value is passed by parameter name, so a field added here also needs a matching
     * UserAddress parameter.
     */
    override fun mapToDomainModel(): UserAddress = UserAddress(
        address1 = address1,
        administrativeArea = administrativeArea,
        countryCode = countryCode,
        locality = locality,
        name = name,
        phoneNumber = phoneNumber,
        postalCode = postalCode
    )
}
