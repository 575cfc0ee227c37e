/*
 * Maps a phone info response to the domain PhoneNumberInfo, falling back to a default-constructed
 * PhoneNumberInfo when data or phoneNumberInfo is null.
 */
package com.bank.data.network.model.topupphone

import com.bank.data.common.DomainMapper
import com.bank.domain.model.topupphone.PhoneNumberInfo

data class TopUpPhoneInfoResponse(
    val data: DataInfo?
): DomainMapper<PhoneNumberInfo> {
    override fun mapToDomainModel(): PhoneNumberInfo =
        this.data?.phoneNumberInfo?.mapToDomainModel() ?: PhoneNumberInfo()
}
