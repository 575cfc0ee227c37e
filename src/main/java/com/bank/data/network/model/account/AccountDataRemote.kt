/*
 * Holds an account's unmasked number, expiry year and month and CVV as nullable strings, and
 * copies them into the AccountDataRoom form.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountDataRoom

data class AccountDataRemote(
  val unmaskedNumber: String?,
  val expireYear:     String?,
  val expireMonth:    String?,
  val cvv:            String?,
): RoomMapper<AccountDataRoom> {

  /**
   * Each field is copied unchanged and nulls pass through, with no parsing or checking of the
   * number or expiry.
   */
  override fun mapToRoomModel(): AccountDataRoom = AccountDataRoom(
    unmaskedNumber = unmaskedNumber,
    expireYear = expireYear,
    expireMonth = expireMonth,
    cvv = cvv,
  )
}
