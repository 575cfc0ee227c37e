/*
 * Carries an account's display values, such as masked number, title, subtitle, currency symbol and
 * background fields, and maps them one-to-one into AccountDisplayedInfoRoom.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountDisplayedInfoRoom

/**
 * All nine properties are nullable strings; colours and images are kept as raw strings and are not
 * parsed here.
 */
data class AccountDisplayedInfoRemote(
  val currencySymbol:       String?,
  val maskedNumber:         String?,
  val title:                String?,
  val subtitle:             String?,
  val background:           String?,
  val backgroundColor:      String?,
  val ownerShortName:       String?,
  val backgroundImage:      String?,
  val backgroundImageSmall: String?,
) : RoomMapper<AccountDisplayedInfoRoom> {

  /**
   * Named arguments matter here, since all nine fields share one type and a positional call could
   * swap two of them unnoticed.
   */
  override fun mapToRoomModel(): AccountDisplayedInfoRoom = AccountDisplayedInfoRoom(
    currencySymbol = currencySymbol,
    maskedNumber = maskedNumber,
    title = title,
    subtitle = subtitle,
    background = background,
    backgroundColor = backgroundColor,
    ownerShortName = ownerShortName,
    backgroundImage = backgroundImage,
    backgroundImageSmall = backgroundImageSmall,
  )
}
