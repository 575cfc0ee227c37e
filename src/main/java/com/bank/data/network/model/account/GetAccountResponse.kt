/*
 * Converts a network reply's account list into AccountEntity rows, one per remote account.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountEntity
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

data class GetAccountResponse(
    override val errors: List<ErrorApi>?,
    val data: List<AccountRemote>?
) : BaseResponse(), RoomMapper<List<AccountEntity>> {

    override fun mapToRoomModel(): List<AccountEntity> {
        // A null data list yields an empty list, so callers never receive null.
        return data?.map {
            it.mapToRoomModel()
        } ?: emptyList()
    }

}
