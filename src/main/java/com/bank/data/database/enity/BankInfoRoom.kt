/*
 * Carries a nullable bank record and maps it to the domain BankInfo, replacing a null id, mfo,
 * okpo or title with an empty string.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.BankInfo

data class BankInfoRoom(
  val id: String?,
  val mfo: String?,
  val okpo: String?,
  val title: String?
) : DomainMapper<BankInfo> {

  override fun mapToDomainModel() = BankInfo(
    id = id.orEmpty(),
    mfo = mfo.orEmpty(),
    okpo = okpo.orEmpty(),
    title = title.orEmpty()
  )
}
