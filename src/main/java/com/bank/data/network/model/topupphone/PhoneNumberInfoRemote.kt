/*
 * Remote phone number record, mapped into the domain PhoneNumberInfo with the number passed
 * through unchanged, null included.
 */
package com.bank.data.network.model.topupphone

import com.bank.data.common.DomainMapper
import com.bank.domain.model.topupphone.PhoneNumberInfo

data class PhoneNumberInfoRemote(
    val phoneNumber: String?
) : DomainMapper<PhoneNumberInfo>{
    override fun mapToDomainModel(): PhoneNumberInfo =
        PhoneNumberInfo(phoneNumber)
}
