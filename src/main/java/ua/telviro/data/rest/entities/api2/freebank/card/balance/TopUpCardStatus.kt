/*
 * Holds a card top-up result: an optional card id, a message, a status from BindCardStatusEnum and
 * a txid string.
 */
package ua.telviro.data.rest.entities.api2.freebank.card.balance

import ua.telviro.data.rest.entities.api2.bank.BindCardStatusEnum

data class TopUpCardStatus(
    val card_id: Int?,
    val message: String,
    val status: BindCardStatusEnum,
    val txid: String
)
