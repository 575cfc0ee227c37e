/*
 * Contract for opening a card and for sending the related declaration; both return a Flow of
 * Result, so callers can observe progress and the final outcome.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.card.OpenCard
import kotlinx.coroutines.flow.Flow

interface OpenCardUseCase {

    operator fun invoke(
        screenCode: String,
        accountTariffCode: String,
        email: String?,
        crsNoresident: Boolean
    ): Flow<Result<OpenCard>>

    fun sendDeclaration(
        base64PubKey: String?,
        screenIssue: String?,
        contractID: String?,
        email: String? = null
    ): Flow<Result<DeclarationDomain>>
}
