/*
 * Describes one account limit, a typed count and amount each paired with its maximum in a
 * currency, and converts it into AccountLimitRoom.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountLimitRoom

data class AccountLimitRemote(
  val typeId: Long?,
  val typeName: String?,
  val currencyISO: String?,
  val currencyCode: String?,
  val valueCount: Long?,
  val valueCountMax: Long?,
  val valueAmount: Double?,
  val valueAmountMax: Double?,
): RoomMapper<AccountLimitRoom> {

  /**
   * Counts stay Long and amounts stay Double with no rounding or conversion, and missing values
   * carry over as null.
   */
  override fun mapToRoomModel(): AccountLimitRoom = AccountLimitRoom(
    typeId = typeId,
    typeName = typeName,
    currencyISO = currencyISO,
    currencyCode = currencyCode,
    valueCount = valueCount,
    valueCountMax = valueCountMax,
    valueAmount = valueAmount,
    valueAmountMax = valueAmountMax,
  )
}
