/*
 * Maps a stored button name and description to the domain Button, passing both values through
 * without defaulting nulls.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.Button

data class ButtonDataRoom(
  val name: String?,
  val description: String?
) : DomainMapper<Button> {

  override fun mapToDomainModel() = Button(name, description)
}
