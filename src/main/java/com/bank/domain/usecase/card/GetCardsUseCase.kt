/*
 * Contract for card queries, each returning a Flow, mostly wrapped in Result; the update
 * subscription and the IBAN lookup emit raw values instead.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.oranta.CardInfoByGuId
import kotlinx.coroutines.flow.Flow

interface GetCardsUseCase {
    fun getCardsFromRoom(): Flow<Result<List<Card>>>
    fun subscribeForCardUpdate(): Flow<Unit>
    /**
     * Returns Result<Unit>, so callers learn only success or failure, not the cards themselves.
     */
    fun getCardsFromServer(): Flow<Result<Unit>>
    /**
     * The element type is nullable, so collectors must handle null cards.
     */
    fun getCardFromIban(cardIban: String): Flow<Card?>
    fun getInfoScreen(ref: String): Flow<Result<CashbackInfoScreen>>

    fun getCardCardInfoByGuId(guId: String): Flow<Result<CardInfoByGuId>>

    fun getMUIInfo(ref: String): Flow<Result<CreditMarketingInfo?>>
}
