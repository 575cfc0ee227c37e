/*
 * Request body pairing a list of CardCvvSettings entries with an integer plasticID.
 */
package com.bank.data.network.model.card

import com.bank.domain.model.card.CardCvvSettings

data class SetCvvSettingsRequest(
    val cardFraudList: List<CardCvvSettings>,
    val plasticID: Int
)
