/*
 * Carries bank identification fields from the network and maps them two ways: into the Room entity
 * for storage and into the domain BankInfo.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.BankInfoRoom
import com.bank.domain.model.card.BankInfo

data class BankInfoRemote(
    private val id: String?,
    private val mfo: String?,
    private val okpo: String?,
    private val title: String?
): RoomMapper<BankInfoRoom>, DomainMapper<BankInfo> {
    /**
     * Copies fields unchanged, nulls included, so absent values stay absent in storage.
     */
    override fun mapToRoomModel(): BankInfoRoom {
        return BankInfoRoom(
            id = id,
            mfo = mfo,
            okpo = okpo,
            title = title
        )
    }

    override fun mapToDomainModel(): BankInfo {
        // Unlike the Room mapping, this replaces each null with an empty string.
        return BankInfo(
            id = id ?: "",
            mfo = mfo ?: "",
            okpo = okpo ?: "",
            title = title ?: ""
        )
    }
}
