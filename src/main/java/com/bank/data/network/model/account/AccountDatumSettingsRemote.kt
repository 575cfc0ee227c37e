/*
 * Carries four nullable flags for ownership, linked card, credit and default status, and converts
 * them into AccountDatumSettingsRoom.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountDatumSettingsRoom

data class AccountDatumSettingsRemote(
  val isOwner: Boolean?,
  val isLinkedCard: Boolean?,
  val isCredit: Boolean?,
  val isDefault: Boolean?,
): RoomMapper<AccountDatumSettingsRoom> {

  /**
   * Nulls stay null rather than becoming false, so a missing flag remains distinct from an
   * explicit false.
   */
  override fun mapToRoomModel(): AccountDatumSettingsRoom = AccountDatumSettingsRoom(
    isOwner = isOwner,
    isLinkedCard = isLinkedCard,
    isCredit = isCredit,
    isDefault = isDefault,
  )
}
