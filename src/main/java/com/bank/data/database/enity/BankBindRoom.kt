/*
 * Carries a nullable bank binding record and maps it to the domain BankBind, turning each missing
 * customerId, id, okpo or taxId into an empty string.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.BankBind

data class BankBindRoom(
  val customerId: String?,
  val id: String?,
  val okpo: String?,
  val taxId: String?
) : DomainMapper<BankBind> {

  override fun mapToDomainModel() = BankBind(
    customerId = customerId.orEmpty(),
    id = id.orEmpty(),
    okpo = okpo.orEmpty(),
    taxId = taxId.orEmpty()
  )
}
