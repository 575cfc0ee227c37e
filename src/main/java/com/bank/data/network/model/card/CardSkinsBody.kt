/*
 * Holds a single non-null plasticId, the only value this request body carries.
 */
package com.bank.data.network.model.card

data class CardSkinsBody(
    val plasticId: String
)
