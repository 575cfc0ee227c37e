/*
 * Carries an account's bank details and converts them field by field into the matching Room model.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountBankInfoRoom

data class AccountBankInfoRemote(
    val id: String?,
    val mfo: String?,
    val okpo: String?,
    val title: String?,
    val branchId: Int?,
    val branchName: String?,
    val openDate: String,
) : RoomMapper<AccountBankInfoRoom> {
    /**
     * openDate is the only non-nullable field, so the Room model always gets a value for it; the
     * rest are copied as given, nulls included.
     */
    override fun mapToRoomModel(): AccountBankInfoRoom =
        AccountBankInfoRoom(
            id = id,
            mfo = mfo,
            okpo = okpo,
            title = title,
            branchId = branchId,
            branchName = branchName,
            openDate = openDate,
        )
}
