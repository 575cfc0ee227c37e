/*
 * Contract for reading the skins available to a card and for setting one, each returning a Result
 * flow.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.CardSkins
import com.bank.domain.model.card.SetCardSkin
import kotlinx.coroutines.flow.Flow

interface CardSkinsUseCase {
    fun getCardSkins(plasticId: String): Flow<Result<CardSkins>>

    fun setCardSkin(
        plasticId: String,
        profileId: String,
        isDefaultSkin: Boolean,
    ): Flow<Result<SetCardSkin>>
}
