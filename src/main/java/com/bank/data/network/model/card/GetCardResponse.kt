/*
 * Maps a card-list response to domain cards or Room entities, yielding an empty list when data is
 * null.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.CardEntity
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.card.Card

data class GetCardResponse(
    override val errors: List<ErrorApi>?,
    val data: List<CardRemote>?,

    val frozenLimitText : String?
) : BaseResponse(), RoomMapper<List<CardEntity>>, DomainWithSettingsMapper<List<Card>> {

    /**
     * Each card is mapped with the same securePrefs.
     */
    override fun mapToDomainModel(securePrefs: SecurePrefs) =
        data?.map { it.mapToDomainModel(securePrefs) } ?: emptyList()

    override fun mapToRoomModel(): List<CardEntity> = data?.map {
        // frozenLimitText belongs to the whole response and is copied onto every card entity. The
        // this@GetCardResponse label selects the response's field rather than anything on the
        // entity.
        it.mapToRoomModel().apply { frozenText = this@GetCardResponse.frozenLimitText }
    } ?: emptyList()
}
