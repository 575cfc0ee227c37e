/*
 * Holds a balance record whose fields may all be null and converts it to the domain Balances,
 * replacing most missing values with empty text, zero or false.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.Balances

data class BalancesRoom(
  val iban: String?,
  val lastUpdate: Long?,
  val currency: String?,
  val amount: Double?,
  val amountOwnFunds: Double?,
  val creditLimit: String?,
  val creditUsed: String?,
  val creditMinPayment: String?,
  val creditMinPaymentDate: String?,
  val exceedLimitStatus: String?,
  val changingLimitDate: String?,
  val changingLimitDown: Boolean?,
  val changeLimitUp: Boolean?,
  val changeLimitUpDate: String?
) : DomainMapper<Balances> {

  override fun mapToDomainModel(): Balances {
    // Arguments are positional, so their order must track the Balances constructor;
    // changingLimitDown is passed before changingLimitDate, the reverse of the field order here.
    // changingLimitDate alone goes through unchanged and may stay null.
    return Balances(
      iban.orEmpty(),
      lastUpdate ?: 0,
      currency.orEmpty(),
      amount ?: 0.0,
      amountOwnFunds ?: 0.0,
      creditLimit.orEmpty(),
      creditUsed.orEmpty(),
      creditMinPayment.orEmpty(),
      creditMinPaymentDate.orEmpty(),
      exceedLimitStatus.orEmpty(),
      changingLimitDown ?: false,
      changingLimitDate,
      changeLimitUp ?: false,
      changeLimitUpDate.orEmpty()
    )
  }
}
