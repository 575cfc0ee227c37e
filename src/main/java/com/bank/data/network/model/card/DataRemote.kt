/*
 * Holds nullable card details from the network and maps them either to the domain Data model or to
 * the DataRoom database entity.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.DataRoom
import com.bank.domain.model.card.Data

data class DataRemote(
   private val unmaskedNumber: String?,
   private val expireYear:  String?,
   private val expireMonth: String?,
   private val cvv: String?
) : RoomMapper<DataRoom>, DomainMapper<Data> {
    /**
     * Each null field becomes an empty string before it reaches Data.
     */
    override fun mapToDomainModel(): Data = Data (
        unmaskedNumber = unmaskedNumber ?: "",
        expireYear = expireYear ?: "",
        expireMonth = expireMonth ?: "",
        cvv = cvv ?: ""
    )

    /**
     * Nulls are kept here, and arguments are positional, so their order must match DataRoom's
     * constructor.
     */
    override fun mapToRoomModel(): DataRoom =
        DataRoom(
            unmaskedNumber,
            expireYear,
            expireMonth,
            cvv
        )
}
