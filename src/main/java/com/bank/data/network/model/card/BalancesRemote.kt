/*
 * Carries an account's balance and credit figures from the network and maps them to a domain
 * Balances or a Room BalancesRoom. The domain mapping fills nulls with defaults (empty string, 0,
 * 0.0, false), leaves changingLimitDate nullable, and drops exceedLimitStatus, changeLimitUp and
 * changeLimitUpDate. The Room mapping copies all fourteen fields unchanged, nulls included.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.BalancesRoom
import com.bank.domain.model.card.Balances

/**
 * Only amount and amountOwnFunds are internal rather than private, so other code in this module
 * can read them directly.
 */
data class BalancesRemote(
    private val iban: String?,
    private val lastUpdate: Long?,
    private val currency: String?,
    internal val amount: Double?,
    internal val amountOwnFunds: Double?,
    private val creditLimit: String?,
    private val creditUsed: String?,
    private val creditMinPayment: String?,
    private val creditMinPaymentDate: String?,
    private val exceedLimitStatus: String?,
    private val changingLimitDate: String?,
    private val changingLimitDown: Boolean?,
    private val changeLimitUp: Boolean?,
    private val changeLimitUpDate: String?
) : RoomMapper<BalancesRoom>,
    DomainMapper<Balances> {

    override fun mapToDomainModel(): Balances {
        return Balances(
            iban = this.iban.orEmpty(),
            lastUpdate = this.lastUpdate ?: 0,
            currency = this.currency.orEmpty(),
            amount = this.amount ?: 0.0,
            amountOwnFunds = this.amountOwnFunds ?: 0.0,
            creditLimit = this.creditLimit.orEmpty(),
            creditUsed = this.creditUsed.orEmpty(),
            creditMinPayment = this.creditMinPayment.orEmpty(),
            creditMinPaymentDate = this.creditMinPaymentDate.orEmpty(),
            changingLimitDown = this.changingLimitDown ?: false,
            changingLimitDate = this.changingLimitDate
        )
    }

    override fun mapToRoomModel(): BalancesRoom {
        return BalancesRoom(
            iban = this.iban,
            lastUpdate = this.lastUpdate,
            currency = this.currency,
            amount = amount,
            amountOwnFunds = amountOwnFunds,
            creditLimit = this.creditLimit,
            creditUsed = this.creditUsed,
            creditMinPayment = this.creditMinPayment,
            creditMinPaymentDate = this.creditMinPaymentDate,
            exceedLimitStatus = this.exceedLimitStatus,
            changingLimitDate = this.changingLimitDate,
            changingLimitDown = this.changingLimitDown,
            changeLimitUp = this.changeLimitUp,
            changeLimitUpDate = this.changeLimitUpDate
        )
    }
}
